package app.listeners;

import android.content.Intent;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;
import com.jalvonex.puzzlesandgamesforkid.SplashScreen;
import com.google.android.gms.ads.AdListener;

// ===== SplashScreen ad listener =====
public class SplashAdListener extends AdListener {
    public final SplashScreen screen;
    public SplashAdListener(SplashScreen splashScreen) {
        screen = splashScreen;
    }
    public void onAdLoaded() {
        
    }

    /**
     * Each of these paths opens the main screen, so the splash goes on whether the ad fails,
     * leaves the app or closes.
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
    }

    public void onAdClosed() {
                screen.startActivity(new Intent(screen.getBaseContext(), MainActivity.class));
    }
}
