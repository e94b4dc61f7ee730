/*
 * Step posted to the UI thread after loading completes. It asks the splash screen, reached through
 * the loader, to show its interstitial.
 */
package app.listeners;

public class SplashFinishRunnable implements Runnable {
    public final SplashLoadRunnable loader;
    public SplashFinishRunnable(SplashLoadRunnable loader) {
        this.loader = loader;
    }
    public void run() {
                loader.screen.showInterstitialAd();
    }
}
