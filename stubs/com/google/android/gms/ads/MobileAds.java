// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls. No ad is ever served; every load reports onAdFailedToLoad on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Initializes nothing, unlike the SDK.
     */
    public static void initialize(Context context, String applicationId, Object settings) {
    }
}
