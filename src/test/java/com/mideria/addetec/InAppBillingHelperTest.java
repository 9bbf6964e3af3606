/*
 * Drives InAppBillingHelper purchases against BillingService and checks what the game hears:
 * failure for an unpaid buy, a consumed coin pack, an acknowledged chapter that a second buy finds
 * already owned, silence for an unknown product, failure before setup, and a purchase owned before
 * launch being restored. The last test sends calls through b to the service directly and checks
 * the codes it answers.
 */
package com.mideria.addetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.BillingService;
import com.google.android.gms.internal.d.b;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class InAppBillingHelperTest extends LaunchedGame {
    /**
     * Clears the log first so told() holds only this purchase's outcome, then idles so listeners
     * posted to the main looper have run.
     */
    private static void buy(String sku) {
        ShadowLog.clear();
        InAppBillingHelper.BuyIAP(sku);
        idle();
    }

    @Test
    public void unpaidPurchaseFails() {
        launch();
        buy("detective.coin.500");
        assertEquals(Collections.singletonList("IAPFailed"), told());
    }

    @Test
    public void paidConsumableIsConsumed() {
        launch();
        // pay marks only the next purchase of this product paid; without it the service answers
        // code 1, user canceled.
        BillingService.get().pay("detective.coin.500");
        buy("detective.coin.500");
        assertEquals(Collections.singletonList("IAPPurchased detective.coin.500"), told());
        // Null because consuming removed the purchase from the service's owned map.
        assertNull(BillingService.get().owned("detective.coin.500"));
    }

    @Test
    public void paidNonConsumableIsAcknowledgedAndThenAlreadyOwned() {
        launch();
        BillingService.get().pay("detective.chapter.2");
        buy("detective.chapter.2");
        assertEquals(Collections.singletonList("IAPPurchased detective.chapter.2"), told());
        // The service stores acknowledged as false at purchase, so true here means the helper
        // acknowledged the chapter.
        assertEquals(true, BillingService.get().owned("detective.chapter.2").get("acknowledged"));

        buy("detective.chapter.2");
        // The toast text is the result message for code 7, and the game hears nothing new from the
        // second buy.
        assertEquals("Item already owned", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("IAPPurchased detective.chapter.2"), told());
    }

    @Test
    public void unknownProductTellsTheGameNothing() {
        launch();
        buy("detective.chapter.9");
        assertTrue(told().isEmpty());
    }

    @Test
    public void buyingBeforeSetupReconnectsAndFails() {
        // Only create() runs and the looper is never idled before BuyIAP is called.
        Robolectric.buildActivity(AppActivity.class).create();
        InAppBillingHelper.BuyIAP("detective.coin.500");
        assertEquals(Collections.singletonList("IAPFailed"), told());
    }

    @Test
    public void ownedPurchaseIsRestoredAtStart() throws RemoteException {
        BillingService.get().pay("detective.coin.2000");
        // Buys through the proxy before any activity exists, so the coins are already owned when
        // the game starts.
        Bundle bought = new b(BillingService.get()).a(6, "com.mideria.addetec", "inapp", "detective.coin.2000", null, new Bundle());
        assertEquals(0, bought.getInt("RESPONSE_CODE"));

        launch();
        assertTrue(told().contains("IAPPurchased detective.coin.2000"));
        // Null shows the restored coin purchase was also consumed at start.
        assertNull(BillingService.get().owned("detective.coin.2000"));
    }

    @Test
    public void proxyCarriesCallsAndReplies() throws RemoteException {
        b proxy = new b(BillingService.get());
        // Billing is supported only for inapp, giving 0, while subs gets 3, billing unavailable.
        assertEquals(0, proxy.a(3, "com.mideria.addetec", "inapp"));
        assertEquals(3, proxy.a(3, "com.mideria.addetec", "subs"));

        Bundle items = new Bundle();
        items.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(Arrays.asList("detective.coin.500", "none")));
        Bundle details = proxy.a(3, "com.mideria.addetec", "inapp", items);
        // One entry only, because "none" is not in the service's catalogue and is left out.
        assertEquals(1, details.getStringArrayList("DETAILS_LIST").size());
        assertTrue(details.getStringArrayList("DETAILS_LIST").get(0).contains("detective.coin.500"));

        // 8 is the service's item-not-owned code for a token it does not hold.
        assertEquals(8, proxy.b(3, "com.mideria.addetec", "no such token"));
    }
}
