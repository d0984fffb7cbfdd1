/*
 * Wraps the heytap mobile ad SDK behind one process-wide singleton that the host's ad layer calls
 * to preload, query, show and hide banners, template interstitials, reward videos and interstitial
 * videos, and that hands the three native formats to NativeBig, NativeMore and NativeBanner.
 * parseSDKParams must run first, since it fills the app id and the semicolon-separated slot id
 * lists; initSDK then runs once, and nearly every other entry point returns early until isInited()
 * is true. Banner, template interstitial, reward video and interstitial video each keep an index
 * into their id list that advances on every ready or failed load, so successive loads rotate
 * through the slots. Ad events go to allListener with a format code, and closes of full-screen ads
 * are also reported through MARSDK.onResult. The activity callbacks and isInoutControllerPass
 * decide whether returning to the foreground shows a splash or interstitial.
 */
package com.torlavio.sdk.gg.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.torlavio.sdk.ActivityCallbackAdapter;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.IAdListener;
import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.gg.oppo.nv.NativeBanner;
import com.torlavio.sdk.gg.oppo.nv.NativeBig;
import com.torlavio.sdk.gg.oppo.nv.NativeMore;
import com.torlavio.sdk.log.Log;
import com.torlavio.sdk.utils.MARGgUtils;

import java.util.List;

/**
 * A single shared instance holds all state, and SDK callbacks, Handler runnables and main-thread
 * posts all read and write these fields, so the flags below must stay consistent across those
 * paths.
 */
public class OppoAdSDK {

    /**
     * Passed to MobAdManager.init in initSDK; it must already be set by parseSDKParams when
     * initSDK runs.
     */
    private String appID;
    private String splashCodeID;
    private String splashTitle;
    private String splashDesc;
    /**
     * Compared case-insensitively with "landscape" in showSplash; any other value, null included,
     * selects the portrait splash activity.
     */
    private String splashOrientation;
    private boolean splashAuto;

    private boolean inited = false;

    /**
     * Raw configured banner slot string; bannerIds holds its pieces split on ";", so "a;b" gives
     * the two ids a and b.
     */
    private String bannerCodeID;
    private String[] bannerIds;
    /**
     * Position from the last showBanner call, reused by showBannerOrPaster when it restores a
     * hidden banner.
     */
    private int bannerPos = 0;
    /**
     * Index of the next banner id to load. sysBannerLoad wraps it back to 0 once it reaches the
     * end of bannerIds.
     */
    private int bannerIdsIndex = 0;

    private BannerAd bannerAd;


    private ViewGroup bannerAdContainer;

    /**
     * Time in milliseconds of the last banner close; showBannerAd refuses to load again until the
     * configured reload interval has passed.
     */
    private long bannerCloseTime = 0;


    private String popupCodeID;
    private String[] intersIds;
    /**
     * True only after a template interstitial has rendered; showInters and hideIntersTemp clear it
     * so one ad is not shown twice.
     */
    private boolean isLoadInters = false;
    /**
     * True while a template interstitial request is in flight, so getIntersFlag does not start a
     * second fetch.
     */
    private boolean isLoadingInters = false;
    private NativeTempletAd popupAd;
    private int intersIdsIndex = 0;

    /**
     * Mirrors mRewardVideoAd.isReady() after each getVideoFlag call and is also set directly by
     * the load callbacks.
     */
    private boolean isLoadVideo = false;
    private boolean isLoadingVideo = false;
    /**
     * Set when playback completes or the SDK grants the reward, and cleared in callBackPlayVideo
     * after the result is reported.
     */
    private boolean isReward = false;
    private RewardVideoAd mRewardVideoAd;
    private String rewardVideoCodeID;
    private String[] rewardVideoIds;
    private int rewardVideoIdsIndex = 0;

    /**
     * First view from the latest template interstitial load; destroyed before a newer one replaces
     * it.
     */
    private INativeTempletAdView mINativeTempletAdView;

    /**
     * Inner container of nativeTemplateView, looked up by resource name, that holds the rendered
     * template view.
     */
    private ViewGroup intersTempContainer;

    private String nativeCodeID;
    private String bigNativeCodeID;

    private String nativeBannerCodeID;


    /**
     * Lazily created by getInstance; there is no other way to obtain an instance.
     */
    private static OppoAdSDK instance;
    /**
     * Single receiver for ad events. The first argument is the format code used across this class:
     * 0 banner, 1 template interstitial, 2 reward video, 3 interstitial video.
     */
    private IAdListener allListener;


    /**
     * Touch coordinates for the banner swipe-up check. Each ACTION_DOWN sets all four.
     */
    float posX = 0, posY = 0, curPosX = 0, curPosY = 0;

    /**
     * Private so that getInstance is the only way to create the singleton.
     */
    private OppoAdSDK() {

    }

    /**
     * Lets the host set the flag that inoutControllerPass checks before it shows a
     * foreground-return ad.
     */
    public void setIsInoutControllerPass(Boolean isPass) {
        isInoutControllerPass = isPass;
    }

    /**
     * The interstitial video uses the same ready/loading/index pattern as the other formats, but
     * its fetch takes its Activity from MARSDK instead of a parameter.
     */
    private boolean intersVideoIsReady = false;
    private boolean intersVideoIsLoading = false;
    private int intersVideoIdsIndex = 0;
    private String intersVideoCodeID;
    private String[] intersVideoIds;
    private InterstitialVideoAd mInterstitialVideoAd;

    /**
     * Full-screen overlay inflated once and added to the activity's content. A template
     * interstitial is shown by making it visible, because the ad was already attached and rendered
     * during the fetch.
     */
    private View nativeTemplateView;

    /**
     * Set true once callBackPlayVideo has reported a result and cleared on the next fetchVideo.
     * This stops the video close and the landing-page close from both reporting the same playback.
     */
    private boolean isBackRet = false;

    /**
     * Creates the instance on first use, with no synchronization.
     */
    public static OppoAdSDK getInstance() {
        if (instance == null) {
            instance = new OppoAdSDK();
        }
        return instance;
    }

