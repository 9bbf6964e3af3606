package com.android.billingclient.api;

/** Stand-in for the billing client's consume listener. */
public interface k {
    void a(h billingResult, String purchaseToken);
}
