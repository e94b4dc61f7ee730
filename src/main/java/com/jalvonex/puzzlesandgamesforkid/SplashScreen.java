package com.jalvonex.puzzlesandgamesforkid;

import app.listeners.AdIds;
import app.listeners.SplashAdListener;
import app.listeners.SplashLoadRunnable;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Displays the launch screen with a progress bar and loads an interstitial ad.
 */
public class SplashScreen extends Activity {
    /**
     * This is to track the progress.
     */
    public Handler handler = new Handler();
    public int progress = 0;
    public InterstitialAd launchScreenAd;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_scrren_main);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, AdIds.appId, null);

        //finding the progress bar
        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        progressBar.setMax(100);

        // Both drawables get the same tint, so the bar shows one colour in both indeterminate and
        // determinate mode.
        int progressColor = getResources().getColor(R.color.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        // Progress starts at 0 before the background thread is started, matching the bar's initial
        // value.
        progress = 0;
        loadInterstitialAd();

        // Advance the progress on a background thread so nothing blocks the splash
        // screen from showing and animating.
        new Thread(new SplashLoadRunnable(this)).start();
    }


    /**
     * This is to load the interstitialAd Ad.
     */
    public void loadInterstitialAd() {
        // A new ad object is created on each call, replacing any earlier one held in
        // launchScreenAd.
        launchScreenAd = new InterstitialAd(this);
        launchScreenAd.setAdUnitId(AdIds.secondaryAdUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdIds.testDeviceId)
                .build();
        launchScreenAd.loadAd(adRequest);
        launchScreenAd.setAdListener(new SplashAdListener(SplashScreen.this));
    }


    /**
     * This is to show the interstitialAd Ad.
     */
    public void showInterstitialAd() {
        // If the ad has not finished loading, nothing is shown and the call returns silently.
        if (launchScreenAd.isLoaded()) {
            launchScreenAd.show();
        }
    }

}
