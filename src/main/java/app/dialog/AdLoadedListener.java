package app.dialog;

import android.os.Build;
import android.widget.LinearLayout;

import com.jalvonex.puzzlesandgamesforkid.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final AdFragment fragment;

    public AdLoadedListener(AdFragment adFragment) {
        this.fragment = adFragment;
    }

    /**
     * Called when a native ad is loaded. Destroys the previous ad, populates the ad view
     * (only inflated on Android O and newer) and shows it in the ad placeholder.
     *
     * @param unifiedNativeAd The native ad that was loaded.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is destroyed before the new one replaces it in AdFragment.
        if (AdFragment.getNativeAd(fragment) != null) {
            AdFragment.getNativeAd(fragment).destroy();
        }
        AdFragment.setNativeAd(fragment, unifiedNativeAd);
        LinearLayout fl = fragment.rootView.findViewById(R.id.fl_adplaceholder);

        UnifiedNativeAdView adView = null;
        // The ad view is inflated only on Android O or newer; otherwise adView stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            adView = (UnifiedNativeAdView) fragment.getLayoutInflater().inflate(R.layout.ad_unified, null);
        }
        AdFragment.populateNativeAdView(fragment, unifiedNativeAd, adView);
        // Clears the placeholder so only the newest ad is shown.
        fl.removeAllViews();
        fl.addView(adView);
    }
}
