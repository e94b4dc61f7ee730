// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls. No ad is ever served; every load reports onAdFailedToLoad on the main looper.
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Drops the callbacks, unlike the SDK.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
