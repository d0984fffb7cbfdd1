package com.torlavio.sdk;

import android.view.Gravity;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OppoAdSDKTest extends AdTestBase {

    @Test
    public void bannerShowsAtTheAskedPositionFullScreen() {
        start();
        // The game window must already be full screen after start, before any ad is asked for.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // Position 1 is checked below as Gravity.TOP, and position 0 further down as
        // Gravity.BOTTOM.
        MARGgPlatform.getInstance().showBanner(1);
        idle(0);
        assertEquals(Gravity.TOP, gravityOf("AD banner"));
        assertTrue(events.containsAll(Arrays.asList("loaded 0", "show 0")));
        click("AD banner");
        assertTrue(events.contains("clicked 0"));

        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        assertEquals(Gravity.BOTTOM, gravityOf("AD banner"));
        // Asking again moves the one banner rather than adding a second view: exactly one "AD
        // banner" text is on screen.
        assertEquals(1, Collections.frequency(shownTexts(), "AD banner"));
    }

    @Test
    public void bannerRotatesIdsOnFailureAndStopsAtTheEnd() {
        // b1 fails before start, so the last three events below must be one failure followed by a
        // load and show from another ID.
        MobAdManager.getInstance().setNoFill("b1", true);
        start();
        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        assertEquals(Arrays.asList("failed 0", "loaded 0", "show 0"), events.subList(events.size() - 3, events.size()));

        // Now that b2 fails as well, the same call must give exactly two failures and stop,
        // instead of cycling through the IDs again.
        MobAdManager.getInstance().setNoFill("b2", true);
        // Cleared so the next assert sees only the second call's events.
        events.clear();
        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        assertEquals(Arrays.asList("failed 0", "failed 0"), events);
    }

    @Test
    public void closedBannerBlocksNewBannerForTheReloadSeconds() throws InterruptedException {
        // A closed banner blocks new banners for 1 second.
        params.setProperty("MGG_BANNER_CLOSE_RELOAD", "1");
        start();
        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        click("Close");
        assertTrue(events.contains("closed 0"));
        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        // Inside that second nothing is shown and nothing is loaded again: "loaded 0" stays at
        // one.
        assertNull(find("AD banner"));
        assertEquals(1, Collections.frequency(events, "loaded 0"));
        // A real sleep of the full second from MGG_BANNER_CLOSE_RELOAD, not an idle of the looper.
        Thread.sleep(1000);
        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        assertTrue(shownTexts().contains("AD banner"));
    }

    @Test
    public void intersShowsOnceRenderedAndItsCloseRestoresTheBanner() {
        start();
        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        // With one idle after start, the interstitial is already loaded and flagged ready.
        assertTrue(MARGg.getInstance().getIntersFlag());
        MARGg.getInstance().showInters();
        idle(0);
        assertTrue(shownTexts().contains("AD interstitial"));
        assertFalse(shownTexts().contains("AD banner"));
        assertTrue(events.contains("show 1"));

        click("Close");
        assertTrue(events.containsAll(Arrays.asList("result 101 0", "closed 1")));
        // After the close, the banner and its Close button are the only texts on screen again, in
        // that order.
        assertEquals(Arrays.asList("AD banner", "Close"), shownTexts());
        idle(1000);
        // A second later the flag is true again, so a new interstitial has been loaded after the
        // close.
        assertTrue(MARGg.getInstance().getIntersFlag());
    }

    @Test
    public void intersThatFailedToLoadDoesNotShow() {
        MobAdManager.getInstance().setNoFill("i1", true);
        start();
        assertTrue(events.contains("failed 1"));
        // A failed load leaves the flag false, and showInters must then add no view.
        assertFalse(MARGg.getInstance().getIntersFlag());
        MARGg.getInstance().showInters();
        idle(0);
        assertEquals(Collections.emptyList(), shownTexts());
    }

    @Test
    public void rewardVideoPlayedThroughRewards() {
        start();
        assertTrue(OppoAdSDK.getInstance().getVideoFlag(activity));
        OppoAdSDK.getInstance().showVideo();
        idle(3000);
        assertTrue(events.containsAll(Arrays.asList("reward 2", "result 100 1", "closed 2")));
        idle(1000);
        assertTrue(OppoAdSDK.getInstance().getVideoFlag(activity));
    }

    @Test
    public void rewardVideoClosedBeforeTheRewardGivesNone() {
        start();
        OppoAdSDK.getInstance().showVideo();
        idle(0);
        // Closing before the 3000 ms play time ends the video as not played through, so no reward
        // event follows.
        click("Close");
        assertTrue(events.contains("result 100 0"));
        assertFalse(events.contains("reward 2"));
    }

    @Test
    public void intersVideoShowsAndCloses() {
        start();
        // Unlike the reward video, the interstitial video is not ready right after start; its load
        // outcome only runs at the idle below.
        assertFalse(OppoAdSDK.getInstance().getIntersVideoFlag());
        idle(0);
        assertTrue(OppoAdSDK.getInstance().getIntersVideoFlag());
        OppoAdSDK.getInstance().showIntersVideo();
        idle(3000);
        assertTrue(events.containsAll(Arrays.asList("loaded 3", "show 3", "result 101 0", "closed 3")));
    }

    @Test
    public void pollingTheFlagsWhileAdsLoadLetsTheLoadsFinish() {
        // Each load takes 500 ms and a poll comes every 200 ms. A poll that restarted a pending
        // load would push its end past the next poll. The five polls span 1000 ms, enough for
        // every load to end once.
        MobAdManager.getInstance().setLoadMillis(500);
        start();
        for (int poll = 0; poll < 5; poll++) {
            MARGg.getInstance().getIntersFlag();
            OppoAdSDK.getInstance().getVideoFlag(activity);
            OppoAdSDK.getInstance().getIntersVideoFlag();
            idle(200);
        }
        assertTrue(events.containsAll(Arrays.asList("loaded 1", "loaded 2", "loaded 3")));
    }

    @Test
    public void foregroundAdShowsOnlyAfterAPause() {
        allowForegroundInters();
        start();
        // The first resume after start must not show the foreground interstitial; only a resume
        // that follows a pause does.
        MARSDK.getInstance().onResume();
        idle(200);
        assertNull(find("AD interstitial"));
        MARSDK.getInstance().onPause();
        MARSDK.getInstance().onResume();
        idle(200);
        assertTrue(shownTexts().contains("AD interstitial"));
    }

    @Test
    public void foregroundAdNeedsTheControl() {
        // These two settings alone, without what allowForegroundInters adds, must not let a pause
        // and resume show the interstitial.
        params.setProperty("MGG_INOUT_TYPE", "inters");
        params.setProperty("MGG_INTERS_ENABLE", "true");
        start();
        MARSDK.getInstance().onPause();
        MARSDK.getInstance().onResume();
        idle(200);
        assertNull(find("AD interstitial"));
    }

    @Test
    public void destroyStopsPendingAds() {
        start();
        MARGgPlatform.getInstance().showBanner(0);
        // onDestroy comes before idle lets the posted load outcome run, so no "loaded 0" may
        // follow.
        MARSDK.getInstance().onDestroy();
        idle(0);
        assertFalse(events.contains("loaded 0"));
    }
}
