package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing client's listener that hears how a purchase flow ended. */
public interface n {
    void onPurchasesUpdated(h billingResult, List<l> purchases);
}
