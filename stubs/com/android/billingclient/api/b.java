package com.android.billingclient.api;

/** Stand-in for the billing client's acknowledge listener. */
public interface b {
    void a(h billingResult);
}
