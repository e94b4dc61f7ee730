/*
 * Interstitial callbacks for the image gallery. Every callback except onAdClosed is empty, and
 * onAdClosed requests a fresh ad so the save and share buttons can show one again.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.ImageGalleryActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class GalleryAdListener extends AdListener {
    public final ImageGalleryActivity activity;
    public GalleryAdListener(ImageGalleryActivity activity) {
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

    public void onAdClicked() {
        
    }

    public void onAdClosed() {
        // A shown interstitial has to be loaded again before isLoaded() is true. The request is
        // tagged with AdIds.testDeviceId.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build();
        activity.interstitialAd.loadAd(adRequest);
    }
}
