/*
 * Copies the product id list; a null type is kept, where the library's builder throws.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing client's product details query: the product ids and their type. */
public final class p {
    final ArrayList<String> skus;
    final String type;

    private p(List<String> skus, String type) {
        this.skus = new ArrayList<String>(skus);
        this.type = type;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static final class a_2 {
        private List<String> skus;
        private String type;

        public a_2 a(List<String> skuList) {
            this.skus = skuList;
            return this;
        }

        public a_2 a(String skuType) {
            this.type = skuType;
            return this;
        }

        public p a() {
            return new p(skus, type);
        }
    }
}
