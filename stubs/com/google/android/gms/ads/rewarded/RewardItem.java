package com.google.android.gms.ads.rewarded;

/** Stand-in for AdMob's reward: a() is its amount. */
public interface RewardItem {
    int a();
}
