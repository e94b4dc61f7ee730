package app.dialog;

import com.google.android.gms.ads.AdListener;

/**
 * Load failures are ignored; the AdFragment argument is not kept.
 */
public class AdErrorListener extends AdListener {
    public AdErrorListener(AdFragment adFragment) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
