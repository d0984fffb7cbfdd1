/*
 * Keeps one lazily created SDK instance and the game's Activity, which the ad classes read through
 * getContext. init stores the activity first, parses the settings into MggControl and then
 * OppoAdSDK, initializes OppoAdSDK, and starts the splash when it is set to start automatically.
 * Lifecycle calls fan out to the callbacks in the order they were registered. Results go to one
 * listener, which a later setResultListener replaces.
 */
package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's start. The game's Activity calls init from its onCreate, and onPause, onResume,
 * onDestroy and onActivityResult from its own, which run every registered callback.
 */
public class MARSDK {

    /** The game's listener of results: 100 for a reward video, 101 when an interstitial closes. */
    public interface IResultListener {
        void onResult(int code, String msg);
    }

    private static MARSDK instance;

    /**
     * Bound to the main looper, so anything it posts runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Callbacks are appended, so one added twice runs twice per lifecycle call.
     */
    private final List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<>();
    private Activity context;
    private IResultListener resultListener;

    public static MARSDK getInstance() {
        if (instance == null) {
            instance = new MARSDK();
        }
        return instance;
    }

    public void init(Activity activity, SDKParams params) {
        // This must come first: showSplash, reached below, reads the context through MARGg.
        context = activity;
        // Settings are parsed before the OppoAdSDK init calls that follow.
        MggControl.getInstance().parseSDKParams(params);
        OppoAdSDK.getInstance().parseSDKParams(params);
        OppoAdSDK.getInstance().initWhenOnCreate();
        OppoAdSDK.getInstance().initAdForActivity();
        if (OppoAdSDK.getInstance().isSplashAuto()) {
            MARGg.getInstance().showSplash();
        }
    }

    public Activity getContext() {
        return context;
    }

    /**
     * Works only after init has stored the activity.
     */
    public Application getApplication() {
        return context.getApplication();
    }

    /**
     * On the main thread the runnable runs before this returns. From any other thread it is only
     * queued, so the caller cannot count on it having run.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallbacks.add(callback);
    }

    public void setResultListener(IResultListener listener) {
        resultListener = listener;
    }

    /**
     * A result with no listener set is dropped.
     */
    public void onResult(int code, String msg) {
        if (resultListener != null) {
            resultListener.onResult(code, msg);
        }
    }

    public void onPause() {
        for (ActivityCallbackAdapter callback : activityCallbacks) {
            callback.onPause();
        }
    }

    public void onResume() {
        for (ActivityCallbackAdapter callback : activityCallbacks) {
            callback.onResume();
        }
    }

    public void onDestroy() {
        for (ActivityCallbackAdapter callback : activityCallbacks) {
            callback.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityCallbackAdapter callback : activityCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
