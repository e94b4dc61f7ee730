package app.dialog;

import app.kids.core.fragments.HomeFragment;

import com.google.android.gms.ads.VideoController;

/**
 * All callbacks are empty; the HomeFragment argument is not kept.
 */
public class AdVideoListener extends VideoController.VideoLifecycleCallbacks {
    public AdVideoListener(HomeFragment adFragment) {
    }

    @Override
    public void onVideoEnd() {
    }
}
