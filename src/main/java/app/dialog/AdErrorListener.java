package app.dialog;

import app.kids.core.fragments.HomeFragment;

import com.google.android.gms.ads.AdListener;

/**
 * Load failures are ignored; the HomeFragment argument is not kept.
 */
public class AdErrorListener extends AdListener {
    public AdErrorListener(HomeFragment adFragment) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
