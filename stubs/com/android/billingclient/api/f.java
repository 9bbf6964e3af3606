package com.android.billingclient.api;

/** Stand-in for the billing client's state listener: a(h) setup finished, a() disconnected. */
public interface f {
    void a(h billingResult);

    void a();
}