    /**
     * Reads every slot id from the host's SDKParams. The native, native banner and interstitial
     * video keys are optional: missing ones become "" (native, interstitial video) or fall back to
     * the native id (native banner).
     */
    public void parseSDKParams(SDKParams params) {
        appID = params.getString("OPPO_AD_APP_ID");
        splashCodeID = params.getString("OPPO_AD_SPLASH_POS_ID");
        splashTitle = params.getString("OPPO_AD_SPLASH_TITLE");
        splashDesc = params.getString("OPPO_AD_SPLASH_DESC");
        splashOrientation = params.getString("OPPO_AD_SPLASH_ORIENTATION");
        splashAuto = params.getBoolean("OPPO_AD_SPLASH_AUTO");
        bannerCodeID = params.getString("OPPO_AD_BANNER_POS_ID");
        // Each id list is split once here, and the fetch methods index into these arrays without
        // splitting again.
        bannerIds = bannerCodeID.split(";");

        popupCodeID = params.getString("OPPO_AD_POPUP_POS_ID");
        intersIds = popupCodeID.split(";");

        rewardVideoCodeID = params.getString("OPPO_AD_VIDEO_POS_ID");
        rewardVideoIds = rewardVideoCodeID.split(";");

        nativeCodeID = params.contains("OPPO_AD_NATIVE_POS_ID") ? params.getString("OPPO_AD_NATIVE_POS_ID") : "";
        bigNativeCodeID = params.getString("OPPO_AD_BIG_NATIVE_POS_ID");
        // Without its own key, the native banner shares the plain native slot id, so both formats
        // then request from the same slot.
        nativeBannerCodeID = params.contains("OPPO_AD_NATIVE_BANNER_POS_ID") ? params.getString("OPPO_AD_NATIVE_BANNER_POS_ID") : nativeCodeID;

        intersVideoCodeID = params.contains("OPPO_AD_INTER_VIDEO_POS_ID") ? params.getString("OPPO_AD_INTER_VIDEO_POS_ID") : "";
        intersVideoIds = intersVideoCodeID.split(";");
    }

    /**
     * Initializes the ad SDK once and registers the activity callbacks that drive destroy, resume
     * and foreground-return behavior. Any exception is logged and swallowed.
     */
    public void initSDK() {
        try {
            Log.d("MARSDK", "oppo ad sdk init begin...");


            if (inited == true) {
                Log.w("MARSDK", "ad sdk already inited");
                return;
            }
            // Set before MobAdManager.init, so a later call returns at the guard above even if
            // this init throws.
            inited = true;

            InitParams initParams = new InitParams.Builder()
                    .setDebug(false)
                    .build();
            MobAdManager.getInstance().init(MARSDK.getInstance().getApplication(), appID, initParams);

            // Lifecycle hooks for the host activity; onPause and onActivityResult toggle the
            // foreground-return flag, and onResume consumes it.
            MARSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {


                @Override
                public void onPause() {
                    // Leaving the app arms the foreground-return ad; showing any full-screen ad or
                    // returning from the splash disarms it again.
                    isInoutControllerPass = true;
                    Log.d("MARSDK", "oppo ad sdk pause");
                }

                @Override
                public void onResume() {
                    Log.d("MARSDK", "oppo ad sdk resume");
                    // Reapplies immersive fullscreen, because the system bars may reappear while
                    // the app is in the background.
                    hideStatusLan(MARSDK.getInstance().getContext());
                    // The foreground-return check runs 200 ms later on this thread's looper rather
                    // than inside onResume itself.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inoutControllerPass();
                        }
                    }, 200);

                }

