/*
 * Declares the remote calls that b carries out over a binder. Each takes an int first, then a
 * package name and further strings, a string list or Bundles, and returns either a Bundle or an
 * int. Every method may throw RemoteException when the call across the process boundary fails.
 */
package com.google.android.gms.internal.d;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Twelve methods are declared, eight of them overloaded under the name a, so callers pick one by
 * argument types alone.
 */
public interface a_2 extends IInterface {
    Bundle a(int apiVersion, String packageName, String sku, String type) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String type, Bundle bundle, Bundle extras) throws RemoteException;

    Bundle c(int apiVersion, String packageName, String sku, Bundle extras) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String type, String sku, String extra, Bundle extras) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String type, String continuationToken, String extra) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String type, Bundle extras) throws RemoteException;

    Bundle a(int apiVersion, String packageName, List<String> items, String type, String signature, String signatureAlgorithm) throws RemoteException;

    Bundle d(int apiVersion, String packageName, String sku, Bundle extras) throws RemoteException;

    int a(int apiVersion, String packageName, String type) throws RemoteException;

    int b(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    int b(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException;
}
