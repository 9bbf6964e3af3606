package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's entry point; the stand-in's ads need no initialisation. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void a(Context context, String appId) {
    }
}
