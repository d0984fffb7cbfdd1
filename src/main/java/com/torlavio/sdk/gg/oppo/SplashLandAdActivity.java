package com.torlavio.sdk.gg.oppo;

/** The landscape splash; the manifest sets its orientation. */
public class SplashLandAdActivity extends SplashPortAdActivity {
}
