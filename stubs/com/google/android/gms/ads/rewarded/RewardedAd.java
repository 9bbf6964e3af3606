package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's rewarded ad: a load completes on the main thread after loadAd returns; a
 * shown ad opens, grants REWARD and closes at once, and is no longer loaded.
 */
public final class RewardedAd {
    /** The amount of the stand-in's reward. */
    public static final int REWARD = 10;
    /** The error code for a show without a loaded ad. */
    private static final int NOT_READY = 2;

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            callback.a();
        });
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.a(NOT_READY);
            return;
        }
        loaded = false;
        callback.a();
        callback.onUserEarnedReward(() -> REWARD);
        callback.b();
    }
}
