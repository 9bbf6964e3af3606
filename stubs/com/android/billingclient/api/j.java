package com.android.billingclient.api;

/** Stand-in for the billing client's consume parameters: the purchase token. */
public final class j {
    final String token;

    private j(String token) {
        this.token = token;
    }

    public static a c() {
        return new a();
    }

    public static final class a {
        private String token;

        public a a(String purchaseToken) {
            this.token = purchaseToken;
            return this;
        }

        public j a() {
            return new j(token);
        }
    }
}
