package com.heytap.msp.mobad.api.listener;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public interface IInterstitialVideoAdListener {
    void onVideoPlayComplete();

    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick();
}
