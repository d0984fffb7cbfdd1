package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public interface INativeAdListener {
    void onAdSuccess(List<INativeAdData> adDataList);

    void onAdFailed(NativeAdError error, INativeAdData adData);
}
