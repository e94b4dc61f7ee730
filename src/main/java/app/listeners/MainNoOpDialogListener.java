/*
 * Dialog button handler whose click does nothing. It ignores the activity passed to it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;

public class MainNoOpDialogListener implements DialogInterface.OnClickListener {
    public MainNoOpDialogListener(MainActivity activity) {
    }
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
