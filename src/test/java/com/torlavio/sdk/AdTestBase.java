/*
 * Sets up SDK tests under Robolectric. Before each test it nulls the static singletons, including
 * Glide's and MobAdManager's, by reflection, so no state carries over. It then fills default
 * settings, which a test may extend before calling start. start builds a plain Activity, registers
 * listeners that append readable strings to events, runs init and idles once. The view helpers
 * walk the decor view for visible TextViews, which is how tests see what is on screen.
 */
package com.torlavio.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.heytap.msp.mobad.api.MobAdManager;
import com.torlavio.sdk.gg.IAdListener;
import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;
import com.torlavio.sdk.gg.oppo.nv.NativeBanner;
import com.torlavio.sdk.gg.oppo.nv.NativeBig;
import com.torlavio.sdk.gg.oppo.nv.NativeMore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the SDK as a game does and records what reaches the game. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    /**
     * Entries read like "show 0", "failed 2" or "result 101 0".
     */
    protected final List<String> events = new ArrayList<>();
    /**
     * Settings are read once, in init, so tests must add keys before calling start.
     */
    protected final Properties params = new Properties();
    protected Activity activity;

    @Before
    public void resetSingletons() throws Exception {
        // MobAdManager is reset too, so a test that sets no-fill on it must do so after this runs,
        // as NativeAdsTest does before start.
        for (Class<?> type : new Class<?>[]{OppoAdSDK.class, MARSDK.class, MggControl.class, MARGg.class,
                MARGgPlatform.class, NativeMore.class, NativeBig.class, NativeBanner.class, MobAdManager.class}) {
            setStatic(type, "instance");
        }
        // Glide keeps its instance in a static field named glide, which is cleared here the same
        // way.
        setStatic(Glide.class, "glide");
        params.setProperty("OPPO_AD_APP_ID", "app");
        params.setProperty("OPPO_AD_BANNER_POS_ID", "b1;b2");
        params.setProperty("OPPO_AD_POPUP_POS_ID", "i1");
        params.setProperty("OPPO_AD_VIDEO_POS_ID", "v1");
        // The defaults give the banner two IDs and the interstitial, video and interstitial video
        // one each. Native IDs are left for each test to add.
        params.setProperty("OPPO_AD_INTER_VIDEO_POS_ID", "iv1");
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared on that class itself. A missing field throws
        // and fails setup.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Settings that show the template interstitial when the game comes back to the foreground. */
    protected void allowForegroundInters() {
        params.setProperty("MGG_INOUT_CONTROL_PASS", "true");
        params.setProperty("MGG_INOUT_TYPE", "inters");
        params.setProperty("MGG_INTERS_ENABLE", "true");
    }

    /** The game's start: builds its activity, sets the listeners and calls MARSDK.init. */
    protected void start() {
        // A plain Activity forwards no lifecycle to MARSDK, so only direct calls drive the SDK.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        OppoAdSDK.getInstance().setListener(new IAdListener() {
            public void onLoaded(int type) { events.add("loaded " + type); }
            public void onShow(int type) { events.add("show " + type); }
            public void onClicked(int type) { events.add("clicked " + type); }
            public void onClosed(int type) { events.add("closed " + type); }
            public void onReward(int type) { events.add("reward " + type); }
            // Failures record only the type, dropping the code and message.
            public void onFailed(int type, int code, String msg) { events.add("failed " + type); }
        });
        MARSDK.getInstance().setResultListener(new MARSDK.IResultListener() {
            public void onResult(int code, String msg) { events.add("result " + code + " " + msg); }
        });
        MARSDK.getInstance().init(activity, new SDKParams(params));
        // Runs what init posted, so loads it started have finished before the test continues.
        idle(0);
    }

    protected static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the views on screen, in the order of the view tree. */
    protected List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : shownTextViews(activity.getWindow().getDecorView(), new ArrayList<TextView>())) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Walks depth-first, parents before children. isShown needs the view and all its ancestors
     * visible, so hidden ad views are skipped.
     */
    private static List<TextView> shownTextViews(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTextViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The last view on screen with this text, or null. */
    protected TextView find(String text) {
        TextView found = null;
        // Later matches overwrite earlier ones, so of two visible "Close" buttons, the one later
        // in tree order is returned.
        for (TextView view : shownTextViews(activity.getWindow().getDecorView(), new ArrayList<TextView>())) {
            if (view.getText().toString().equals(text)) {
                found = view;
            }
        }
        return found;
    }

    /** Clicks the last view on screen with this text, then runs what the click posted. */
    protected void click(String text) {
        find(text).performClick();
        // Idling runs anything the click posted before the next assertion.
        idle(0);
    }

    /** The gravity on the activity's content of the view that holds this text on screen. */
    protected int gravityOf(String text) {
        View view = find(text);
        // Climbs to the view added straight to the content frame, whose layout params are
        // FrameLayout's, as initView and generateBannerViewContainer set them.
        while (((View) view.getParent()).getId() != android.R.id.content) {
            view = (View) view.getParent();
        }
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }
}
