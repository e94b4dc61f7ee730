/*
 * When run, it dismisses the game fragment's win dialog and asks the GameActivity instance to show
 * question 1.
 */
package app.dialog;

import com.jalvonex.puzzlesandgamesforkid.GameActivity;

public class DismissRunnable implements Runnable {
    public final GameFragment owner;

    public DismissRunnable(GameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.winDialog.dismiss();
        GameActivity.instance.showQuestion(1);
    }
}
