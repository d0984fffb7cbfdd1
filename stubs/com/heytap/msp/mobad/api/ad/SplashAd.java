package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. The splash
 * shows its title and description over the activity until it ends or its skip control is pressed.
 */
public class SplashAd extends StandInAd {

    public SplashAd(final Activity activity, String posId, final ISplashAdListener listener, final SplashAdParams params) {
        super(posId);
        postLoad(new Runnable() {
            @Override
            public void run() {
                playFullScreen(activity, params.getText(), "Skip", new Ended() {
                    @Override
                    public void onEnded(boolean playedThrough) {
                        listener.onAdDismissed();
                    }
                });
                listener.onAdShow();
            }
        }, new Failure() {
            @Override
            public void onFailed(String message) {
                listener.onAdFailed(ERROR_CODE, message);
            }
        });
    }
}
