/*
 * Hosts the game activity and, when it is created, sets up in-app purchase items, the dialog
 * helper and three kinds of ads. onCreate stores the instance in the static _appActiviy as its
 * last step. The static Show/Hide methods and ShowRewardedAdRunnable reach the ad objects through
 * that field and post their work with runOnUiThread, so they can be called from other threads.
 * Those static entry points therefore depend on onCreate having run to the end.
 */
package com.mideria.addetec;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity  {
	public InAppBillingHelper iabHelper = new InAppBillingHelper();
	public final String TAG = this.getClass().getSimpleName();
	/**
	 * Package-private so ShowRewardedAdRunnable can read it and replace it from its callback.
	 */
	RewardedAd rewardedAd;
	private InterstitialAd mInterstitialAd;
	static AppActivity _appActiviy;
	private AdView adView;

	/**
	 * Both checks skip set calls when the banner is already disabled or INVISIBLE. A GONE banner
	 * is also turned INVISIBLE, which keeps its space in the layout.
	 */
	public static void HideAdmob() {
		AppActivity._appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(AppActivity._appActiviy.adView.isEnabled())
				{
					AppActivity._appActiviy.adView.setEnabled(false);
				}
				if(AppActivity._appActiviy.adView.getVisibility() != View.INVISIBLE)
				{
					AppActivity._appActiviy.adView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * Only an INVISIBLE banner is made VISIBLE, so a banner set to GONE elsewhere stays hidden.
	 */
	public static void ShowAdmob() {
		AppActivity._appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(!AppActivity._appActiviy.adView.isEnabled())
				{
					AppActivity._appActiviy.adView.setEnabled(true);
				}
				if(AppActivity._appActiviy.adView.getVisibility() == View.INVISIBLE)
				{
					AppActivity._appActiviy.adView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public static void ShowAdmobInterstitialAd() {
		AppActivity._appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// b() is called only when a() returns true; otherwise a debug line is logged and
				// nothing is shown.
				if (AppActivity._appActiviy.mInterstitialAd.a()) {
					AppActivity._appActiviy.mInterstitialAd.b();
				} else {
					Log.d("TAG", "The interstitial wasn't loaded yet.");
				}
			}
		});
	}
	public static void ShowAdmobRewardedAd() {
		AppActivity._appActiviy.runOnUiThread(new ShowRewardedAdRunnable());
	}

	/**
	 * Creates a new RewardedAd on each call and starts its load. Both callback methods are empty,
	 * so load results are ignored here.
	 */
	public RewardedAd createAndLoadRewardedAd() {
		RewardedAd rewardedAd = new RewardedAd(this,
				"YOUR_REWARDED_AD_UNIT_ID");
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void a() {
			}

			@Override
			public void a(int errorCode) {
			}
		};
		rewardedAd.loadAd(new AdRequest.Builder().a(), adLoadCallback);
		return rewardedAd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setEnableVirtualButton(false);
		super.onCreate(savedInstanceState);

		// A non-root instance returns right after the superclass setup, skipping SKUs, helpers and
		// ads and leaving _appActiviy unchanged.
		if (!isTaskRoot()) {
			return;
		}

		// Two consumable and two non-consumable SKUs are registered before the billing helper's
		// init receives the activity.
		this.iabHelper.AddSkuTypes("detective.coin.500", InAppBillingHelper.CONSUMABLE_IAP);
		this.iabHelper.AddSkuTypes("detective.coin.2000", InAppBillingHelper.CONSUMABLE_IAP);
		this.iabHelper.AddSkuTypes("detective.chapter.2", InAppBillingHelper.NONCONSUMABLE_IAP);
		this.iabHelper.AddSkuTypes("detective.chapter.3", InAppBillingHelper.NONCONSUMABLE_IAP);

		this.iabHelper.init(this);
		FunctionHelper.init(this);

		MobileAds.a(this, "YOUR_ADMOB_APP_ID");

		adView = new AdView(this);
		adView.setAdSize(AdSize.a);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		// A full-screen RelativeLayout is laid over the existing content so the banner can sit at
		// the top, full width and only as tall as the ad.
		RelativeLayout layout = new RelativeLayout(this);
		addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(adView, params);

		AdRequest.Builder builder = new AdRequest.Builder();
		builder.b("YOUR_TEST_DEVICE_ID");
		adView.loadAd(builder.a());
		//////////////////Interstitial ad
		this.mInterstitialAd = new InterstitialAd(this);
		this.mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
		this.mInterstitialAd.loadAd(new AdRequest.Builder().a());
		// Each time the listener's c() fires, a new request is loaded into the same interstitial
		// object.
		this.mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void c() {
				AppActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().a());
			}
		});

		//////////////////Rewarded ad
		rewardedAd = createAndLoadRewardedAd();



		AppActivity._appActiviy = this;
	}
}
