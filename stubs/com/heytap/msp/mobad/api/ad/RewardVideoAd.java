package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. The video
 * plays through unless its close control is pressed first.
 */
public class RewardVideoAd extends StandInAd {

    private final Context context;
    private final IRewardVideoAdListener listener;
    private boolean ready = false;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * The RewardVideoAdParams are ignored here, whereas the heytap SDK applies them to the
     * request.
     */
    public void loadAd(RewardVideoAdParams params) {
        postLoad(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdSuccess();
            }
        }, new Failure() {
            @Override
            public void onFailed(String message) {
                listener.onAdFailed(ERROR_CODE, message);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        playFullScreen((Activity) context, "AD reward video", "Close", new Ended() {
            @Override
            public void onEnded(boolean playedThrough) {
                if (playedThrough) {
                    listener.onVideoPlayComplete();
                    listener.onReward();
                }
                listener.onVideoPlayClose(playedThrough ? PLAY_MILLIS : 0);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
            }
        });
    }
}
