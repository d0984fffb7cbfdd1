package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. A load gives
 * one ad whose image and icon are a plain picture in the app's cache; exposures and clicks are logged.
 */
public class NativeAd extends StandInAd {

    private final Context context;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() {
        postLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdSuccess(Collections.<INativeAdData>singletonList(new AdData(imageFile())));
            }
        }, new Failure() {
            @Override
            public void onFailed(String message) {
                listener.onAdFailed(new NativeAdError(ERROR_CODE, message), null);
            }
        });
    }

    private String imageFile() {
        File file = new File(context.getCacheDir(), "heytap-ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(new int[]{Color.rgb(0, 90, 160)}, 1, 1, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("heytap", "ad image not written", e);
        }
        return file.toURI().toString();
    }

    private class AdData implements INativeAdData, INativeAdFile {
        private final String url;

        AdData(String url) {
            this.url = url;
        }

        @Override
        public String getTitle() {
            return "AD " + posId;
        }

        @Override
        public String getDesc() {
            return "An ad of the heytap stand-in";
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.<INativeAdFile>singletonList(this);
        }

        @Override
        public List<INativeAdFile> getIconFiles() {
            return getImgFiles();
        }

        @Override
        public String getUrl() {
            return url;
        }

        /**
         * onExposured and onAdClick only write a debug log in this stub. In the heytap SDK, these
         * calls report the native ad's exposure and click.
         */
        @Override
        public void onExposured(View view) {
            Log.d("heytap", "exposure " + posId);
        }

        @Override
        public void onAdClick(View view) {
            Log.d("heytap", "click " + posId);
        }
    }
}
