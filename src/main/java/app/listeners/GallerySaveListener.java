/*
 * Click handler for a gallery item's save button. It shows the interstitial if one is loaded,
 * builds the activity's eventName from its category and this item's position, then opens the
 * delete dialog for that position.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.jalvonex.puzzlesandgamesforkid.ImageGalleryActivity;

public class GallerySaveListener implements View.OnClickListener {
    public final ImageGalleryActivity activity;
    public final int position;
    public GallerySaveListener(ImageGalleryActivity activity, int pos) {
        this.activity = activity;
        position = pos;
    }
    public void onClick(View button ) {
        // The ad is only shown when already loaded; otherwise the click goes on without one.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // eventName is the category prefix plus the position. For example, category 1 at position
        // 3 gives Event_SaveGallery_drawing_image_3, and any other category leaves just "3".
        activity.eventName = "";
        if (activity.category == 1) {
            activity.eventName = "Event_SaveGallery_drawing_image_";
        } else if (activity.category == 2) {
            activity.eventName = "Event_SaveGallery_painting_image_";
        }
        activity.eventName += position;
        // Asks to delete the image at the position captured when this listener was made.
        activity.showDeleteDialog(position);
    }
}
