package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;

/**
 * Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. The shared part
 * of the stand-in ads: callbacks come later on the main thread, and destroyAd drops those pending.
 */
public abstract class StandInAd {

    static final int ERROR_CODE = 10001;
    static final long PLAY_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    final String posId;

    StandInAd(String posId) {
        this.posId = posId;
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Posts the load's outcome: failed(message) when there is no ad for posId, else loaded. */
    void postLoad(final Runnable loaded, final Failure failed) {
        final String error = MobAdManager.getInstance().loadError(posId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    loaded.run();
                } else {
                    failed.onFailed(error);
                }
            }
        }, MobAdManager.getInstance().getLoadMillis());
    }

    /**
     * Only this ad's pending callbacks are dropped. That includes a showing full-screen view's end
     * timer, so such a view stays up until its close control is pressed. The heytap SDK's
     * destroyAd releases the ad itself.
     */
    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }

    /** A plain ad view: a coloured label that may be clicked, with a close control. */
    static FrameLayout adView(Context context, String label, String closeWord, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(0, 90, 160));
        text.setGravity(Gravity.CENTER);
        text.setMinHeight(150);
        text.setOnClickListener(onClick);
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText(closeWord);
        close.setOnClickListener(onClose);
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }

    /**
     * Shows a full-screen ad over the activity for PLAY_MILLIS, or until its close control is
     * pressed, then takes it away and tells ended whether it played through.
     */
    void playFullScreen(Activity activity, String label, String closeWord, Ended ended) {
        new FullScreen(activity, label, closeWord, ended);
    }

    private class FullScreen implements Runnable, View.OnClickListener {
        private final View view;
        private final Ended ended;

        FullScreen(Activity activity, String label, String closeWord, Ended ended) {
            this.ended = ended;
            view = adView(activity, label, closeWord, null, this);
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            handler.postDelayed(this, PLAY_MILLIS);
        }

        @Override
        public void run() {
            end(true);
        }

        @Override
        public void onClick(View v) {
            handler.removeCallbacks(this);
            end(false);
        }

        private void end(boolean playedThrough) {
            ((ViewGroup) view.getParent()).removeView(view);
            ended.onEnded(playedThrough);
        }
    }

    interface Failure {
        void onFailed(String message);
    }

    interface Ended {
        void onEnded(boolean playedThrough);
    }
}
