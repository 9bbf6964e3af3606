package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing client's product details, read from the service's JSON. */
public final class o {
    private final JSONObject json;

    o(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return json.optString("productId");
    }

    /** The formatted price. */
    public String c() {
        return json.optString("price");
    }
}
