package app.dialog;

import com.jalvonex.puzzlesandgamesforkid.GameActivity;

public class DismissRunnable implements Runnable {
    public final GridFragment owner;

    public DismissRunnable(GridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.imageDialog.dismiss();
        // Moves on to question 1 after closing the image dialog.
        GameActivity.instance.showQuestion(1);
    }
}
