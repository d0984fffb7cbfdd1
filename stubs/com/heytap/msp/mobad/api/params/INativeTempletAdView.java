package com.heytap.msp.mobad.api.params;

import android.view.View;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();
}
