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
        if (ImageGalleryActivity.getInterstitialAd(activity).isLoaded()) {
            ImageGalleryActivity.getInterstitialAd(activity).show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        ImageGalleryActivity.setPendingPath(activity,"");
        // Builds the same event name as the share button, for example
        // "Event_SaveGallery_painting_image_2".
        if (ImageGalleryActivity.getCategory(activity) == 1) {
            ImageGalleryActivity.setPendingPath(activity,"Event_SaveGallery_drawing_image_");
        } else if (ImageGalleryActivity.getCategory(activity) == 2) {
            ImageGalleryActivity.setPendingPath(activity,"Event_SaveGallery_painting_image_");
        }
        ImageGalleryActivity.setPendingPath(activity,ImageGalleryActivity.getPendingPath(activity) + position);
        // Asks to delete the image at the position captured when this listener was made.
        ImageGalleryActivity.showDeleteDialog(activity,position);
    }
}
