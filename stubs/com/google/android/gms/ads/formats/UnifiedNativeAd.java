// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls. No ad is ever served; every load reports onAdFailedToLoad on the main looper.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract VideoController getVideoController();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
