/*
 * Spreads the native interstitial across the whole activity content. Showing it hides the banner
 * and paster; closing it reports 101 and brings them back.
 */
package com.torlavio.sdk.gg.oppo.nv;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;

/** The native interstitial: a full-screen overlay over the game. */
public class NativeMore extends NativeBase {

    private static NativeMore instance;

    public static NativeMore getInstance() {
        if (instance == null) {
            instance = new NativeMore();
        }
        return instance;
    }

    public void initNative(Activity activity, String codeID) {
        initView(activity, "native_inters", null, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadNativeAd(codeID);
    }

    /** Shows the waiting ad over the game and hides banner, native banner and paster meanwhile. */
    public void showNativeAd() {
        if (show()) {
            // The banner and paster are hidden only when an ad actually showed, so a request with
            // nothing loaded leaves them on screen.
            OppoAdSDK.getInstance().hideBannerOrPaster();
        }
    }

    /** Like the other interstitials: result 101 "0", banner or paster restored, next ad loaded. */
    @Override
    protected void onClose() {
        hide();
        // The result reaches the game before the banner or paster reappears.
        MARSDK.getInstance().onResult(101, "0");
        OppoAdSDK.getInstance().showBannerOrPaster();
        // The reload makes getNativeIntersFlag true again once the next ad arrives.
        reload();
    }
}
