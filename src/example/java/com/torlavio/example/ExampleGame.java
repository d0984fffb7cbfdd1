/*
 * Runs a sample game on the SDK under Robolectric. GameActivity fills a Properties with ad
 * settings, registers itself as both listeners and then calls MARSDK.init. It also forwards its
 * lifecycle calls, so the SDK's registered callbacks follow the game. run() builds the activity,
 * then asks in turn for a banner, an interstitial, the paster, a native interstitial and a reward
 * video. After each request it idles the main looper, so that posted work and listener output
 * print between the step labels. Nothing is asserted; the output is only printed.
 */
package com.torlavio.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.IAdListener;
import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Properties;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * An example game run under Robolectric, with the heytap stand-in of stubs/: its Activity starts the
 * SDK, forwards its lifecycle and prints what the listeners receive; run() asks for ads. It is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity implements IAdListener, MARSDK.IResultListener {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Properties settings = new Properties();
            settings.setProperty("OPPO_AD_APP_ID", "example-app");
            settings.setProperty("OPPO_AD_SPLASH_POS_ID", "splash-1");
            settings.setProperty("OPPO_AD_SPLASH_TITLE", "Example game");
            settings.setProperty("OPPO_AD_SPLASH_DESC", "Have fun");
            // With this set, run() finds the splash activity already started for a result when
            // setup returns.
            settings.setProperty("OPPO_AD_SPLASH_AUTO", "true");
            // Holds two IDs in one value, separated by ';', the same form the tests use for the
            // banner.
            settings.setProperty("OPPO_AD_BANNER_POS_ID", "banner-1;banner-2");
            settings.setProperty("OPPO_AD_POPUP_POS_ID", "inters-1");
            settings.setProperty("OPPO_AD_VIDEO_POS_ID", "video-1");
            settings.setProperty("OPPO_AD_NATIVE_POS_ID", "native-1");
            settings.setProperty("OPPO_AD_BIG_NATIVE_POS_ID", "paster-1");
            // Both listeners are registered before init, so anything init reports already has a
            // receiver.
            OppoAdSDK.getInstance().setListener(this);
            MARSDK.getInstance().setResultListener(this);
            MARSDK.getInstance().init(this, new SDKParams(settings));
        }

        @Override
        protected void onPause() {
            super.onPause();
            // Each forwarded call runs every callback registered through
            // MARSDK.setActivityCallback, in the order they were added.
            MARSDK.getInstance().onPause();
        }

        @Override
        protected void onResume() {
            super.onResume();
            MARSDK.getInstance().onResume();
        }

        @Override
        protected void onDestroy() {
            // The SDK callbacks run before super.onDestroy, while the activity is not yet torn
            // down.
            MARSDK.getInstance().onDestroy();
            super.onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Passes results, such as the splash's finish, on to the SDK callbacks.
            MARSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        /**
         * Each listener method only prints; type follows the numbering in IAdListener.
         */
        public void onLoaded(int type) { System.out.println("loaded, type " + type); }
        public void onShow(int type) { System.out.println("shown, type " + type); }
        public void onClicked(int type) { System.out.println("clicked, type " + type); }
        public void onClosed(int type) { System.out.println("closed, type " + type); }
        public void onReward(int type) { System.out.println("reward, type " + type); }
        public void onFailed(int type, int code, String msg) { System.out.println("failed, type " + type + ": " + code + " " + msg); }
        public void onResult(int code, String msg) { System.out.println("result " + code + " \"" + msg + "\""); }
    }

    /**
     * Prints the label, then advances the main looper's clock by millis and runs every task due by
     * then. With 0, only tasks already due run.
     */
    private static void play(String step, long millis) {
        System.out.println("-- " + step);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() {
        // setup() drives create, start and resume, so onCreate has already run MARSDK.init.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The label is built before play idles, so it reports the activity that init itself
        // started for a result.
        play("started; splash asked for: " + shadowOf(game).getNextStartedActivityForResult().intent.getComponent().getShortClassName(), 0);
        // Position 0 puts the banner at the bottom; only 1 means top.
        MARGgPlatform.getInstance().showBanner(0);
        play("banner at the bottom", 0);
        MARGg.getInstance().showInters();
        play("interstitial ready and shown: the banner hides while it is up", 0);
        OppoAdSDK.getInstance().showBigNative();
        play("paster shown: " + OppoAdSDK.getInstance().isShowPaster(), 0);
        // The native interstitial is asked for only once a loaded ad waits; otherwise this step
        // shows nothing.
        if (MARGg.getInstance().getNativeIntersFlag()) {
            MARGg.getInstance().showNativeInters();
        }
        play("native interstitial shown", 0);
        // Printed straight away without idling, so it reflects the state right after the previous
        // step.
        System.out.println("-- reward video ready: " + OppoAdSDK.getInstance().getVideoFlag(game));
        OppoAdSDK.getInstance().showVideo();
        // Idling 3000 ms lets delayed tasks posted within that time run, so the video's later
        // callbacks print here.
        play("reward video playing through", 3000);
    }
}
