/*
 * Dialog button handler that cancels the dialog for any button. It ignores the gallery activity it
 * is given.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.ImageGalleryActivity;

public class GalleryCancelListener implements DialogInterface.OnClickListener {
    public GalleryCancelListener(ImageGalleryActivity activity) {
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
