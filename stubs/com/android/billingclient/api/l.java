package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in for the billing client's purchase, read from the service's JSON. */
public final class l {
    private final JSONObject json;

    l(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return json.optString("productId");
    }

    /** The purchase token. */
    public String b() {
        return json.optString("purchaseToken");
    }

    /** The state: 2 pending (the service's 4), else 1 purchased. */
    public int c() {
        return json.optInt("purchaseState") == 4 ? 2 : 1;
    }

    /** Whether the purchase is acknowledged. */
    public boolean d() {
        return json.optBoolean("acknowledged", true);
    }

    /** Owned purchases: b() the response code, c() the purchases. */
    public static final class a_2 {
        private final int code;
        private final List<l> purchases;

        a_2(int code, List<l> purchases) {
            this.code = code;
            this.purchases = purchases;
        }

        public int b() {
            return code;
        }

        public List<l> c() {
            return purchases;
        }
    }
}
