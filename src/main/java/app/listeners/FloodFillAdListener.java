/*
 * Interstitial callbacks for the flood-fill screen. Every callback except onAdClosed is empty, and
 * onAdClosed requests the next ad so one is ready to show again.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.FloodFillActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class FloodFillAdListener extends AdListener {
    public final FloodFillActivity activity;
    public FloodFillAdListener(FloodFillActivity activity) {
        this.activity = activity;
    }
    public void onAdLoaded() {
        
    }

    public void onAdFailedToLoad(int i) {
        
    }

    public void onAdOpened() {
        
    }

    public void onAdLeftApplication() {
        
    }

    public void onAdClosed() {
        // A shown interstitial must be loaded again before it can show. The new request goes to
        // the activity's own interstitialAd and is tagged with AdIds.testDeviceId.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build();
        activity.interstitialAd.loadAd(adRequest);
    }
    public void onAdClicked() {
        
    }
}
