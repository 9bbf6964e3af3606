package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.BillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Play billing client. It reaches the billing service stand-in's IBinder
 * in this process through the project's own proxy (com.google.android.gms.internal.d.b), turns the
 * service's bundles into h, o and l results, and calls listeners on the main thread.
 */
public final class d {
    private static final String INAPP = "inapp";
    private static final int OK = 0;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int USER_CANCELED = 1;
    private static final int ERROR = 6;

    private final Context context;
    private final n listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private com.google.android.gms.internal.d.a_2 service;

    private d(Context context, n listener) {
        this.context = context;
        this.listener = listener;
    }

    public static a a(Context context) {
        return new a(context);
    }

    public static final class a {
        private final Context context;
        private n listener;

        private a(Context context) {
            this.context = context;
        }

        public a a(n purchasesUpdatedListener) {
            this.listener = purchasesUpdatedListener;
            return this;
        }

        /** Enables pending purchases. */
        public a a() {
            // Records nothing, and build() below checks nothing; the real builder's build() throws
            // IllegalArgumentException when no purchases listener was set or pending purchases
            // were not enabled.
            return this;
        }

        public d b() {
            return new d(context, listener);
        }
    }

    private String packageName() {
        return context.getPackageName();
    }

    /** Connects to the service and checks that it supports in-app billing. */
    public void a(final f stateListener) {
        com.google.android.gms.internal.d.a_2 proxy = new com.google.android.gms.internal.d.b(BillingService.get());
        int code;
        try {
            code = proxy.a(3, packageName(), INAPP);
        } catch (RemoteException e) {
            code = SERVICE_DISCONNECTED;
        }
        if (code == OK) {
            service = proxy;
        }
        final h result = new h(code);
        main.post(() -> stateListener.a(result));
    }

    /** Whether a feature is supported; the game asks only for in-app items on VR. */
    public h a(String feature) {
        if (service == null) {
            return new h(SERVICE_DISCONNECTED);
        }
        // Every other feature name gives -2, feature not supported, here, while the real client
        // asks the service about features such as subscriptions.
        if (!"inAppItemsOnVr".equals(feature)) {
            return new h(-2);
        }
        Bundle extras = new Bundle();
        extras.putBoolean("vr", true);
        try {
            return new h(service.b(7, packageName(), INAPP, extras));
        } catch (RemoteException e) {
            return new h(SERVICE_DISCONNECTED);
        }
    }

    public void a(p params, final q detailsListener) {
        int code = SERVICE_DISCONNECTED;
        final List<o> details = new ArrayList<o>();
        try {
            if (service != null) {
                Bundle items = new Bundle();
                items.putStringArrayList("ITEM_ID_LIST", params.skus);
                Bundle reply = service.a(3, packageName(), params.type, items);
                code = reply.getInt("RESPONSE_CODE");
                if (code == OK) {
                    for (String json : reply.getStringArrayList("DETAILS_LIST")) {
                        details.add(new o(json));
                    }
                }
            }
        } catch (RemoteException | JSONException e) {
            code = ERROR;
        }
        final h result = new h(code);
        main.post(() -> detailsListener.a(result, details));
    }

    /**
     * Runs the purchase flow; the service answers at once with its outcome, which reaches the
     * purchases listener. A user's cancel ends a flow that was launched, so the launch itself
     * answers OK then.
     */
    public h a(Activity activity, g params) {
        if (service == null) {
            return new h(SERVICE_DISCONNECTED);
        }
        int code;
        List<l> purchases = null;
        try {
            Bundle reply = service.a(6, packageName(), INAPP, params.product.a(), null, new Bundle());
            code = reply.getInt("RESPONSE_CODE");
            if (code == OK) {
                purchases = Collections.singletonList(new l(reply.getString("INAPP_PURCHASE_DATA")));
            }
        } catch (RemoteException | JSONException e) {
            code = ERROR;
        }
        final h result = new h(code);
        final List<l> delivered = purchases;
        main.post(() -> listener.onPurchasesUpdated(result, delivered));
        return code == USER_CANCELED ? new h(OK) : result;
    }

    /** The owned purchases of a type. */
    public l.a_2 b(String type) {
        if (service == null) {
            return new l.a_2(SERVICE_DISCONNECTED, null);
        }
        try {
            Bundle reply = service.a(9, packageName(), type, (String) null, new Bundle());
            List<l> purchases = new ArrayList<l>();
            int code = reply.getInt("RESPONSE_CODE");
            if (code == OK) {
                for (String json : reply.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                    purchases.add(new l(json));
                }
            }
            return new l.a_2(code, purchases);
        } catch (RemoteException | JSONException e) {
            return new l.a_2(ERROR, null);
        }
    }

    public void a(a_2 params, final b acknowledgeListener) {
        int code = SERVICE_DISCONNECTED;
        try {
            if (service != null) {
                code = service.d(9, packageName(), params.token, new Bundle()).getInt("RESPONSE_CODE");
            }
        } catch (RemoteException e) {
            code = SERVICE_DISCONNECTED;
        }
        final h result = new h(code);
        main.post(() -> acknowledgeListener.a(result));
    }

    public void a(final j params, final k consumeListener) {
        int code = SERVICE_DISCONNECTED;
        try {
            if (service != null) {
                code = service.b(3, packageName(), params.token);
            }
        } catch (RemoteException e) {
            code = SERVICE_DISCONNECTED;
        }
        final h result = new h(code);
        main.post(() -> consumeListener.a(result, params.token));
    }
}
