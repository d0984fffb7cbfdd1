package com.heytap.msp.mobad.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in of the heytap ad SDK's entry point, for builds and tests; the game brings the real SDK.
 * It records the init and decides whether a load gets an ad. Nothing goes over the network.
 */
public class MobAdManager {

    private static MobAdManager instance;

    private String appId;
    private final Set<String> noFillPosIds = new HashSet<>();
    private long loadMillis = 0;

    public static MobAdManager getInstance() {
        if (instance == null) {
            instance = new MobAdManager();
        }
        return instance;
    }

    public void init(Context context, String appId, InitParams initParams) {
        // Only the app ID is kept here; the context and InitParams are ignored, whereas the heytap
        // SDK's init uses them to set itself up.
        this.appId = appId;
    }

    /** For tests: loads of this position ID fail with "no fill" until set back. */
    public void setNoFill(String posId, boolean noFill) {
        if (noFill) {
            noFillPosIds.add(posId);
        } else {
            noFillPosIds.remove(posId);
        }
    }

    /** For tests: how long a load takes, as over the network. */
    public void setLoadMillis(long loadMillis) {
        this.loadMillis = loadMillis;
    }

    public long getLoadMillis() {
        return loadMillis;
    }

    /** Why a load of posId fails, or null when it gets an ad. */
    public String loadError(String posId) {
        if (TextUtils.isEmpty(appId)) {
            return "sdk not inited";
        }
        if (TextUtils.isEmpty(posId)) {
            return "position id is empty";
        }
        return noFillPosIds.contains(posId) ? "no ad fill" : null;
    }
}
