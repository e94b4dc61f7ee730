/*
 * Ad callbacks for the memory game that take no action on load failure. The activity argument is
 * not kept.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.MemoryGameActivity;
import com.google.android.gms.ads.AdListener;

public class MemoryGameAdListener extends AdListener {
    public MemoryGameAdListener(MemoryGameActivity activity) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
