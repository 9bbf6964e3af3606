package com.android.billingclient.api;

/** Stand-in for the billing client's result: a() the response code, b() its message. */
public final class h {
    private static final String[] MESSAGES = {"Service timeout", "Feature not supported",
            "Service disconnected", "OK", "User canceled", "Service unavailable", "Billing unavailable",
            "Item unavailable", "Developer error", "Error", "Item already owned", "Item not owned"};

    private final int a;

    h(int code) {
        this.a = code;
    }

    public int a() {
        return a;
    }

    public String b() {
        return a >= -3 && a <= 8 ? MESSAGES[a + 3] : "Error " + a;
    }
}
