package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public class InterstitialVideoAd extends StandInAd {

    private final Activity activity;
    private final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(posId);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        postLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        }, new Failure() {
            @Override
            public void onFailed(String message) {
                listener.onAdFailed(ERROR_CODE, message);
            }
        });
    }

    public void showAd() {
        playFullScreen(activity, "AD interstitial video", "Close", new Ended() {
            @Override
            public void onEnded(boolean playedThrough) {
                // Only onAdClose is called at the end, even after a full play. onVideoPlayComplete
                // is never called here, unlike the heytap SDK, which reports it when the video
                // finishes.
                listener.onAdClose();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
