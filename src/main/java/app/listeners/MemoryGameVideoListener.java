/*
 * Video lifecycle callbacks for the memory game that take no action when a video ends. The
 * activity argument is ignored.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.MemoryGameActivity;
import com.google.android.gms.ads.VideoController;

public class MemoryGameVideoListener extends VideoController.VideoLifecycleCallbacks {
    public MemoryGameVideoListener(MemoryGameActivity activity) {
    }
    public void onVideoEnd() {
    }
}
