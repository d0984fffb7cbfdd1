/*
 * Routes the game's banner and paster requests to OppoAdSDK, taking the activity from
 * MARSDK.getContext. It therefore relies on MARSDK.init having run first.
 */
package com.torlavio.sdk.gg;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;

/** The banner and big native (paster) that the game asks for. */
public class MARGgPlatform {

    private static MARGgPlatform instance;

    public static MARGgPlatform getInstance() {
        if (instance == null) {
            instance = new MARGgPlatform();
        }
        return instance;
    }

    /** Shows the native banner when the game asked for it, else the banner at pos (1 top, else bottom). */
    public void showBanner(int pos) {
        if (OppoAdSDK.getInstance().isShowNativeBanner()) {
            OppoAdSDK.getInstance().showNativeBanner(MARSDK.getInstance().getContext());
        } else {
            OppoAdSDK.getInstance().showBanner(MARSDK.getInstance().getContext(), pos);
        }
    }

    public void showBigNative() {
        OppoAdSDK.getInstance().showBigNative();
    }

    /**
     * Passes the check on to OppoAdSDK, which decides whether a native banner should come back.
     */
    public void checkBannerNative() {
        OppoAdSDK.getInstance().checkBannerNative();
    }
}
