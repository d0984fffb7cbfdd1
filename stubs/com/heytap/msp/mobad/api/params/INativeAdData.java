package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public interface INativeAdData {
    String getTitle();

    String getDesc();

    List<INativeAdFile> getImgFiles();

    List<INativeAdFile> getIconFiles();

    void onExposured(View view);

    void onAdClick(View view);
}
