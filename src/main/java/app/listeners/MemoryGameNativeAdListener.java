/*
 * Receives each loaded native ad for the memory game and stores it on the activity in place of the
 * previous one. It then shows the ad in the fl_adplaceholder layout. The view is filled by the
 * activity's static populateNativeAdView before it replaces the placeholder's children.
 */
package app.listeners;

import android.os.Build;
import android.widget.LinearLayout;

import com.jalvonex.puzzlesandgamesforkid.MemoryGameActivity;
import com.jalvonex.puzzlesandgamesforkid.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MemoryGameNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MemoryGameActivity activity;
    public MemoryGameNativeAdListener(MemoryGameActivity activity) {
        this.activity = activity;
    }
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The previous ad is destroyed before the new one is stored, so the activity holds only
        // the newest ad.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        LinearLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = null;
        // The ad view is inflated only on API 26 and up; below that no ad is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        }
        // The new ad stays stored on the activity even when no view is made to display it.
        if (adView == null) {
            return;
        }
        MemoryGameActivity.populateNativeAdView(activity, ad, adView);
        // Clearing the placeholder first means it holds at most this one ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
