/*
 * Shows one native ad in a container placed at OppoAdSDK's banner position, gated by
 * canShowBanner. Loads show only while the gate is open, and hideNativeAd closes it. The close
 * button only hides the view, so the gate stays open and checkBannerNative brings a fresh ad back.
 */
package com.torlavio.sdk.gg.oppo.nv;

import android.app.Activity;
import android.view.ViewGroup;

import com.torlavio.sdk.gg.oppo.OppoAdSDK;
import com.torlavio.sdk.utils.MARGgUtils;

/** The native banner, shown where the banner goes once it may show. */
public class NativeBanner extends NativeBase {

    private static NativeBanner instance;

    /**
     * Starts closed, so ads loaded in initNative stay hidden until setCanShowBanner.
     */
    private boolean canShowBanner = false;

    public static NativeBanner getInstance() {
        if (instance == null) {
            instance = new NativeBanner();
        }
        return instance;
    }

    public void initNative(Activity activity, String codeID) {
        ViewGroup container = MARGgUtils.generateBannerViewContainer(activity, OppoAdSDK.getInstance().getBannerPos());
        initView(activity, "native_banner", container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadNativeAd(codeID);
    }

    /**
     * True once initNative has run, because initView stores the activity.
     */
    public boolean getBannerInit() {
        return activity != null;
    }

    /** Lets the banner show: now if an ad is loaded, else as soon as one loads. */
    public void setCanShowBanner() {
        // The flag is set before show, so if no ad waits yet, onLoaded shows the next one when it
        // loads.
        canShowBanner = true;
        show();
    }

    @Override
    protected void onLoaded() {
        if (canShowBanner) {
            show();
        }
    }

    public void hideNativeAd() {
        // Clearing the flag stops a later load or check from showing the banner again.
        canShowBanner = false;
        hide();
    }

    /** When it may show and is not on screen, shows the loaded ad, or loads one. */
    public void checkBannerNative() {
        // When show() finds no waiting ad (for example after a close cleared it), reload runs, and
        // its onLoaded shows the new ad because the gate is still open.
        if (canShowBanner && !isShowing() && !show()) {
            reload();
        }
    }

    @Override
    protected void onClose() {
        hide();
    }
}
