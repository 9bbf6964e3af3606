/*
 * Implements a_2 by packing each call's arguments into a Parcel, sending it with a method-specific
 * numeric code through the inherited a(int, Parcel), and unpacking the reply. Every method follows
 * the same order: it gets a data parcel from a(), writes a leading int and then strings, a list or
 * Bundles, and sends the parcel. It then reads one int or one Bundle from the reply and recycles
 * the reply. Values must be written in exactly the order and types the receiving side reads them,
 * since a Parcel carries no field names. The class declares no fields of its own.
 */
package com.google.android.gms.internal.d;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class b extends e implements a_2 {
    /**
     * Creates a new instance.
     *
     * @param binder The remote service's IBinder.
     */
    public b(IBinder binder) {
        // The descriptor string passed along with the binder is the only per-instance value this
        // class supplies.
        super(binder, "com.android.vending.billing.IInAppBillingService");
    }


    @Override
    public int a(int apiVersion, String packageName, String type) throws RemoteException {
        // Each call obtains a fresh data parcel from the inherited a() before writing its
        // arguments.
        Parcel data = this.a();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);

        // The result is read before recycle(), because a recycled Parcel may be reused and its
        // contents are then no longer valid.
        Parcel reply = this.a(1, data);
        int response = reply.readInt();

        reply.recycle();
        return response;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String type, Bundle extras) throws RemoteException {
        Parcel data = this.a();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        g.a(data, extras);

        Parcel reply = this.a(2, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();

        return response;
    }

    public Bundle a(int apiVersion, String packageName, String type, Bundle bundle, Bundle extras)
            throws RemoteException {
        Parcel data = a();
        data.writeInt(10);
        data.writeString(packageName);
        data.writeString(type);
        g.a(data, bundle);
        g.a(data, extras);
        Parcel reply = a(901, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();
        return response;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String sku, String type) throws RemoteException {
        Parcel data = this.a();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);

        Parcel reply = this.a(4, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();

        return response;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String type, String continuationToken, Bundle extras)
            throws RemoteException {
        Parcel data = this.a();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(continuationToken);
        g.a(data, extras);

        Parcel reply = this.a(11, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();

        return response;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String type, String continuationToken, String extra) throws RemoteException {
        Parcel data = this.a();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(continuationToken);
        data.writeString(null);

        Parcel reply = this.a(3, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();

        return response;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String type, String sku, String extra, Bundle extras) throws RemoteException {
        Parcel data = this.a();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(sku);
        data.writeString(null);
        g.a(data, extras);

        Parcel reply = this.a(8, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();

        return response;
    }


    @Override
    public Bundle a(int apiVersion, String packageName, List<String> sku, String type, String signature, String signatureAlgorithm) throws RemoteException {
        Parcel data = this.a();
        data.writeInt(5);
        data.writeString(packageName);
        // writeStringList writes the list length followed by each string, so an empty list goes
        // out as length 0 and a null list as -1.
        data.writeStringList(sku);
        data.writeString(type);
        data.writeString(signature);
        data.writeString(null);

        Parcel reply = this.a(7, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();

        return response;
    }

    @Override
    public int b(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
        Parcel data = this.a();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(purchaseToken);

        Parcel reply = this.a(5, data);
        int response = reply.readInt();
        reply.recycle();

        return response;
    }

    /**
     * Same argument order as the three-argument b plus a trailing Bundle, but sent under code 10
     * instead of 5.
     */
    @Override
    public int b(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException {
        Parcel data = this.a();
        data.writeInt(7);
        data.writeString(packageName);
        data.writeString(purchaseToken);
        g.a(data, extras);

        Parcel reply = this.a(10, data);
        int response = reply.readInt();
        reply.recycle();

        return response;
    }

    @Override
    public Bundle c(int apiVersion, String packageName, String productId, Bundle extras) throws RemoteException {
        Parcel data = a();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(productId);
        g.a(data, extras);

        final Parcel reply = a(12, data);
        Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();

        return response;
    }


    @Override
    public Bundle d(final int apiVersion, final String packageName, final String sku, final Bundle extras) throws RemoteException {
        final Parcel data = this.a();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(sku);
        g.a(data, extras);
        // Every method in this class uses a different code, so the receiving side can tell the
        // calls apart by code alone. This one and 901 sit apart from the rest, which are all 12 or
        // below.
        final Parcel reply = this.a(902, data);
        final Bundle response = g.a(reply, Bundle.CREATOR);
        reply.recycle();
        return response;
    }
}
