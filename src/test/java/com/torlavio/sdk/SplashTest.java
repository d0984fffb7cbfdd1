package com.torlavio.sdk;

import android.app.Activity;
import android.content.Intent;

import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.oppo.SplashLandAdActivity;
import com.torlavio.sdk.gg.oppo.SplashPortAdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AdTestBase {

    @Test
    public void showSplashStartsThePortraitActivityForRequest1001() {
        // Without a splash position ID, showSplash starts nothing (see
        // emptySplashIdStartsNothing).
        params.setProperty("OPPO_AD_SPLASH_POS_ID", "s1");
        start();
        MARGg.getInstance().showSplash();
        // The splash is started for a result with request code 1001 and a true "gamestart" extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SplashPortAdActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("gamestart", false));
    }

    @Test
    public void landscapeStartsTheLandscapeActivity() {
        params.setProperty("OPPO_AD_SPLASH_POS_ID", "s1");
        // "landscape" picks the landscape activity; the request code stays 1001.
        params.setProperty("OPPO_AD_SPLASH_ORIENTATION", "landscape");
        start();
        MARGg.getInstance().showSplash();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SplashLandAdActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
    }

    @Test
    public void emptySplashIdStartsNothing() {
        start();
        MARGg.getInstance().showSplash();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void autoSplashStartsOnceAtTheStart() {
        params.setProperty("OPPO_AD_SPLASH_POS_ID", "s1");
        params.setProperty("OPPO_AD_SPLASH_AUTO", "true");
        start();
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // start() queues the auto splash exactly once; no second activity follows it.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void dismissedSplashFinishesWith1001AndNoForegroundAdFollows() {
        params.setProperty("OPPO_AD_SPLASH_POS_ID", "s1");
        params.setProperty("OPPO_AD_SPLASH_TITLE", "My game");
        // Title and description are shown joined by a newline, as asserted below.
        params.setProperty("OPPO_AD_SPLASH_DESC", "Have fun");
        allowForegroundInters();
        start();
        // The pause comes first, so the later resume would count as a return from the background,
        // were it not for the splash result.
        MARSDK.getInstance().onPause();
        Activity game = activity;
        // activity points at the splash while its views are checked, and back at the game at the
        // Skip.
        Activity splash = activity = Robolectric.buildActivity(SplashPortAdActivity.class).setup().get();
        idle(0);
        assertTrue(shownTexts().contains("My game\nHave fun"));
        click("Skip");
        activity = game;
        assertTrue(splash.isFinishing());
        assertEquals(1001, shadowOf(splash).getResultCode());

        // The splash's own result code goes back with request code 1001. The resume after it must
        // show no foreground interstitial, despite the earlier pause.
        MARSDK.getInstance().onActivityResult(1001, shadowOf(splash).getResultCode(), new Intent());
        MARSDK.getInstance().onResume();
        idle(200);
        assertNull(find("AD interstitial"));
    }

    @Test
    public void splashThatFailsToLoadFinishesWith1001() {
        Activity splash = Robolectric.buildActivity(SplashPortAdActivity.class).setup().get();
        idle(0);
        assertTrue(splash.isFinishing());
        assertEquals(1001, shadowOf(splash).getResultCode());
    }
}
