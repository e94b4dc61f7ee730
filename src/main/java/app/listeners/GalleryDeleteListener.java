/*
 * Confirm button of the gallery's delete dialog. It deletes the image file at the position
 * captured when the listener was built, removes that path from activity.paths, refreshes the
 * adapter and closes the activity's dialog if it is showing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvonex.puzzlesandgamesforkid.ImageGalleryActivity;

import java.io.File;

public class GalleryDeleteListener implements DialogInterface.OnClickListener {
    public final ImageGalleryActivity activity;
    public final int position;
    public GalleryDeleteListener(ImageGalleryActivity activity, int pos) {
        this.activity = activity;
        position = pos;
    }
    public void onClick(DialogInterface dialog, int which) {
        File f = new File(activity.paths.get(position));
        // If the file no longer exists, the path list, adapter and dialog are all left as they
        // are.
        if (f.exists()) {
            System.out.println("File present delete");

            f.delete();

            activity.paths.remove(position);
            // The adapter has to be told after the path is removed, or the grid keeps drawing the
            // old item count.
            activity.adapter.notifyDataSetChanged();
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }

        }
    }
}
