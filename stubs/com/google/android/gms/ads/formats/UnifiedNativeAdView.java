// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls. No ad is ever served; every load reports onAdFailedToLoad on the main looper.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of a native ad's layout. */
public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
