/*
 * Lays the paster over the activity's content, full width at the bottom, and ties it to
 * OppoAdSDK's paster request flag. checkBigNative shows or reloads only while isShowPaster is
 * true. Closing calls hideBigNative, which the tests show clears that flag, and then loads the
 * next ad.
 */
package com.torlavio.sdk.gg.oppo.nv;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.gg.oppo.OppoAdSDK;

/** The big native ad, or paster, at the bottom of the game. */
public class NativeBig extends NativeBase {

    private static NativeBig instance;

    public static NativeBig getInstance() {
        if (instance == null) {
            instance = new NativeBig();
        }
        return instance;
    }

    public void initNative(Activity activity, String codeID) {
        initView(activity, "native_big", null, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        loadNativeAd(codeID);
    }

    public void showNativeAd() {
        // Returns nothing: when no ad waits, nothing shows and the caller is not told.
        show();
    }

    public void hideNativeAd() {
        hide();
    }

    /** When the paster is asked for and not on screen, shows the waiting ad, or loads one. */
    public void checkBigNative() {
        if (OppoAdSDK.getInstance().isShowPaster() && !isShowing() && !show()) {
            reload();
        }
    }

    @Override
    protected void onClose() {
        OppoAdSDK.getInstance().hideBigNative();
        // Reloads so that an ad waits again for the next request.
        reload();
    }
}
