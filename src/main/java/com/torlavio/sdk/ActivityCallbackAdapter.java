/*
 * Gives SDK parts a base to extend. MARSDK calls every registered instance from the game's
 * matching Activity method, so a subclass overrides only the hooks it needs.
 */
package com.torlavio.sdk;

import android.content.Intent;

/** Callbacks on the game's Activity lifecycle, doing nothing until overridden. */
public class ActivityCallbackAdapter {

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
