/*
 * Copies the splash screen's progress value into its progress bar, reading the value when it runs
 * rather than when it was posted.
 */
package app.listeners;

public class SplashProgressRunnable implements Runnable {
    public final SplashLoadRunnable loader;
    public SplashProgressRunnable(SplashLoadRunnable loader) {
        this.loader = loader;
    }
    public void run() {
        loader.screen.progressBar.setProgress(loader.screen.progress);
    }
}
