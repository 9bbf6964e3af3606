/*
 * Declares static native methods whose bodies live in loaded native code; the dialog and
 * rewarded-ad handlers call them.
 */
package com.mideria.addetec;

public class AndroidHelper
{
	public static native void AddMoney(int money);
	public static native void OnMsgBoxYes(int ntype, int num);
	public static native void AddIAPPriceInfo(String productId, String priceInfo);
	public static native boolean IAPPurchased(String productId);
	public static native void IAPFailed();

}
