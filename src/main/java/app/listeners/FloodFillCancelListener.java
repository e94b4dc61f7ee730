/*
 * Dialog button handler that only cancels the dialog it was clicked in, for any button index. The
 * activity passed to it is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.FloodFillActivity;

public class FloodFillCancelListener implements DialogInterface.OnClickListener {
  public FloodFillCancelListener(FloodFillActivity floodFillActivity) {
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
