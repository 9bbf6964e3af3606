package com.google.android.gms.ads.rewarded;

/** Stand-in for AdMob's rewarded load callback: a() loaded, a(int) failed with an error code. */
public abstract class RewardedAdLoadCallback {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
