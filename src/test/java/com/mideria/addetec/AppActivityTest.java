/*
 * Checks AppActivity after a full launch: where the banner sits and how it hides and shows, the
 * interstitial's reload after showing, the rewarded ad's payout to the game and its replacement,
 * and the price messages the game receives. Each test launches through LaunchedGame, which resets
 * BillingService and the log first, and reads the game's calls from the log with told().
 */
package com.mideria.addetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class AppActivityTest extends LaunchedGame {
    /**
     * Takes the last child added to the activity's content view, casts it to a ViewGroup and
     * returns that group's first child, so it relies on the banner's container being the most
     * recently added content child.
     */
    private static View banner(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void startSetsUpAdsAndTellsTheGameEachPrice() {
        AppActivity activity = launch();

        assertSame(activity, AppActivity._appActiviy);
        View banner = banner(activity);
        assertTrue(banner instanceof AdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // getRules() is indexed by rule verb, so RelativeLayout.TRUE at ALIGN_PARENT_TOP means the
        // banner is pinned to the top of its parent.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        // containsAll ignores order and any other calls, so this passes whatever else the game was
        // told; the prices are the ones in BillingService's catalogue.
        assertTrue(told().containsAll(Arrays.asList(
                "AddIAPPriceInfo detective.coin.500 $0.99", "AddIAPPriceInfo detective.coin.2000 $2.99",
                "AddIAPPriceInfo detective.chapter.2 $1.99", "AddIAPPriceInfo detective.chapter.3 $1.99")));
    }

    @Test
    public void hideAndShowTheBanner() {
        View banner = banner(launch());

        AppActivity.HideAdmob();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(banner.isEnabled());

        AppActivity.ShowAdmob();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
    }

    @Test
    public void interstitialIsShownThenLoadedAgain() {
        InterstitialAd interstitial = ReflectionHelpers.getField(launch(), "mInterstitialAd");
        assertTrue(interstitial.a());

        AppActivity.ShowAdmobInterstitialAd();
        assertFalse(interstitial.a());
        // The test expects a() to turn true again only once the main looper has run its posted
        // work.
        idle();
        assertTrue(interstitial.a());
    }

    @Test
    public void rewardedAdPaysTheGameAndIsReplaced() {
        AppActivity activity = launch();
        RewardedAd shown = activity.rewardedAd;

        AppActivity.ShowAdmobRewardedAd();
        assertTrue(told().contains("AddMoney " + RewardedAd.REWARD));
        assertNotSame(shown, activity.rewardedAd);

        // Clearing the log makes told() hold only calls from the second show, so the empty check
        // proves that show paid the game nothing.
        ShadowLog.clear();
        AppActivity.ShowAdmobRewardedAd();
        assertEquals("The video is not ready yet, please try again later.", ShadowToast.getTextOfLatestToast());
        assertTrue(told().isEmpty());
        idle();
        assertTrue(activity.rewardedAd.a());
    }
}
