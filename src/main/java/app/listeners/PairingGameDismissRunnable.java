/*
 * Runnable that dismisses the result dialog it was given when it runs. The pairing activity
 * argument is not stored.
 */
package app.listeners;

import com.jalvonex.puzzlesandgamesforkid.PairingGameActivity;

import app.kids.core.dialogs.ResultDialogFragment;

public class PairingGameDismissRunnable implements Runnable {
    public final ResultDialogFragment dialog;
    public PairingGameDismissRunnable(PairingGameActivity activity, ResultDialogFragment dialog) {
        this.dialog = dialog;
    }
    public void run() {
        dialog.dismiss();
    }
}
