package com.heytap.msp.mobad.api.params;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public interface INativeAdFile {
    String getUrl();
}
