/*
 * Checks the native ads end to end through the SDK's public calls. The native interstitial hides
 * the banner and restores it on close, position IDs move past a no-fill, and the paster and native
 * banner follow their show, hide, close and check rules. A loaded ad appears as text "AD " plus
 * its position ID, and the heytap log tag records exposures and clicks.
 */
package com.torlavio.sdk;

import android.view.Gravity;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NativeAdsTest extends AdTestBase {

    /**
     * Looks for an exact message among the log entries under the tag "heytap".
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("heytap")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void nativeIntersShowsAfterPreloadAndItsCloseRestoresTheBanner() {
        params.setProperty("OPPO_AD_NATIVE_POS_ID", "n1");
        start();
        // The banner shows first, so the test can see the interstitial hide it.
        MARGgPlatform.getInstance().showBanner(0);
        idle(0);
        // True straight after start, because init already loaded n1.
        assertTrue(MARGg.getInstance().getNativeIntersFlag());
        MARGg.getInstance().showNativeInters();
        idle(0);
        assertTrue(shownTexts().contains("AD n1"));
        assertFalse(shownTexts().contains("AD banner"));
        int image = activity.getResources().getIdentifier("native_image", "id", activity.getPackageName());
        assertTrue(activity.findViewById(image).isShown());
        assertTrue(logged("exposure n1"));
        // False while the ad is on screen, since a waiting ad needs its view hidden.
        assertFalse(MARGg.getInstance().getNativeIntersFlag());

        // The close runs onClose: result 101 "0", the banner comes back, and the next ad loads.
        click("Close");
        assertTrue(events.contains("result 101 0"));
        assertNull(find("AD n1"));
        assertTrue(shownTexts().contains("AD banner"));
        // True again because the reload in onClose refilled adData.
        assertTrue(MARGg.getInstance().getNativeIntersFlag());
    }

    @Test
    public void nativeIdsRotateOnFailureAndClicksAreReported() {
        params.setProperty("OPPO_AD_NATIVE_POS_ID", "n1;n2");
        // n1 fails, the index moves to 1, and n2 loads at once.
        MobAdManager.getInstance().setNoFill("n1", true);
        start();
        MARGg.getInstance().showNativeInters();
        // The click below goes to the view two levels above n2's title, and the heytap log records
        // it.
        idle(0);
        ((View) find("AD n2").getParent().getParent()).performClick();
        assertTrue(logged("click n2"));
    }

    @Test
    public void pasterShowsHidesAndComesBackOnCheckAndAfterAnInters() {
        params.setProperty("OPPO_AD_BIG_NATIVE_POS_ID", "p1");
        start();
        // The paster ad was loaded during start, before any request.
        assertTrue(OppoAdSDK.getInstance().getBigNativeFlag(activity));
        MARGgPlatform.getInstance().showBigNative();
        assertEquals(Gravity.BOTTOM, gravityOf("AD p1"));
        // This hide keeps the request, so the check below shows the same ad again.
        OppoAdSDK.getInstance().hideBigNativeInSide();
        assertNull(find("AD p1"));
        OppoAdSDK.getInstance().checkBigNative();
        assertTrue(shownTexts().contains("AD p1"));
        // The template interstitial hides the paster, and its Close brings it back.
        MARGg.getInstance().showInters();
        assertNull(find("AD p1"));
        click("Close");
        assertTrue(shownTexts().contains("AD p1"));

        // This hide clears the request, so the check that follows shows nothing.
        OppoAdSDK.getInstance().hideBigNative();
        OppoAdSDK.getInstance().checkBigNative();
        assertNull(find("AD p1"));
    }

    @Test
    public void pasterCloseClearsTheRequestAndLoadsTheNext() {
        params.setProperty("OPPO_AD_BIG_NATIVE_POS_ID", "p1");
        start();
        MARGgPlatform.getInstance().showBigNative();
        // "x" is the paster's close button: its onClose clears the request and reloads.
        click("x");
        assertNull(find("AD p1"));
        assertFalse(OppoAdSDK.getInstance().isShowPaster());
        // True because the reload after the close filled a new ad.
        assertTrue(OppoAdSDK.getInstance().getBigNativeFlag(activity));
    }

    @Test
    public void nativeBannerShowsWhereTheBannerGoesOnlyAfterShowNativeBanner() {
        params.setProperty("OPPO_AD_NATIVE_BANNER_POS_ID", "nb1");
        start();
        // The ad loaded at start but stays hidden because the gate is still closed.
        assertNull(find("AD nb1"));
        OppoAdSDK.getInstance().showNativeBanner(activity);
        idle(0);
        // The container sits at the bottom, because the banner position is not 1.
        assertEquals(Gravity.BOTTOM, gravityOf("AD nb1"));
        OppoAdSDK.getInstance().hideNativeBanner();
        assertNull(find("AD nb1"));
        OppoAdSDK.getInstance().checkBannerNative();
        idle(0);
        // After hideNativeBanner, the check leaves it hidden, unlike after a close in the next
        // test.
        assertNull(find("AD nb1"));
    }

    @Test
    public void closedNativeBannerComesBackOnCheck() {
        params.setProperty("OPPO_AD_NATIVE_BANNER_POS_ID", "nb1");
        start();
        OppoAdSDK.getInstance().showNativeBanner(activity);
        idle(0);
        // The close hides the view but keeps the gate open, so the check reloads and shows a new
        // ad.
        click("x");
        assertNull(find("AD nb1"));
        OppoAdSDK.getInstance().checkBannerNative();
        idle(0);
        assertTrue(shownTexts().contains("AD nb1"));
    }
}
