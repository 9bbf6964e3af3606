package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener: c() is called when a shown ad closes. */
public abstract class AdListener {
    public void c() {
    }
}
