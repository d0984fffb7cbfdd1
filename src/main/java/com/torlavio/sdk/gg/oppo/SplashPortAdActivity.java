/*
 * Builds the splash parameters from OppoAdSDK's title and description, with a 3000 ms fetch
 * timeout, and creates the heytap SplashAd for OppoAdSDK's splash position ID. Failure and
 * dismissal both go through finishSplash, so the caller gets the same result code either way.
 * Shows and clicks are only logged. The ad is released in onDestroy.
 */
package com.torlavio.sdk.gg.oppo;

import android.app.Activity;
import android.os.Bundle;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.torlavio.sdk.log.Log;

/**
 * Shows the heytap splash ad full screen, then finishes with result 1001 when the ad is dismissed
 * or fails to load. OppoAdSDK.showSplash starts it for request code 1001.
 */
public class SplashPortAdActivity extends Activity {

    private SplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OppoAdSDK.getInstance().hideStatusLan(this);
        // The fetch timeout is 3000 ms.
        SplashAdParams params = new SplashAdParams.Builder()
                .setFetchTimeout(3000)
                .setTitle(OppoAdSDK.getInstance().getSplashTitle())
                .setDesc(OppoAdSDK.getInstance().getSplashDesc())
                .build();
        // The ad is created in onCreate, so splashAd is set before onDestroy can use it.
        splashAd = new SplashAd(this, OppoAdSDK.getInstance().getSplashCodeID(), new ISplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d("MARSDK", "oppo splash ad show");
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.e("MARSDK", "oppo splash ad failed. code:" + code + " msg:" + msg);
                finishSplash();
            }

            @Override
            public void onAdClick() {
                Log.d("MARSDK", "oppo splash ad click");
            }

            @Override
            public void onAdDismissed() {
                finishSplash();
            }
        }, params);
    }

    private void finishSplash() {
        // setResult comes before finish so that the result is delivered to the caller.
        setResult(1001);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the activity's own teardown.
        splashAd.destroyAd();
        super.onDestroy();
    }
}
