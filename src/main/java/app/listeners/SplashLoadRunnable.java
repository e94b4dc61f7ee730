/*
 * Sleeping loop for the splash screen. It raises progress by 20 about once a second and posts a
 * SplashProgressRunnable after each step. When done, it hands the interstitial to the UI thread
 * and finishes the screen.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.SplashScreen;

public class SplashLoadRunnable implements Runnable {
    public final SplashScreen screen;
    public SplashLoadRunnable(SplashScreen splashScreen) {
        screen = splashScreen;
    }
    public void run() {
        // Starting from 0, progress goes 20, 40, 60, 80, 100, so the loop runs five times and
        // takes about five seconds.
        while (screen.progress <100) {
            screen.progress += 20;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The progress bar is updated only through the screen's handler, and the value used is
            // the one current when the posted runnable runs.
            screen.handler.post(new SplashProgressRunnable(this));
        }
        // If the short sleep is interrupted, the ad step and finish are both skipped, so the
        // splash stays open.
        if (screen.progress >= 100) {
            try {
                Thread.sleep(100);
                screen.runOnUiThread(new SplashFinishRunnable(this));
                screen.finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
