/*
 * Wraps a billing client for in-app products and reports each outcome to AndroidHelper. init
 * stores the activity and this instance in static fields, builds the client with this object as
 * its purchase listener and starts a silent connection, so init must run before the static BuyIAP.
 * A successful connection loads product details into a cache and price table, then settles
 * purchases already held. Purchases started by BuyIAP return through onPurchasesUpdated into
 * handlePurchase, which acknowledges or consumes them according to AddSkuTypes and reports the
 * result on the UI thread.
 */
package com.mideria.addetec;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b;
import com.android.billingclient.api.d;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InAppBillingHelper implements n {
	public final String TAG = getClass().getSimpleName();

	/**
	 * Static so that the static BuyIAP can reach the activity and helper that init stored.
	 */
	private static AppActivity _appActiviy;
	private d billingClient;
	private static InAppBillingHelper _iapHelper;

	/**
	 * Filled by QueryIAPsPrice and by BuyIAP's fallback query and never cleared, so each
	 * successful reconnect can append duplicates; BuyIAP stops at the first match.
	 */
	private List<o> _lstSkuDetails = new ArrayList<o>();
	/**
	 * Sku of the most recently launched purchase flow, reported as purchased when
	 * onPurchasesUpdated receives code 7.
	 */
	private String _sRestoreSkuID;

	public static final int CONSUMABLE_IAP = 1;
	public static final int NONCONSUMABLE_IAP = 2;

	/**
	 * Purchase type per sku; handlePurchase treats an sku missing from this map as consumable.
	 */
	private Map<String, Integer> mapSkuTypes = new HashMap<String, Integer>();

	/**
	 * Set true only in the successful setup callback and false in the other callback.
	 */
	private boolean isGooglePlaySetup = false;

	public static void BuyIAP(final String skuId) {
		_appActiviy.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// When not connected, this starts a reconnect that shows errors, reports failure
				// at once and does not retry the purchase.
				if (_iapHelper.isGooglePlaySetup == false) {
					_iapHelper.BillingClientConnect(true);
					AndroidHelper.IAPFailed();
					return;
				}

				h billingResult = _iapHelper.billingClient
						.a("inAppItemsOnVr");
				if (billingResult.a() != 0) {
					Log.e(_iapHelper.TAG,
							"isFeatureSupported: isFeatureSupported = false , errorMsg : "
									+ billingResult.b());
					Toast.makeText(_appActiviy,
							"Google Play Market is not supported.",
							Toast.LENGTH_SHORT).show();

					return;
				}

				// Launches from the cached details first; only an sku not cached yet triggers a
				// detail query.
				boolean bFound = false;
				for (o skuDetails : _iapHelper._lstSkuDetails) {
					if (skuDetails.a().compareTo(skuId) != 0)
						continue;

					_iapHelper._sRestoreSkuID = skuId;

					g flowParams = g.k()
							.a(skuDetails).a();
					billingResult = _iapHelper.billingClient.a(_appActiviy,
							flowParams);

					// Codes 0 and -1 both count as launched; any other code shows its message and
					// returns without calling IAPFailed.
					if (billingResult.a() == 0
							|| billingResult.a() == -1) {

					} else {
						Toast.makeText(_appActiviy, billingResult.b(),
								Toast.LENGTH_SHORT).show();
						return;
					}
					bFound = true;
					break;
				}

				if (!bFound) {
					List<String> skuList = new ArrayList<String>();
					skuList.add(skuId);
					
					p.a_2  params = p
							.c();
					params.a(skuList).a("inapp");

					_iapHelper.billingClient.a(params.a(),
							new q() {
								@Override
								public void a(
										h billingResult,
										List<o> skuDetailsList) {

									// A nonzero code falls through to the IAPFailed call below,
									// but code 0 with a null or empty list returns without
									// reporting anything.
									if (billingResult.a() != 0) {
										Log.d("TAG",
												"Unsuccessful query in BuyIAP.");
									} else {
										if (skuDetailsList == null
												|| skuDetailsList.size() <= 0)
											return;
										for (o skuDetails : skuDetailsList) {
											AndroidHelper
													.AddIAPPriceInfo(
															skuDetails
																	.a(),
															skuDetails
																	.c());
											// Cached so a later BuyIAP for the same sku skips this
											// query.
											_iapHelper._lstSkuDetails
													.add(skuDetails);

											_iapHelper._sRestoreSkuID = skuId;
											g flowParams = g
													.k()
													.a(skuDetails).a();
											 // Launches a flow for every returned detail; the
											 // first nonzero result reports failure and stops the
											 // loop.
											 billingResult = _iapHelper.billingClient.a(_appActiviy,flowParams);
											if (billingResult.a() != 0) {
												Toast.makeText(
														_appActiviy,
														billingResult.b(),
														Toast.LENGTH_SHORT)
														.show();
												AndroidHelper.IAPFailed();
												return;
											}
										}
										return;
									}
									AndroidHelper.IAPFailed();
								}
							});
				}
			}
		});
	}

	private void IAPFailed() {
		_appActiviy.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AndroidHelper.IAPFailed();
			}
		});
	}

	private void IAPPurchased(final String sku) {
		_appActiviy.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AndroidHelper.IAPPurchased(sku);
			}
		});
	}

	/**
	 * Passes each purchase returned for "inapp" to handlePurchase when the result code is 0, so
	 * purchases left unsettled are settled after connecting.
	 */
	private void QueryAndConsumePurchase() {
		l.a_2 result = billingClient.b("inapp");
		if (result != null && result.b() == 0) {
			List<l> purchases = result.c();
			if (purchases != null) {
				for (l pchase : purchases) {
					handlePurchase(pchase);
				}
			}
		}
	}

	public void AddSkuTypes(String sku, int type) {
		mapSkuTypes.put(sku, type);
	}

	/**
	 * Returns true at once when already connected; otherwise it starts the connection and returns
	 * the flag as it stands when the call returns.
	 */
	public boolean BillingClientConnect(final boolean showErrors) {
		if (isGooglePlaySetup)
			return true;
		
		billingClient
				.a(new f() {
					@Override
					public void a(h billingResult) {
						Log.d(TAG, "Setup finished. Response code: "
								+ billingResult.a());
						// Prices and cached details are requested before held purchases are
						// settled, and the flag is set only after both calls.
						if (billingResult.a() == 0) {
							QueryIAPsPrice();
							QueryAndConsumePurchase();
							isGooglePlaySetup = true;
						} else if (showErrors) {
							Toast.makeText(_appActiviy,
									"Can't connect to Google Play Market now.",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void a() {
						isGooglePlaySetup = false;
						if (showErrors)
							Toast.makeText(_appActiviy,
									"Can't connect to Google Play Market now.",
									Toast.LENGTH_SHORT).show();
					}
				});
		
		return isGooglePlaySetup;
	}

	/**
	 * Requests details for every sku registered through AddSkuTypes, so skus must be added before
	 * connecting to get prices.
	 */
	public void QueryIAPsPrice() {
		List<String> skuList = new ArrayList<String>();

		for (String skuid : mapSkuTypes.keySet()) {
			if (!skuList.contains(skuid)) {
				skuList.add(skuid);
				Log.d("skuList: ", skuid);
			}
		}

		p.a_2 params = p.c();
		params.a(skuList).a("inapp");
		billingClient.a(params.a(),
				new q() {
					@Override
					public void a(
							h billingResult,
							List<o> skuDetailsList) {
						if (billingResult.a() != 0) {
							Log.d("TAG", "Unsuccessful query.");
							return;
						}

						if (skuDetailsList != null
								&& skuDetailsList.size() > 0) {
							for (o skuDetails : skuDetailsList) {
								AndroidHelper.AddIAPPriceInfo(skuDetails.a(),
										skuDetails.c());
								_lstSkuDetails.add(skuDetails);
							}
						}
					}
				});
	}

	@Override
	public void onPurchasesUpdated(h billingResult,
			List<l> purchases) {
		// Code 0 with a null purchase list skips this branch and ends in IAPFailed.
		if (billingResult.a() == 0 && purchases != null) {
			for (l purchase : purchases) {
				handlePurchase(purchase);
			}
		} else if (billingResult.a() == 7) {
			// Reports the sku from the last launch and clears it, so a second code 7 with no new
			// launch reports nothing.
			if (_sRestoreSkuID != "") {
				IAPPurchased(_sRestoreSkuID);
				_sRestoreSkuID = "";
			}
		} else if (billingResult.a() == -1) {

		} else {
			IAPFailed();
		}
	}

	public void handlePurchase(l purchase) {
		// Only acts when c() is 1 and d() is false; any other purchase is left alone.
		if (purchase.c() == 1) {
			// Grant entitlement to the user.
			if (purchase.d() == false) {
				final String sku = purchase.a();
				final int IAPType;
				if(mapSkuTypes.containsKey(sku))
					IAPType = mapSkuTypes.get(sku);
				else
				{
					Log.d(TAG, "handlePurchase() error: mapSkuTypes doesn't contain "+sku);
					IAPType = CONSUMABLE_IAP;
				}

				// A type value other than the two constants, such as 3, neither acknowledges nor
				// consumes.
				if (IAPType == NONCONSUMABLE_IAP) {
					a_2 acknowledgeParams = a_2
							.c()
							.a(purchase.b()).a();

					b acknowledgeListener = new b() {
						@Override
						public void a(h billingResult) {
							if (billingResult.a() != 0) {
								Log.i(TAG,
										"Acknowledge purchase failed,code="
												+ billingResult.a()
												+ ",\nerrorMsg="
												+ billingResult
														.b());
								IAPFailed();
							} else {
								IAPPurchased(sku);
							}
						}
					};

					// Success reports the sku as purchased; any nonzero code reports failure.
					billingClient.a(acknowledgeParams,
							acknowledgeListener);
				} else if (IAPType == CONSUMABLE_IAP) {
					j consumeParams = j
							.c()
							.a(purchase.b()).a();
					k listener = new k() {

						@Override
						public void a(h billingResult,
								String purchaseToken) {
							if (billingResult.a() == 0) {
								IAPPurchased(sku);
							} else {
								IAPFailed();
							}
						}
					};
					billingClient.a(consumeParams, listener);
				}
			}
		}
	}

	/**
	 * Builds the client with this object as its listener and connects without error toasts.
	 */
	public void init(AppActivity appactivity) {
		_appActiviy = appactivity;
		_iapHelper = this;

		billingClient = d.a(appactivity).a(this)
				.a().b();
		BillingClientConnect(false);
	}
}
