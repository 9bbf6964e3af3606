package com.mideria.addetec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.billing.BillingService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches AppActivity as Robolectric does and reads what the native game stand-in was told. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {
    @Before
    public void startOver() {
        BillingService.reset();
        ShadowLog.clear();
    }

    static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's calls, as the stand-in logged them, oldest first. */
    static List<String> told() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Game")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
