/*
 * Dialog button handler that asks the flood-fill activity to save the drawing. It makes no call on
 * the dialog itself, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.FloodFillActivity;

public class FloodFillRestartListener implements DialogInterface.OnClickListener {
    public final FloodFillActivity activity;
    public FloodFillRestartListener(FloodFillActivity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
                activity.saveDrawing();
    }
}
