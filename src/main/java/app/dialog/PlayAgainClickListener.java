/*
 * Resets the stored score for the dialog's level to zero and closes the game activity when play
 * again is tapped.
 */
package app.dialog;

import android.view.View;

import app.utils2.PrefsManager;

import com.jalvonex.puzzlesandgamesforkid.GameActivity;

public class PlayAgainClickListener implements View.OnClickListener {
    public final PlayAgainDialog dialog;

    public PlayAgainClickListener(PlayAgainDialog playAgainDialog) {
        this.dialog = playAgainDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.scoreStore.open();
        PrefsManager prefsManager = this.dialog.scoreStore;
        // The key is "score_" plus levelKey, e.g. "score_3"; it is committed before the activity
        // finishes.
        prefsManager.putInt("score_" + this.dialog.levelKey, 0);
        this.dialog.scoreStore.editor.commit();
        GameActivity.instance.finish();
    }
}
