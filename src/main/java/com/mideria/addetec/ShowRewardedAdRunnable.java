/*
 * Runs on the UI thread, posted by AppActivity.ShowAdmobRewardedAd. When the current rewarded ad's
 * a() returns true, it shows that ad with a callback that replaces the ad in b() and passes
 * reward.a() to the native AddMoney. Otherwise it logs and shows a short toast asking the user to
 * retry.
 */
package com.mideria.addetec;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

final class ShowRewardedAdRunnable implements Runnable {
	@Override
	public void run() {
		if (AppActivity._appActiviy.rewardedAd.a()) {
			RewardedAdCallback adCallback = new RewardedAdCallback() {
				@Override
				public void a() {
				}

				@Override
				public void b() {
					// Load the next rewarded ad.
					AppActivity._appActiviy.rewardedAd = AppActivity._appActiviy.createAndLoadRewardedAd();
				}

				@Override
				public void onUserEarnedReward(RewardItem reward) {
					// User earned reward.
					AndroidHelper.AddMoney(reward.a());
				}

				@Override
				public void a(int errorCode) {
				}
			};
			AppActivity._appActiviy.rewardedAd.show(AppActivity._appActiviy, adCallback);
		} else {
			Log.d("TAG", "The rewarded ad wasn't loaded yet.");
			Toast.makeText(AppActivity._appActiviy, "The video is not ready yet, please try again later.", Toast.LENGTH_SHORT).show();
		}
	}
}
