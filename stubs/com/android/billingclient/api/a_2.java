/*
 * Acknowledge parameters that keep any token, even null, where the library's builder throws.
 */
package com.android.billingclient.api;

/** Stand-in for the billing client's acknowledge parameters: the purchase token. */
public final class a_2 {
    final String token;

    private a_2(String token) {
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

        public a_2 a() {
            return new a_2(token);
        }
    }
}
