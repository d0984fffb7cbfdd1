package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public interface INativeTempletAdListener {
    void onAdSuccess(List<INativeTempletAdView> adViews);

    void onAdFailed(NativeAdError error);

    void onAdClick(INativeTempletAdView adView);

    void onAdShow(INativeTempletAdView adView);

    void onAdClose(INativeTempletAdView adView);

    void onRenderSuccess(INativeTempletAdView adView);

    void onRenderFailed(NativeAdError error, INativeTempletAdView adView);
}
