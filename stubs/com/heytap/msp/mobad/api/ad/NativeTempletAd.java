package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;

/**
 * Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. A load gives
 * one template view, which reports onAdShow once, at the first layout that finds it on screen.
 */
public class NativeTempletAd extends StandInAd {

    private final Activity activity;
    private final INativeTempletAdListener listener;

    /**
     * adSize is ignored in this stub, whereas the heytap SDK sizes the template view by it.
     */
    public NativeTempletAd(Activity activity, String posId, Object adSize, INativeTempletAdListener listener) {
        super(posId);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        postLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdSuccess(Collections.<INativeTempletAdView>singletonList(new TemplateView()));
            }
        }, new Failure() {
            @Override
            public void onFailed(String message) {
                listener.onAdFailed(new NativeAdError(ERROR_CODE, message));
            }
        });
    }

    private class TemplateView implements INativeTempletAdView, View.OnClickListener {
        private final View view;

        TemplateView() {
            final INativeTempletAdView self = this;
            view = adView(activity, "AD interstitial", "Close", this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClose(self);
                }
            });
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view.isShown()) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        listener.onAdShow(self);
                    }
                }
            });
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void render() {
            final INativeTempletAdView self = this;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRenderSuccess(self);
                }
            });
        }

        @Override
        public void destroy() {
            destroyAd();
        }

        @Override
        public void onClick(View v) {
            listener.onAdClick(this);
        }
    }
}
