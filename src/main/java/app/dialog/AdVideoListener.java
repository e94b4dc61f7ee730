package app.dialog;

import com.google.android.gms.ads.VideoController;

/**
 * All callbacks are empty; the AdFragment argument is not kept.
 */
public class AdVideoListener extends VideoController.VideoLifecycleCallbacks {
    public AdVideoListener(AdFragment adFragment) {
    }

    @Override
    public void onVideoEnd() {
    }
}
