/*
 * Interstitial callbacks for the main screen. Every callback except onAdClosed is empty, and
 * onAdClosed loads the next ad so it is ready again.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class MainAdListener extends AdListener {
    public final MainActivity activity;
    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onAdLoaded() {
        
    }

    public void onAdFailedToLoad(int i) {
        
    }

    public void onAdOpened() {
        
    }

    public void onAdClicked() {
        
    }

    public void onAdLeftApplication() {
        
    }

    public void onAdClosed() {
        // A shown interstitial has to be loaded again before it can be shown. The request is
        // tagged with AdIds.testDeviceId.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build();
        activity.interstitialAd.loadAd(adRequest);
    }
}
