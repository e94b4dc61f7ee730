/*
 * Dialog button handler that cancels its dialog and does nothing else, just like
 * FloodFillCancelListener. The activity argument is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.FloodFillActivity;

public class FloodFillNoOpCancelListener implements DialogInterface.OnClickListener {

    public FloodFillNoOpCancelListener(FloodFillActivity floodFillActivity) {
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
