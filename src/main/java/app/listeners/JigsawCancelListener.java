/*
 * Dialog button handler that cancels its dialog for any button. The jigsaw activity argument is
 * not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.Jigsaw_Activity;

public class JigsawCancelListener implements DialogInterface.OnClickListener {
    public JigsawCancelListener(Jigsaw_Activity activity) {
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
