package app.listeners;

import android.content.Intent;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;
import com.jalvonex.puzzlesandgamesforkid.SplashScreen;
import com.google.android.gms.ads.AdListener;

public class SplashAdListener extends AdListener {
    public final SplashScreen screen;
    // Set once leaving the app has opened the main screen, so closing the ad does not open another.
    public boolean mainStarted;
    public SplashAdListener(SplashScreen splashScreen) {
        screen = splashScreen;
    }
    public void onAdLoaded() {
        
    }

    /**
     * Each of these paths opens the main screen, so the splash goes on whether the ad fails,
     * leaves the app or closes; closing it after leaving the app opens no second one.
     */
    public void onAdFailedToLoad(int i) {
                screen.startActivity(new Intent(screen.getBaseContext(), MainActivity.class));
    }

    public void onAdOpened() {
        
    }

    public void onAdClicked() {
        
    }

    public void onAdLeftApplication() {
                screen.startActivity(new Intent(screen.getBaseContext(), MainActivity.class));
                mainStarted = true;
    }

    public void onAdClosed() {
                if (!mainStarted) {
                    screen.startActivity(new Intent(screen.getBaseContext(), MainActivity.class));
                }
    }
}
