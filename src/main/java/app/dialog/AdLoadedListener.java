package app.dialog;

import app.kids.core.fragments.HomeFragment;

import android.os.Build;
import android.widget.LinearLayout;

import com.jalvonex.puzzlesandgamesforkid.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final HomeFragment fragment;

    public AdLoadedListener(HomeFragment adFragment) {
        this.fragment = adFragment;
    }

    /**
     * Called when a native ad is loaded. Destroys the previous ad, populates the ad view
     * (only inflated on Android O and newer, so older versions show none) and shows it in the ad
     * placeholder.
     *
     * @param unifiedNativeAd The native ad that was loaded.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is destroyed before the new one replaces it in HomeFragment.
        if (fragment.nativeAd != null) {
            fragment.nativeAd.destroy();
        }
        fragment.nativeAd = unifiedNativeAd;
        LinearLayout fl = fragment.rootView.findViewById(R.id.fl_adplaceholder);

        UnifiedNativeAdView adView = null;
        // The ad view is inflated only on Android O or newer; below that no ad is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            adView = (UnifiedNativeAdView) fragment.getLayoutInflater().inflate(R.layout.ad_unified, null);
        }
        if (adView == null) {
            return;
        }
        HomeFragment.populateNativeAdView(fragment, unifiedNativeAd, adView);
        // Clears the placeholder so only the newest ad is shown.
        fl.removeAllViews();
        fl.addView(adView);
    }
}
