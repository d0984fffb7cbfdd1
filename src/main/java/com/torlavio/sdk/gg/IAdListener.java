/*
 * Receives ad events from the SDK. Every method gets the ad type, and onFailed also gets the
 * failure's code and message.
 */
package com.torlavio.sdk.gg;

/**
 * The game's listener of ad events. type is 0 banner, 1 template interstitial, 2 reward video and
 * 3 interstitial video.
 */
public interface IAdListener {

    void onLoaded(int type);

    void onShow(int type);

    void onClicked(int type);

    void onClosed(int type);

    void onReward(int type);

    void onFailed(int type, int code, String msg);
}
