/*
 * Passes each full-screen request to OppoAdSDK, with MARSDK's stored activity wherever the call
 * needs one. It therefore works only after MARSDK.init has set that context.
 */
package com.torlavio.sdk.gg;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;

/** The full-screen ads that the game, or the return-to-foreground control, asks for. */
public class MARGg {

    private static MARGg instance;

    public static MARGg getInstance() {
        if (instance == null) {
            instance = new MARGg();
        }
        return instance;
    }

    public void showSplash() {
        OppoAdSDK.getInstance().showSplash(MARSDK.getInstance().getContext());
    }

    /**
     * Flag checks take the context; the show calls do not.
     */
    public boolean getIntersFlag() {
        return OppoAdSDK.getInstance().getIntersFlag(MARSDK.getInstance().getContext());
    }

    public void showInters() {
        OppoAdSDK.getInstance().showInters();
    }

    public boolean getNativeIntersFlag() {
        return OppoAdSDK.getInstance().getNativeIntersFlag(MARSDK.getInstance().getContext());
    }

    public void showNativeInters() {
        OppoAdSDK.getInstance().showNativeInters();
    }
}
