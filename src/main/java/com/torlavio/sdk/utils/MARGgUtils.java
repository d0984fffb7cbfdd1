/*
 * Holds view helpers for ad placement: one adds a full-width container over the activity's
 * content, the other detaches a view.
 */
package com.torlavio.sdk.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MARGgUtils {

    /** Adds an empty container across the activity's content, at the top for pos 1, else at the bottom. */
    public static ViewGroup generateBannerViewContainer(Activity activity, int pos) {
        FrameLayout container = new FrameLayout(activity);
        // The container wraps its content's height. Any pos other than 1, such as 0 or 2, puts it
        // at the bottom.
        activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, pos == 1 ? Gravity.TOP : Gravity.BOTTOM));
        return container;
    }

    /** Empties view and takes it off its parent. */
    public static void destroySelf(View view) {
        // Children are removed first, so a container leaves nothing behind.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
        // A view that is already detached is left as it is.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
