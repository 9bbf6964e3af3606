package com.android.billingclient.api;

/** Stand-in for the billing client's purchase flow parameters: the product to buy. */
public final class g {
    final o product;

    private g(o product) {
        this.product = product;
    }

    public static a k() {
        return new a();
    }

    public static final class a {
        private o product;

        public a a(o skuDetails) {
            this.product = skuDetails;
            return this;
        }

        public g a() {
            return new g(product);
        }
    }
}
