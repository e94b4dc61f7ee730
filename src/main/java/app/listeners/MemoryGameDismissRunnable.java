/*
 * Runnable that, when run, closes the memory game's result dialog and then resets the game, in
 * that order.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.MemoryGameActivity;

public class MemoryGameDismissRunnable implements Runnable {
    public final MemoryGameActivity activity;
    public MemoryGameDismissRunnable(MemoryGameActivity activity) {
        this.activity = activity;
    }
    public void run() {
        activity.resultDialog.dismiss();
        activity.resetGame();
    }
}
