package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for AdMob's rewarded show callback: a() opened, b() closed, a(int) failed to show,
 * onUserEarnedReward the reward.
 */
public abstract class RewardedAdCallback {
    public void a() {
    }

    public void b() {
    }

    public void a(int errorCode) {
    }

    public void onUserEarnedReward(RewardItem reward) {
    }
}
