/*
 * Imitates a banner ad whose view's close control hides it; loadAd hands postLoad callbacks
 * reporting ready then show, or failure.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public class BannerAd extends StandInAd {

    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = adView(activity, "AD banner", "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adView.setVisibility(View.GONE);
                listener.onAdClose();
            }
        });
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        postLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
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
