/*
 * Holds what the native banner, paster and interstitial share. initView must run first:
 * loadNativeAd does nothing without the activity, and show needs the view. A load keeps the first
 * returned ad in adData. show binds that ad, makes the view visible and reports the exposure. An
 * ad counts as waiting only while adData is set and the view is hidden, so a hidden ad can show
 * again. The close button clears adData before the subclass's onClose, so a closed ad does not
 * return until a new load.
 */
package com.torlavio.sdk.gg.oppo.nv;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.torlavio.sdk.gg.oppo.OppoAdSDK;
import com.torlavio.sdk.log.Log;

import java.util.List;

/**
 * Loads one heytap native ad at a time and shows it in a view inflated by layout name. A position
 * ID setting may hold several IDs separated by ';': each load advances the index, a failure tries
 * the next ID until the list ends, and the next load after the end starts again at 0.
 */
abstract class NativeBase {

    /**
     * Non-null once initView has run; NativeBanner.getBannerInit reads it that way.
     */
    protected Activity activity;
    private View adView;
    private NativeAd nativeAd;
    private INativeAdData adData;
    private String codeID;
    private String[] ids;
    /**
     * Index of the next ID to load. It persists across loads, so successive loads walk through the
     * list.
     */
    private int idsIndex = 0;

    /** Inflates the layout hidden into parent, or over the activity's content when parent is null. */
    protected void initView(Activity activity, String layout, ViewGroup parent, ViewGroup.LayoutParams params) {
        this.activity = activity;
        // Layouts and views are looked up by name in the app's package, so the layout must contain
        // a view named native_close.
        adView = LayoutInflater.from(activity).inflate(getId(layout, "layout"), null);
        // Starts hidden, so nothing appears before a load and a show.
        adView.setVisibility(View.GONE);
        adView.setClickable(true);
        if (parent == null) {
            activity.addContentView(adView, params);
        } else {
            parent.addView(adView, params);
        }
        adView.findViewById(getId("native_close", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // adData is cleared first, so getNativeFlag is already false inside onClose.
                adData = null;
                onClose();
            }
        });
    }

    /** True while a loaded ad waits to be shown. */
    public boolean getNativeFlag() {
        // After show the view is visible and this is false. hide makes it true again with the same
        // adData.
        return adData != null && !isShowing();
    }

    public void loadNativeAd(String codeID) {
        // codeID is stored before the checks, so reload retries with it even when this call
        // returns early.
        this.codeID = codeID;
        if (activity == null || TextUtils.isEmpty(codeID)) {
            Log.e("MARSDK", "oppo native param is empty");
            return;
        }
        // "n1;n2" gives ["n1", "n2"]. Once the index reaches 2, it wraps back to 0 here.
        ids = codeID.split(";");
        if (idsIndex >= ids.length) {
            idsIndex = 0;
        }
        // Only one NativeAd is alive at a time; the previous one is released before the next is
        // created.
        if (nativeAd != null) {
            nativeAd.destroyAd();
        }
        Log.d("MARSDK", "oppo native load " + ids[idsIndex]);
        nativeAd = new NativeAd(activity, ids[idsIndex], new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> adDataList) {
                // The index advances on success too. With "b1;b2" the loads go b1, b2, then b1
                // again.
                idsIndex++;
                // An empty or null list leaves adData unchanged and calls no onLoaded.
                if (adDataList != null && adDataList.size() > 0) {
                    adData = adDataList.get(0);
                    onLoaded();
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError, INativeAdData data) {
                Log.e("MARSDK", "oppo native load failed: " + nativeAdError);
                idsIndex++;
                // A failure moves straight on to the next ID. With "n1;n2" and no fill on n1, n2
                // loads next. If the last ID fails, loading stops with the index at the list
                // length, and the next load wraps to 0.
                if (idsIndex < ids.length) {
                    loadNativeAd(codeID);
                }
            }
        });
        nativeAd.loadAd();
    }

    /** Loads again with the last position ID setting. */
    protected void reload() {
        loadNativeAd(codeID);
    }

    protected void onLoaded() {
    }

    protected abstract void onClose();

    /** Binds the loaded ad to the view, shows it and reports its exposure; false when none waits. */
    protected boolean show() {
        // Returns false when no ad waits or initView never ran.
        if (!getNativeFlag() || adView == null) {
            return false;
        }
        // The ad is captured so that a click reports the ad that was shown, even if adData changes
        // later.
        final INativeAdData data = adData;
        setText("native_title", data.getTitle());
        setText("native_desc", data.getDesc());
        loadImage("native_image", data.getImgFiles());
        loadImage("native_icon", data.getIconFiles());
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.onAdClick(view);
            }
        });
        // The view is visible before the exposure is reported.
        adView.setVisibility(View.VISIBLE);
        data.onExposured(adView);
        return true;
    }

    protected void hide() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    protected boolean isShowing() {
        return adView != null && adView.getVisibility() == View.VISIBLE;
    }

    /**
     * A layout without the named view simply goes without that text.
     */
    private void setText(String name, String text) {
        TextView view = adView.findViewById(getId(name, "id"));
        if (view != null) {
            view.setText(text);
        }
    }

    private void loadImage(String name, List<INativeAdFile> files) {
        ImageView view = adView.findViewById(getId(name, "id"));
        if (view != null && files != null && files.size() > 0) {
            // Only the first image file is used. The native_placeholder drawable is passed along
            // with it.
            OppoAdSDK.getInstance().loadImage(activity, files.get(0).getUrl(), view, getId("native_placeholder", "drawable"));
        }
    }

    /**
     * getIdentifier returns 0 when no resource has that name and type.
     */
    private int getId(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
