package com.heytap.msp.mobad.api.listener;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public interface ISplashAdListener {
    void onAdShow();

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdDismissed();
}
