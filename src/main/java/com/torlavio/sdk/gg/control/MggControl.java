/*
 * Keeps the ad control settings in one lazily created instance. parseSDKParams rewrites every
 * field on each call, so nothing from an earlier call lingers. A key that is absent gives 0, false
 * or null.
 */
package com.torlavio.sdk.gg.control;

import com.torlavio.sdk.SDKParams;

/** The ad control settings, read from the game's SDKParams at the start. */
public class MggControl {

    private static MggControl instance;

    /**
     * These defaults hold until parseSDKParams runs.
     */
    private int bannerCloseReload = 0;
    private boolean inOutControlPass = false;
    private String inOutType;
    private boolean splashEnable = false;
    private boolean intersEnable = false;
    private boolean nativeIntersEnable = false;

    public static MggControl getInstance() {
        if (instance == null) {
            instance = new MggControl();
        }
        return instance;
    }

    public void parseSDKParams(SDKParams params) {
        String reload = params.getString("MGG_BANNER_CLOSE_RELOAD");
        // The value is trimmed before parsing, so " 30 " gives 30. A non-numeric value throws
        // NumberFormatException.
        bannerCloseReload = reload == null ? 0 : Integer.parseInt(reload.trim());
        // Only "true", in any case, gives true; "yes" or "1" gives false.
        inOutControlPass = params.getBoolean("MGG_INOUT_CONTROL_PASS");
        // Null when the key is absent; there is no default type.
        inOutType = params.getString("MGG_INOUT_TYPE");
        splashEnable = params.getBoolean("MGG_SPLASH_ENABLE");
        intersEnable = params.getBoolean("MGG_INTERS_ENABLE");
        nativeIntersEnable = params.getBoolean("MGG_NATIVE_INTERS_ENABLE");
    }

    /** Seconds after a banner's close during which no new banner shows. */
    public int getBannerCloseReload() {
        return bannerCloseReload;
    }

    /** Whether a return-to-foreground ad may show at all. */
    public boolean getInOutControlPass() {
        return inOutControlPass;
    }

    /** Which return-to-foreground ad shows: splash, inters, nativeInters or nativeSplash. */
    public String getInOutType() {
        return inOutType;
    }

    public boolean getSplashEable() {
        return splashEnable;
    }

    public boolean getIntersEable() {
        return intersEnable;
    }

    public boolean getNativeIntersEable() {
        return nativeIntersEnable;
    }
}
