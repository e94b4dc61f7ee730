/*
 * Confirm button for a flood-fill dialog. It clears the drawing through the activity's
 * drawingView.resetBitmap() and then dismisses the dialog, whichever button index arrives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.FloodFillActivity;

public class FloodFillConfirmListener implements DialogInterface.OnClickListener {
    public final FloodFillActivity activity;
    public FloodFillConfirmListener(FloodFillActivity floodFillActivity) {
        activity = floodFillActivity;
    }
    public void onClick(DialogInterface dialog, int which) {
        activity.drawingView.resetBitmap();
        dialog.dismiss();
    }
}
