package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing client's product details listener. */
public interface q {
    void a(h billingResult, List<o> skuDetailsList);
}