                // Destroys each live ad object on activity destroy; the references are left in
                // place here, unlike the handler in initWhenOnCreate.
                @Override
                public void onDestroy() {

                    //销毁广告
                    if (bannerAd != null) {
                        bannerAd.destroyAd();
                    }

                    if (mInterstitialVideoAd != null) {
                        mInterstitialVideoAd.destroyAd();
                    }

                    if (popupAd != null) {
                        popupAd.destroyAd();
                    }

                    if (mRewardVideoAd != null) {
                        mRewardVideoAd.destroyAd();
                    }

                    super.onDestroy();
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    Log.d("MARSDK", "oppo ad sdk onActivityResult requestCode：" + requestCode + " resultCode" + resultCode);
                    // 1001 is the request code showSplash uses. When the splash activity also
                    // returns result 1001, the pass flag is cleared so the resume that follows
                    // does not show another foreground ad.
                    if (requestCode == 1001 && resultCode == 1001) {
                        isInoutControllerPass = false;
                    }
                    super.onActivityResult(requestCode, resultCode, data);
                }
            });

        } catch (Exception e) {

            Log.d("MARSDK", "oppo ad sdk Exception init end." + "appId:" + appID);
            e.printStackTrace();
        }
    }

    /**
     * Registers a destroy handler that also nulls the banner, template interstitial and reward
     * video references, then runs initSDK, which registers its own callback adapter.
     */
    public void initWhenOnCreate() {
        MARSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

            @Override
            public void onDestroy() {
                //销毁广告
                if (bannerAd != null) {
                    bannerAd.destroyAd();
                    bannerAd = null;
                }
                if (popupAd != null) {
                    popupAd.destroyAd();
                    popupAd = null;
                }
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.destroyAd();
                    mRewardVideoAd = null;
                }
            }
        });
        initSDK();
    }


    /**
     * =================================================初始化=================================================
     */

    public void initAdForActivity() {

        hideStatusLan(MARSDK.getInstance().getContext());
        if (!isInited()) {
            initSDK();
        }

        if (MARSDK.getInstance().getContext() != null) {
            fetchInters(MARSDK.getInstance().getContext());
            fetchVideo(MARSDK.getInstance().getContext());
            if (!TextUtils.isEmpty(nativeCodeID)) {
                NativeMore.getInstance().initNative(MARSDK.getInstance().getContext(), nativeCodeID);
            }
            if (!TextUtils.isEmpty(bigNativeCodeID)) {
                NativeBig.getInstance().initNative(MARSDK.getInstance().getContext(), bigNativeCodeID);
            }

        }
    }


    /**
     * =================================================位置控制=================================================
     */

    /**
     * 大原生是否在显示
     */
    private boolean isShowPaster = false;
    /**
     * banner是否在显示
     */
    private boolean isShowBanner = false;
    /**
     * 原生banner是否在显示
     */
    private boolean isShowNativeBanner = false;

    public boolean isShowPaster() {
        return isShowPaster;
    }

    public void setShowPaster(boolean showPaster) {
        isShowPaster = showPaster;
    }

    public boolean isShowBanner() {
        return isShowBanner;
    }

    public void setShowBanner(boolean showBanner) {
        isShowBanner = showBanner;
    }

    public boolean isShowNativeBanner() {
        return isShowNativeBanner;
    }

    public void setShowNativeBanner(boolean showNativeBanner) {
        isShowNativeBanner = showNativeBanner;
    }

    /**
     * Last position passed to showBanner, used when a hidden banner is restored.
     */
    public int getBannerPos() {
        return bannerPos;
    }


    /**
     * =================================================banner=================================================
     */

    public void showBanner(final Activity context, final int pos) {
        // Does nothing before initSDK; after that the wish to show a banner is recorded even if
        // the parameter check below fails, so showBannerOrPaster will try it again later.
        if (!isInited()) {
            return;
        }

        Log.e("MARSDK", "oppo sdk showBanner");
        OppoAdSDK.getInstance().setShowBanner(true);
        if (context == null || TextUtils.isEmpty(bannerCodeID) || bannerIds == null || bannerIds.length <= 0) {
            Log.e("MARSDK", "oppo  show banenr param is empty");
            return;
        }
        // Saved so a later restore puts the banner back at the same position.
        bannerPos = pos;
        MARSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a fresh container for the position; showBannerAd tears down the
                // previous container and adopts this one.
                showBannerAd(context, MARGgUtils.generateBannerViewContainer(context, pos));
            }
        });
    }

    public void showBannerAd(final Activity context, final ViewGroup containerView) {

        // Throttles reloads after a user close. For example, with a reload setting of 30 and a
        // close 10 s ago, 10000 < 30000 and the call returns without loading.
        if (System.currentTimeMillis() - bannerCloseTime < MggControl.getInstance().getBannerCloseReload() * 1000) {
            Log.e("MARSDK", "oppo banner close interval time");
            return;
        }
        try {
            MARSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Destroys the old banner ad and container before adopting the new container,
                    // so only one banner container stays attached.
                    if (bannerAd != null) {
                        bannerAd.destroyAd();
                        bannerAdContainer.removeAllViews();
                        bannerAd = null;
                    }

                    if (bannerAdContainer != null) {
                        MARGgUtils.destroySelf(bannerAdContainer);
                        bannerAdContainer = null;
                    }

                    bannerAdContainer = containerView;
                    bannerAdContainer.setVisibility(View.VISIBLE);

                    // Watches for a swipe up on the banner. The listener returns false, so touches
                    // still reach the ad view beneath.
                    bannerAdContainer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {


                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    posX = curPosX = motionEvent.getX();
                                    posY = curPosY = motionEvent.getY();
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    curPosX = motionEvent.getX();
                                    curPosY = motionEvent.getY();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    //向上滑动大于25px
                                    if (curPosY - posY < 0
                                            && (Math.abs(curPosY - posY) > 25)) {

                                        // Zeroing both values makes the difference 0, so another
                                        // UP without a fresh DOWN cannot trigger again.
                                        posY = 0;
                                        curPosY = 0;

                                        // Hands the swipe to the platform layer, which can route
                                        // it to checkBannerNative on the native banner.
                                        MARGgPlatform.getInstance().checkBannerNative();
                                    }
                                    break;
                            }
                            return false;
                        }
                    });

                    // The load runs inside the same main-thread runnable, after the new container
                    // is in place.
                    sysBannerLoad(context);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates a BannerAd for the current id, attaches its view to bannerAdContainer and starts the
     * load. On failure the listener chains to the next id.
     */
    public void sysBannerLoad(final Activity context) {
        if (context == null) {
            Log.e("MARSDK", " show banenr param is empty");
            return;
        }
        // Wraps a finished rotation: with 3 ids, an index of 3 goes back to 0.
        if (bannerIds != null && bannerIdsIndex >= bannerIds.length) {
            bannerIdsIndex = 0;
        }
        // Any earlier banner ad is destroyed before the reference is replaced.
        if (bannerAd != null) {
            bannerAd.destroyAd();
        }

        Log.e("MARSDK", "oppo bannerIdsIndex：" + bannerIdsIndex);
        bannerAd = new BannerAd(context, bannerIds[bannerIdsIndex]);

        bannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {

                if (allListener != null) {
                    allListener.onShow(0);
                }
            }

            @Override
            public void onAdFailed(String err) {

                // This one-argument failure variant only logs; rotation and listener reporting
                // happen in the (code, msg) variant below.
                Log.d("MARSDK", "oppo banner onAdFailed. msg:" + err);

            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d("MARSDK", "oppo banner onAdFailed. msg:" + msg);
                if (allListener != null) {
                    allListener.onFailed(0, code, msg);
                }
                // Retries with the next id only while ids remain. With 3 ids starting at 0, the
                // chain tries 0, 1 and 2 and then stops; the next sysBannerLoad wraps back to 0.
                bannerIdsIndex++;
                if (bannerIds != null && bannerIdsIndex < bannerIds.length) {
                    sysBannerLoad(context);
                }

            }

            @Override
            public void onAdClick() {

                if (allListener != null) {
                    allListener.onClicked(0);
                }
            }

            @Override
            public void onAdReady() {
                // Advancing after a success means the next banner load uses the following slot id,
                // spreading requests across all configured ids.
                bannerIdsIndex++;
                if (allListener != null) {
                    allListener.onLoaded(0);
                }

            }

            @Override
            public void onAdClose() {

                // Recorded for the reload interval check in showBannerAd.
                bannerCloseTime = System.currentTimeMillis();
                if (allListener != null) {
                    allListener.onClosed(0);
                }
            }

        });
        // The ad view is attached before loadAd, so the banner appears in place when the content
        // arrives.
        View adView = bannerAd.getAdView();
        if (bannerAdContainer != null) {
            bannerAdContainer.removeAllViews();
        }
        if (adView != null) {
            bannerAdContainer.addView(adView);

            Log.d("MARSDK", "oppo banner add view.");
        }

        bannerAd.loadAd();
    }


    /**
     * Clears the show-banner wish even before init, and only hides the container; the banner ad
     * object stays alive.
     */
    public void hideBanner() {
        Log.e("MARSDK", "oppo sdk hideBanner");
        OppoAdSDK.getInstance().setShowBanner(false);
        if (!isInited()) {
            return;
        }

        if (bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the banner for an overlaying ad without clearing isShowBanner, so showBannerOrPaster
     * can bring it back afterwards.
     */
    public void hideBannerInSide() {
        Log.e("MARSDK", "oppo sdk hideBannerInSide");
        if (!isInited()) {
            return;
        }
        if (bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * =================================================开屏=================================================
     */
    public void showSplash(Activity context) {
        // Launches the splash activity matching splashOrientation with a "gamestart" extra; the
        // result comes back through onActivityResult with request code 1001.
        Log.d("MARSDK", "showSplashAd called.");

        if (!isInited()) {
            return;
        }
        if (TextUtils.isEmpty(splashCodeID)) {
            Log.d("MARSDK", "showPlashAd failed. splashCodeID is empty");
            return;
        }

        // Disarms the foreground-return ad so that coming back from the splash does not
        // immediately show another one.
        isInoutControllerPass = false;


        Bundle bundle = new Bundle();
        bundle.putBoolean("gamestart", true);
        Intent intent;
        if ("landscape".equalsIgnoreCase(splashOrientation)) {
            intent = new Intent(context, SplashLandAdActivity.class);
            intent.putExtras(bundle);
            context.startActivityForResult(intent, 1001);
        } else {
            intent = new Intent(context, SplashPortAdActivity.class);
            intent.putExtras(bundle);
            // The portrait path also passes the bundle as activity start options, in addition to
            // the extras.
            context.startActivityForResult(intent, 1001, bundle);
        }

    }

    /**
     * =================================================模板插屏=================================================
     */
    public void showInters() {
        // Shows the template interstitial only when an ad has rendered and the overlay exists.
        // Showing means making the prepared overlay visible, clearing the ready flag and hiding
        // banners and the big native underneath.
        Log.d("MARSDK", "showPopupAd called.");
        try {


            if (!isInited()) {
                return;
            }

            if (popupAd != null && isLoadInters == true && nativeTemplateView != null) {

                isLoadInters = false;

                nativeTemplateView.setVisibility(View.VISIBLE);

                // Uses the InSide hide variants, so the show flags survive and hideIntersTemp can
                // restore the same ads on close.
                getInstance().hideBannerOrPaster();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current readiness. When neither ready nor loading, it starts a fetch on the main
     * thread, but this call still returns false.
     */
    public boolean getIntersFlag(final Activity context) {
        // A true result means an interstitial can be shown now; a false result may only mean that
        // a fetch has just been queued.
        Log.d("MARSDK", "getIntersFlag ================= " + isLoadInters);
        if (!isInited()) {
            return false;
        }

        if (isLoadInters == false && isLoadingInters == false) {
            MARSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    fetchInters(context);
                }
            });
        }

        return isLoadInters;
    }

    /**
     * Loads one template interstitial. The overlay is created on first use, the previous ad is
     * destroyed, and the new NativeTempletAd is requested. onAdSuccess attaches and renders the
     * first view, and only onRenderSuccess marks the ad ready.
     */
    public void fetchInters(final Activity context) {

        Log.d("MARSDK", "fetchInters called.");


        try {

            if (!isInited()) {
                return;
            }


            // The overlay is created before the parameter check, so it exists even when no
            // interstitial ids are configured.
            if (nativeTemplateView == null) {
                initIntersTempView(context);
            }

            if (context == null || TextUtils.isEmpty(popupCodeID) || intersIds == null || intersIds.length <= 0) {
                Log.e("MARSDK", "oppo inter param is empty");
                return;
            }
            Log.e("MARSDK", "oppo intersIdsIndex：" + intersIdsIndex);

            // Wraps the rotation index, as in the banner path.
            if (intersIdsIndex >= intersIds.length) {
                intersIdsIndex = 0;
            }

            if (popupAd != null) {
                popupAd.destroyAd();
                popupAd = null;
            }

            // Marks a request in flight and not ready, which is the state getIntersFlag uses to
            // avoid starting duplicates.
            isLoadInters = false;
            isLoadingInters = true;
            popupAd = new NativeTempletAd(context, intersIds[intersIdsIndex], null, new INativeTempletAdListener() {
                @Override
                public void onAdSuccess(List<INativeTempletAdView> iNativeTempletAdViewList) {
                    Log.d("MARSDK", "oppo popup ad onAdReady");
                    // Only the first template view of a successful load is used.
                    if (iNativeTempletAdViewList != null && iNativeTempletAdViewList.size() > 0) {
                        if (mINativeTempletAdView != null) {
                            mINativeTempletAdView.destroy();
                        }

                        // The inner container is made visible here while the outer overlay stays
                        // GONE until showInters, so the template renders off screen in advance.
                        if (intersTempContainer.getVisibility() != View.VISIBLE) {
                            intersTempContainer.setVisibility(View.VISIBLE);
                        }
                        if (intersTempContainer.getChildCount() > 0) {
                            intersTempContainer.removeAllViews();
                        }
                        mINativeTempletAdView = iNativeTempletAdViewList.get(0);
                        View templateView = mINativeTempletAdView.getAdView();
                        if (templateView != null) {

                            intersTempContainer.addView(templateView);

                            // Rendering completes asynchronously through onRenderSuccess or
                            // onRenderFailed below.
                            mINativeTempletAdView.render();
                        }

                    }
                }

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {

                    Log.e("MARSDK", "oppo popup ad failed.code：" + nativeAdError);
                    // A load failure ends the in-flight state and tries the next id; like the
                    // banner chain it stops at the end of the list instead of wrapping.
                    isLoadingInters = false;
                    if (allListener != null) {
                        allListener.onFailed(1, nativeAdError.getCode(), nativeAdError.getMsg());
                    }
                    intersIdsIndex++;
                    if (intersIds != null && intersIdsIndex < intersIds.length) {
                        fetchInters(context);
                    }
                }

                @Override
                public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
                    Log.d("MARSDK", "oppo popup ad onAdClick");
                    if (allListener != null) {
                        allListener.onClicked(1);
                    }
                    // A click closes the overlay just as onAdClose does, which also reports the
                    // close and queues the next fetch.
                    hideIntersTemp(MARSDK.getInstance().getContext());
                }

                @Override
                public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
                    Log.d("MARSDK", "oppo popup ad onAdShow");

                    if (allListener != null) {
                        allListener.onShow(1);
                    }
                }

                @Override
                public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
                    Log.d("MARSDK", "oppo popup ad closed");
                    hideIntersTemp(MARSDK.getInstance().getContext());

                }

                @Override
                public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
                    Log.d("MARSDK",
                            "oppo inter iNativeTempletAdView="
                                    + (iNativeTempletAdView != null ? iNativeTempletAdView : "null")
                    );
                    // The ad becomes showable only after rendering succeeds, and the index
                    // advances so the next fetch uses the next slot.
                    isLoadInters = true;
                    isLoadingInters = false;
                    intersIdsIndex++;
                    if (allListener != null) {
                        allListener.onLoaded(1);
                    }
                }

                @Override
                public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
                    Log.d("MARSDK",
                            "oppo inter onRenderFailed nativeAdError="
                                    + (nativeAdError != null ? nativeAdError.toString() : "null")
                                    + ",iNativeTempletAdView="
                                    + (iNativeTempletAdView != null ? iNativeTempletAdView : "null")
                    );
                    // A render failure is treated like a load failure: it is reported as format 1
                    // and the chain moves to the next id.
                    isLoadingInters = false;

                    if (allListener != null) {
                        allListener.onFailed(1, nativeAdError.getCode(), nativeAdError.getMsg());
                    }

                    intersIdsIndex++;
                    if (intersIds != null && intersIdsIndex < intersIds.length) {
                        fetchInters(context);
                    }

                }
            });
            // Starts the request; all later state changes happen in the listener above.
            popupAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the template interstitial. It hides the overlay and refetches after 1 s, reports
     * result code 101 with "0" and onClosed(1), then restores whichever banner or big native was
     * wanted before.
     */
    private void hideIntersTemp(final Activity context) {
        hideStatusLan(MARSDK.getInstance().getContext());
        if (nativeTemplateView != null) {
            nativeTemplateView.setVisibility(View.GONE);
        }
        // Cleared at once so getIntersFlag returns false until the refetched ad has rendered.
        isLoadInters = false;
        // The no-argument Handler posts to the current thread's Looper; the 1 s delay separates
        // the refetch from the close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchInters(context);
            }
        }, 1000);
        MARSDK.getInstance().onResult(101, "0");

        if (allListener != null) {
            allListener.onClosed(1);
        }

        getInstance().showBannerOrPaster();
    }

    /**
     * Inflates the activity_inters_temp layout by name at runtime and adds it over the activity's
     * content at full size. It starts GONE, and being clickable it consumes touches so they do not
     * reach the game beneath.
     */
    private void initIntersTempView(Activity activity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(MARSDK.getInstance().getContext());
        nativeTemplateView = inflater.inflate(MARSDK.getInstance().getContext().getResources().getIdentifier("activity_inters_temp", "layout", MARSDK.getInstance().getContext().getPackageName()), null);
        MARSDK.getInstance().getContext().addContentView(nativeTemplateView, params);

        nativeTemplateView.setVisibility(View.GONE);

        nativeTemplateView.setClickable(true);

        // The template container is also resolved by name, so the layout must define the
        // oppo_template_content id.
        intersTempContainer = nativeTemplateView.findViewById(MARSDK.getInstance().getContext().getResources().getIdentifier("oppo_template_content", "id", MARSDK.getInstance().getContext().getPackageName()));

    }

    /**
     * =================================================视频=================================================
     */

    public void showVideo() {
        // The foreground-return ad is disarmed even when no video is ready and nothing is shown.
        isInoutControllerPass = false;
        Log.d("MARSDK", "showRewardVideoAd called.");
        try {

            if (!isInited()) {
                return;
            }

            // Shows only a loaded video, and clears the ready flag first so a second call cannot
            // show the same ad again.
            if (mRewardVideoAd != null && isLoadVideo == true) {

                isLoadVideo = false;

                mRewardVideoAd.showAd();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Readiness is taken from mRewardVideoAd.isReady() rather than only the local flag. When not
     * ready and not loading, a load is started on the main thread.
     */
    public boolean getVideoFlag(final Activity context) {
        Log.d("MARSDK", "getVideoFlag ================= " + isLoadVideo);
        if (!isInited()) {
            return false;
        }
        // With no ad object the video cannot be ready; otherwise the SDK's own isReady() overrides
        // the local flag.
        if (mRewardVideoAd == null) {
            isLoadVideo = false;
        }

        if (mRewardVideoAd != null) {
            isLoadVideo = mRewardVideoAd.isReady();
        }


        if (isLoadVideo == false && isLoadingVideo == false) {

            MARSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    fetchVideo(context);
                }
            });
        }

        return isLoadVideo;
    }


    /**
     * Loads one reward video for the current rotation id with a 3 s fetch timeout. The listener
     * advances the rotation, records reward state, and reports the outcome once through
     * callBackPlayVideo when the video or its landing page closes.
     */
    public void fetchVideo(final Activity context) {
        Log.d("MARSDK", "loadRewardVideoAd called.");
        if (!isInited()) {
            return;
        }


        if (context == null || TextUtils.isEmpty(rewardVideoCodeID) || rewardVideoIds == null || rewardVideoIds.length <= 0) {
            Log.d("MARSDK", "oppo param is empty ");
            return;
        }
        Log.e("MARSDK", "oppo rewardVideoIdsIndex：" + rewardVideoIdsIndex);

        // Wraps the rotation index, as the other formats do.
        if (rewardVideoIdsIndex >= rewardVideoIds.length) {
            rewardVideoIdsIndex = 0;
        }
        try {
            if (mRewardVideoAd != null) {
                mRewardVideoAd.destroyAd();
                mRewardVideoAd = null;
            }
            isLoadVideo = false;
            isLoadingVideo = true;
            // Re-arms result reporting for the new ad, so its close or landing-page close can call
            // callBackPlayVideo.
            isBackRet = false;
            mRewardVideoAd = new RewardVideoAd(context, rewardVideoIds[rewardVideoIdsIndex], new IRewardVideoAdListener() {
                @Override
                public void onAdSuccess() {
                    Log.d("MARSDK", "oppo reward video ad load success.");
                    isLoadVideo = true;
                    isLoadingVideo = false;
                    // A successful load makes the video showable and moves the rotation to the
                    // next id.
                    rewardVideoIdsIndex++;
                    if (allListener != null) {
                        allListener.onLoaded(2);
                    }

                }

                @Override
                public void onAdFailed(String s) {

                    Log.e("MARSDK", "oppo reward video ad failed. " + s);
                    isLoadingVideo = false;


                }

                @Override
                public void onAdFailed(int code, String s) {
                    Log.e("MARSDK", "oppo reward video ad failed. " + s);
                    isLoadingVideo = false;
                    if (allListener != null) {
                        allListener.onFailed(2, code, s);
                    }
                    // Retries with the next id until the end of the list is reached, then stops
                    // without wrapping.
                    rewardVideoIdsIndex++;
                    if (rewardVideoIds != null && rewardVideoIdsIndex < rewardVideoIds.length) {
                        fetchVideo(context);
                    }

                }

                @Override
                public void onAdClick(long l) {

                    if (allListener != null) {
                        allListener.onClicked(2);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    Log.d("MARSDK", "reward video begin play");
                }

                @Override
                public void onVideoPlayComplete() {
                    Log.d("MARSDK", "reward video end play");
                    // Finishing playback counts as earning the reward even if onReward never
                    // fires.
                    isReward = true;
                }

                @Override
                public void onVideoPlayError(String s) {
                    Log.e("MARSDK", "oppo reward video ad play failed. " + s);

                    // A playback error reports a failed result ("0") right away.
                    callBackPlayVideo(false);
                }

                @Override
                public void onVideoPlayClose(long l) {
                    Log.d("MARSDK", "reward video close");
                    // Disarms the foreground-return ad, so closing the video does not trigger
                    // another ad on resume.
                    isInoutControllerPass = false;
                    // Returns early if this playback's result was already reported, for example by
                    // a landing-page close that came first.
                    if (isBackRet == true) return;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchVideo(context);
                        }
                    }, 1000);
                    // Reports "1" if onVideoPlayComplete or onReward set isReward before the
                    // close, otherwise "0".
                    callBackPlayVideo(isReward);
                }

                @Override
                public void onLandingPageOpen() {
                    Log.d("MARSDK", "reward video landing page open");
                }

                @Override
                public void onLandingPageClose() {
                    Log.d("MARSDK", "reward video landing page close");
                    // Same handling as onVideoPlayClose; whichever close arrives first reports the
                    // result, and isBackRet stops the second.
                    isInoutControllerPass = false;
                    if (isBackRet == true) return;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchVideo(context);
                        }
                    }, 1000);
                    callBackPlayVideo(isReward);
                }

                @Override
                public void onReward(Object... objects) {
                    // The reward callback sets isReward, so a later close reports success, and it
                    // also notifies the listener with format 2.
                    isReward = true;
                    Log.d("MARSDK", "reward video onReward called in oppo");

                    if (allListener != null) {
                        allListener.onReward(2);
                    }

                }


            });

            // The 3000 ms timeout bounds how long a single fetch may take before a failure
            // callback arrives.
            RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                    .setFetchTimeout(3000l)
                    .build();
            mRewardVideoAd.loadAd(rewardVideoAdParams);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Reports a finished reward video once. It resets the ready and reward flags and sets
     * isBackRet, then calls onResult(100, "1") when rewarded and onResult(100, "0") otherwise,
     * followed by onClosed(2).
     */
    public void callBackPlayVideo(boolean resultCode) {
        Log.d("MARSDK", "showVideoFlag ================= ");
        isLoadVideo = false;
        isReward = false;
        isBackRet = true;
        String code = "0";
        if (resultCode) {
            code = "1";
        }

        MARSDK.getInstance().onResult(100, code);

        if (allListener != null) {
            allListener.onClosed(2);
        }
    }

    /**
     * =================================================大原生(贴片)=================================================
     */
    public boolean getBigNativeFlag(Activity activity) {
        // Readiness comes from NativeBig. When it is not ready, a load is queued on the main
        // thread on every call, because no loading flag is checked here.
        Log.d("MARSDK", "getBigNativeFlag ================= ");
        if (!isInited()) {
            return false;
        }
        if (NativeBig.getInstance().getNativeFlag()) {
            return true;
        }

        MARSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {

                NativeBig.getInstance().loadNativeAd(bigNativeCodeID);
            }
        });
        return false;
    }

    public void showBigNative() {
        Log.d("MARSDK", "oppo sdk showBigNative ================= ");
        // The wish to show the big native is recorded even before init, so showBannerOrPaster can
        // bring it back later.
        OppoAdSDK.getInstance().setShowPaster(true);

        if (!isInited()) {
            return;
        }
        NativeBig.getInstance().showNativeAd();
    }

    public void hideBigNative() {
        Log.d("MARSDK", "oppo sdk hideBigNative ================= ");
        // Clears the wish as well as hiding the ad, unlike hideBigNativeInSide.
        OppoAdSDK.getInstance().setShowPaster(false);
        if (!isInited()) {
            return;
        }
        NativeBig.getInstance().hideNativeAd();
    }

    public void hideBigNativeInSide() {
        // Hides the big native for an overlaying ad while keeping isShowPaster, so it can be
        // restored on close.
        Log.d("MARSDK", "oppo sdk hideBigNativeInSide ");

        if (!isInited()) {
            return;
        }

        NativeBig.getInstance().hideNativeAd();
    }

    public void checkBigNative() {
        // Passes the check to NativeBig once the SDK is initialized.
        Log.d("MARSDK", "checkBigNative ================= ");
        if (!isInited()) {
            return;
        }
        NativeBig.getInstance().checkBigNative();
    }


    /**
     * =================================================原生插屏=================================================
     */

    public boolean getNativeIntersFlag(Activity activity) {
        // Same pattern as getBigNativeFlag, using NativeMore and the plain native slot id.
        Log.d("MARSDK", "getNativeIntersFlag ================= ");

        if (!isInited()) {
            return false;
        }
        if (NativeMore.getInstance().getNativeFlag()) {
            return true;
        }
        MARSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {

                NativeMore.getInstance().loadNativeAd(nativeCodeID);
            }
        });
        return false;
    }

    public void showNativeInters() {
        // Showing is left entirely to NativeMore, which decides whether an ad is available.
        Log.d("MARSDK", "showNative ================= ");
        if (!isInited()) {
            return;
        }
        NativeMore.getInstance().showNativeAd();
    }

    /**
     * =================================================原生banner=================================================
     */
    public void showNativeBanner(Activity activity) {


        // Not gated on init. The first call initializes NativeBanner with nativeBannerCodeID, and
        // each call then tells it that a banner may be shown.
        Log.d("MARSDK", "oppo sdk  showNativeBanner ================= ");
        OppoAdSDK.getInstance().setShowNativeBanner(true);
        if (!NativeBanner.getInstance().getBannerInit()) {
            NativeBanner.getInstance().initNative(activity, nativeBannerCodeID);
        }
        NativeBanner.getInstance().setCanShowBanner();

    }

    public void hideNativeBanner() {
        Log.d("MARSDK", "oppo sdk hideNativeBanner ================= ");
        // Clears the wish to show the native banner as well as hiding it.
        OppoAdSDK.getInstance().setShowNativeBanner(false);
        NativeBanner.getInstance().hideNativeAd();
    }

    public void hideNativeBannerInSide() {
        // Hides without touching isShowNativeBanner, so the native banner can be restored after an
        // overlay closes.
        Log.d("MARSDK", "oppo sdk hideNativeBannerInSide ================= ");
        NativeBanner.getInstance().hideNativeAd();
    }

    public void checkBannerNative() {
        // Reached from the banner swipe-up check through the platform layer.
        Log.d("MARSDK", "checkBannerNative ================= ");
        if (!isInited()) {
            return;
        }
        NativeBanner.getInstance().checkBannerNative();
    }
    /**
     * =================================================插屏视频=================================================
     */
    public void showIntersVideo() {
        // If an interstitial video is ready it is shown on the main thread and its ready flag
        // cleared; otherwise only a fetch starts, and this call shows nothing.
        isInoutControllerPass = false;
        if (intersVideoIsReady && mInterstitialVideoAd != null) {

            MARSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {


                    intersVideoIsReady = false;
                    mInterstitialVideoAd.showAd();
                }
            });

        } else {
            fetchInterVideo();
        }
    }

    public boolean getIntersVideoFlag() {
        // Starts a fetch directly when neither ready nor loading; fetchInterVideo itself posts the
        // actual loadAd to the main thread.
        if (!intersVideoIsReady && !intersVideoIsLoading) {
            fetchInterVideo();
        }
        Log.e("MARSDK", " oppo  inter video isReady：" + intersVideoIsReady);
        return intersVideoIsReady;
    }

    /**
     * Builds a new InterstitialVideoAd for the current rotation id on MARSDK's Activity and posts
     * loadAd to the main thread. Readiness, rotation and close reporting happen in the listener.
     */
    public void fetchInterVideo() {

        if (!isInited()) {
            return;
        }

        if (MARSDK.getInstance().getContext() == null || TextUtils.isEmpty(intersVideoCodeID) || intersVideoIds == null || intersVideoIds.length <= 0) {
            Log.e("MARSDK", "oppo inter video param is empty");
            return;
        }
        Log.e("MARSDK", "oppo intersVideoIdsIndex：" + intersVideoIdsIndex);

        // Wraps the rotation index, as the other formats do.
        if (intersVideoIdsIndex >= intersVideoIds.length) {
            intersVideoIdsIndex = 0;
        }
        // The previous ad is destroyed; the reference is replaced just below.
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
        }
        // Set before the request exists so getIntersVideoFlag will not start a second fetch in the
        // meantime.
        intersVideoIsLoading = true;
        mInterstitialVideoAd = new InterstitialVideoAd(MARSDK.getInstance().getContext(),
                intersVideoIds[intersVideoIdsIndex], new IInterstitialVideoAdListener() {
            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onAdReady() {
                Log.e("MARSDK", "oppo inter video load success");
                intersVideoIsReady = true;
                intersVideoIsLoading = false;
                // Ready to show, and the next fetch will use the following slot id.
                intersVideoIdsIndex++;
                if (allListener != null) {
                    allListener.onLoaded(3);
                }

            }

            @Override
            public void onAdClose() {
                // Disarms the foreground-return ad, queues the next load 1 s later, and reports
                // the close.
                isInoutControllerPass = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchInterVideo();
                    }
                }, 1000);
                interVideoCallback();
            }

            @Override
            public void onAdShow() {

                if (allListener != null) {
                    allListener.onShow(3);
                }

            }

            @Override
            public void onAdFailed(String s) {
                Log.e("MARSDK", "oppo inter video load error msg：" + s);
                // This failure variant clears both flags but neither rotates nor notifies the
                // listener.
                intersVideoIsReady = false;
                intersVideoIsLoading = false;
            }

            @Override
            public void onAdFailed(int code, String s) {
                Log.e("MARSDK", "oppo inter video load error msg：" + s + " ,code:"+code);
                intersVideoIsReady = false;
                intersVideoIsLoading = false;
                if (allListener != null) {
                    allListener.onFailed(3, code, s);
                }
                // Tries the next id until the list is exhausted, then stops without wrapping.
                intersVideoIdsIndex++;
                if (intersVideoIds != null && intersVideoIdsIndex < intersVideoIds.length) {
                    fetchInterVideo();
                }
            }

            @Override
            public void onAdClick() {

                if (allListener != null) {
                    allListener.onClicked(3);
                }
            }
        });

        MARSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The ready flag is cleared again on the main thread right before the load starts.
                intersVideoIsReady = false;
                mInterstitialVideoAd.loadAd();
            }
        });

    }

    /**
     * Interstitial video closes use the same result code 101 with "0" as template interstitial
     * closes, and onClosed with format 3.
     */
    private void interVideoCallback() {
        MARSDK.getInstance().onResult(101, "0");
        if (allListener != null) {
            allListener.onClosed(3);
        }
    }

    /**
     * Hides all three bottom or overlay ads with the InSide variants, keeping their show flags for
     * showBannerOrPaster.
     */
    public void hideBannerOrPaster() {
        OppoAdSDK.getInstance().hideBannerInSide();
        OppoAdSDK.getInstance().hideNativeBannerInSide();
        OppoAdSDK.getInstance().hideBigNativeInSide();
    }

    /**
     * Same as hideBannerOrPaster but leaves the big native visible.
     */
    public void hideBannerOrNaitveBanner() {
        OppoAdSDK.getInstance().hideBannerInSide();
        OppoAdSDK.getInstance().hideNativeBannerInSide();
    }

    public void showBannerOrPaster() {
        // Restores what was wanted before a full-screen ad. The big native wins if it is wanted
        // and ready; note that getBigNativeFlag queues a load when it is not. Otherwise a banner
        // is shown again at the saved position if either banner type is wanted.
        Log.e("MARSDK", "oppo sdk  showBannerOrPaster" + OppoAdSDK.getInstance().isShowPaster());
        if (OppoAdSDK.getInstance().isShowPaster() && OppoAdSDK.getInstance().getBigNativeFlag(MARSDK.getInstance().getContext())) {
            Log.e("MARSDK", "oppo sdk showaster");
            MARGgPlatform.getInstance().showBigNative();
            return;
        }

        Log.e("MARSDK", OppoAdSDK.getInstance().isShowBanner() + "oppo sdk  banner" + OppoAdSDK.getInstance().isShowNativeBanner());
        if (OppoAdSDK.getInstance().isShowBanner() || OppoAdSDK.getInstance().isShowNativeBanner()) {
            Log.e("MARSDK", "oppo sdk showBanner");
            MARGgPlatform.getInstance().showBanner(OppoAdSDK.getInstance().getBannerPos());
        }
    }


    /**
     * =================================================切回前台广告=================================================
     */

    private boolean isInoutControllerPass = false;

    /**
     * Runs 200 ms after each resume. It does nothing unless the remote control enables
     * foreground-return ads, names a type, and the pass flag was armed by onPause and not disarmed
     * by a full-screen ad or splash since. Then it shows the configured format.
     */
    public void inoutControllerPass() {
        if (!MggControl.getInstance().getInOutControlPass()) {
            Log.d("MARSDK", "inout not limit ");
            return;
        }
        if (TextUtils.isEmpty(MggControl.getInstance().getInOutType())) {
            Log.d("MARSDK", "inout type is empty ");
            return;
        }
        if (isInoutControllerPass == false) {
            Log.d("MARSDK", " back type not allow ");
            return;
        }

        //开屏
        if (MggControl.getInstance().getInOutType().equals("splash")) {
            if (MggControl.getInstance().getSplashEable()) {
                // A splash is shown only when the control also enables splashes.
                MARGg.getInstance().showSplash();
            }
        } else if (MggControl.getInstance().getInOutType().equals("inters")) {
            if (MggControl.getInstance().getIntersEable()) {
                // The interstitial is shown only if already loaded; a false flag call just queues
                // a load for next time.
                if (MARGg.getInstance().getIntersFlag()) {
                    MARGg.getInstance().showInters();
                }
            }
        } else if (MggControl.getInstance().getInOutType().equals("nativeInters")) {
            if (MggControl.getInstance().getNativeIntersEable()) {
                if (MARGg.getInstance().getNativeIntersFlag()) {
                    MARGg.getInstance().showNativeInters();
                }
            }
        } else if (MggControl.getInstance().getInOutType().equals("nativeSplash")) {

        }
    }

    public String getSplashCodeID() {
        return splashCodeID;
    }

    public String getSplashTitle() {
        return splashTitle;
    }

    public String getSplashDesc() {
        return splashDesc;
    }

    public boolean isSplashAuto() {
        return splashAuto;
    }

    public boolean isInited() {
        // Set at the start of initSDK, before the SDK's own init runs.
        return inited;
    }


    public void setListener(IAdListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        allListener = listener;
    }

    public IAdListener getListener() {
        return allListener;
    }


    public void hideStatusLan(Activity activity) {
        // Puts the Activity into sticky immersive fullscreen, hiding the status and navigation
        // bars, and on API 28 and above lets content extend into the short-edge display cutout. It
        // is reapplied on resume and after ads close, since either can bring the bars back.
        if (activity == null) {
            return;
        }
        // 无状态栏
        View decorView = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY lets the bars reappear briefly on a swipe and then hide again on their
        // own; the LAYOUT flags keep the content size stable while they do.
        int options = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(options);

        /**
         * 刘海屏区域显示内容
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Display cutout modes exist only from Android P, hence the version check.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * =================================================图片加载=================================================
     */


    public void loadImage(final Activity activity, String url, ImageView img, int errorResId) {
        // Glide ties the request to the Activity's lifecycle; the same resource serves as
        // placeholder while loading and as the image on error.
        Glide.with(activity).load(url).error(errorResId).placeholder(errorResId).into(img);

    }

}
