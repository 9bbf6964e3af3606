package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.d.g;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Play Store's billing service: a plain Binder that reads each transaction in
 * the order that the project's proxy (com.google.android.gms.internal.d.b) writes it and answers
 * from its own state: a catalogue with prices, owned purchases, consume and acknowledge. It answers
 * unpaid: a purchase flow ends with response 1 (user canceled) unless a test's own call to pay
 * has marked that product paid.
 */
public final class BillingService extends Binder {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final String INAPP = "inapp";
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    private static BillingService current = new BillingService();

    private final Map<String, String> prices = new LinkedHashMap<String, String>();
    private final Map<String, Map<String, Object>> owned = new LinkedHashMap<String, Map<String, Object>>();
    private final Set<String> paid = new HashSet<String>();

    private BillingService() {
        prices.put("detective.coin.500", "$0.99");
        prices.put("detective.coin.2000", "$2.99");
        prices.put("detective.chapter.2", "$1.99");
        prices.put("detective.chapter.3", "$1.99");
    }

    public static BillingService get() {
        return current;
    }

    /** Starts over with nothing owned or paid. */
    public static void reset() {
        current = new BillingService();
    }

    /** Marks the next purchase of a product paid; only a test's own call does. */
    public void pay(String sku) {
        paid.add(sku);
    }

    /** The owned purchase of a product (productId, purchaseToken, acknowledged ...), or null. */
    public Map<String, Object> owned(String sku) {
        return owned.get(sku);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only these codes are served; any other goes to Binder's default handling instead of
        // being answered as the real service would.
        if (code != 1 && code != 2 && code != 5 && code != 8 && code != 10 && code != 11 && code != 902) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the API version
        data.readString(); // the caller's package name
        reply.writeNoException();
        switch (code) {
            case 1: // billing supported for a type; 10 adds extras that change nothing here
            case 10:
                reply.writeInt(INAPP.equals(data.readString()) ? OK : BILLING_UNAVAILABLE);
                break;
            case 5:
                reply.writeInt(consume(data.readString()));
                break;
            case 2:
                String type = data.readString();
                g.a(reply, details(type, g.a(data, Bundle.CREATOR).getStringArrayList("ITEM_ID_LIST")));
                break;
            case 8:
                // The real service answers a buy request with a BUY_INTENT PendingIntent that
                // opens the Play purchase screen; this one completes or refuses the purchase at
                // once and puts INAPP_PURCHASE_DATA straight into the reply, with no signature.
                g.a(reply, buy(data.readString(), data.readString()));
                break;
            case 11:
                g.a(reply, purchases(data.readString()));
                break;
            default: // 902
                g.a(reply, answer(acknowledge(data.readString())));
        }
        return true;
    }

    private static Bundle answer(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private Bundle details(String type, List<String> skus) {
        ArrayList<String> details = new ArrayList<String>();
        for (String sku : skus) {
            if (INAPP.equals(type) && prices.containsKey(sku)) {
                Map<String, Object> product = new HashMap<String, Object>();
                product.put("productId", sku);
                product.put("type", type);
                product.put("price", prices.get(sku));
                details.add(new JSONObject(product).toString());
            }
        }
        Bundle bundle = answer(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private Bundle buy(String type, String sku) {
        if (!INAPP.equals(type) || !prices.containsKey(sku)) {
            return answer(ITEM_UNAVAILABLE);
        }
        if (owned.containsKey(sku)) {
            return answer(ITEM_ALREADY_OWNED);
        }
        if (!paid.remove(sku)) {
            return answer(USER_CANCELED);
        }
        Map<String, Object> purchase = new HashMap<String, Object>();
        purchase.put("productId", sku);
        purchase.put("purchaseToken", UUID.randomUUID().toString());
        purchase.put("purchaseTime", System.currentTimeMillis());
        purchase.put("purchaseState", 0);
        purchase.put("acknowledged", false);
        owned.put(sku, purchase);
        Bundle bundle = answer(OK);
        bundle.putString("INAPP_PURCHASE_DATA", new JSONObject(purchase).toString());
        return bundle;
    }

    private Bundle purchases(String type) {
        ArrayList<String> data = new ArrayList<String>();
        if (INAPP.equals(type)) {
            for (Map<String, Object> purchase : owned.values()) {
                data.add(new JSONObject(purchase).toString());
            }
        }
        Bundle bundle = answer(OK);
        // Only the data list is sent, without the item and signature lists that the real service's
        // reply also carries.
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return bundle;
    }

    private int consume(String token) {
        for (Iterator<Map<String, Object>> it = owned.values().iterator(); it.hasNext(); ) {
            if (it.next().get("purchaseToken").equals(token)) {
                it.remove();
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    private int acknowledge(String token) {
        for (Map<String, Object> purchase : owned.values()) {
            if (purchase.get("purchaseToken").equals(token)) {
                purchase.put("acknowledged", true);
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }
}
