/*
 * Dialog button handler that finishes the main activity whichever button id arrives. It makes no
 * call on the dialog itself.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;

public class MainFinishListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public MainFinishListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface button, int id) {
        activity.finish();
    }
}
