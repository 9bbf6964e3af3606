/*
 * Exercises FunctionHelper's static calls on a launched activity: the language index for several
 * locales, plain and yes/no message boxes, and the view, share and rating intents. Dialogs are
 * read through Robolectric's latest-dialog shadow, started intents through the activity's shadow,
 * and the yes/no test reads the game's calls with told().
 */
package com.mideria.addetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class FunctionHelperTest extends LaunchedGame {
    /**
     * Returns the most recently shown AlertDialog, so each helper acts on whichever dialog was
     * shown last.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idles after the click so work the button posts to the main looper, such as a call to the
     * game, has run before the test asserts.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a later call returns the
     * next one or null; the share test relies on that null.
     */
    private static Intent started(AppActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void languageIndex() {
        Resources resources = launch().getResources();
        int[] indexes = new int[5];
        Locale[] locales = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.forLanguageTag("zh-Hant-HK"), Locale.JAPANESE, Locale.ENGLISH};
        for (int i = 0; i < locales.length; i++) {
            // Each pass copies the current configuration and changes only its locale before
            // GetLanguageIndex reads the updated resources.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locales[i]);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            indexes[i] = FunctionHelper.GetLanguageIndex();
        }
        // Simplified Chinese gives 1, traditional and Hong Kong Chinese both give 2, Japanese 3
        // and English 0.
        assertEquals("[1, 2, 2, 3, 0]", Arrays.toString(indexes));
    }

    @Test
    public void msgBoxShowsMessageAndButton() {
        launch();
        FunctionHelper.MsgBox("Saved", "OK");
        assertEquals("Saved", shadowOf(dialog()).getMessage());
        assertEquals("OK", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void msgBoxYesTellsTheGameAndNoDoesNot() {
        launch();
        // Clearing the log drops calls made during launch, such as the price reports, so told()
        // holds only what the dialogs cause.
        ShadowLog.clear();
        FunctionHelper.MsgBoxWithYesNo("Buy?", "Yes", "No", 2, 5);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList("OnMsgBoxYes 2 5"), told());

        FunctionHelper.MsgBoxWithYesNo("Buy?", "Yes", "No", 3, 6);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // After No the list still holds only the first Yes call, so the negative button told the
        // game nothing.
        assertEquals(Collections.singletonList("OnMsgBoxYes 2 5"), told());
    }

    @Test
    public void openWebSiteViewsTheUrl() {
        AppActivity activity = launch();
        FunctionHelper.OpenWebSite("https://example.com/");
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
    }

    @Test
    public void shareTextSendsSubjectAndTextButNotEmptyText() {
        AppActivity activity = launch();
        FunctionHelper.ShareText("Score", "I solved it");
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Score", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I solved it", intent.getStringExtra(Intent.EXTRA_TEXT));

        FunctionHelper.ShareText("Score", "");
        // Empty text starts no intent, so nothing follows the share already taken off the queue.
        assertNull(started(activity));
    }

    @Test
    public void evaluateOkOpensTheUrl() {
        AppActivity activity = launch();
        FunctionHelper.ShowEvaluateMsgbox("Rate us?", "OK", "Later", "https://example.com/rate");
        click(AlertDialog.BUTTON_POSITIVE);
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/rate", intent.getDataString());
    }
}
