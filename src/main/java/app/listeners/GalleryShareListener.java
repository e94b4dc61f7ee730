/*
 * Click handler for a gallery item's share button. It shows a loaded interstitial and builds
 * eventName the same way as GallerySaveListener. It then shares the image at the captured position
 * through a system chooser. The path comes from activity.paths and is turned into a content Uri by
 * FileProvider, and the receiving app gets read permission on that Uri.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalvonex.puzzlesandgamesforkid.ImageGalleryActivity;

import java.io.File;

public class GalleryShareListener implements View.OnClickListener {
    public final ImageGalleryActivity activity;
    public final int position;
    public GalleryShareListener(ImageGalleryActivity activity, int pos) {
        this.activity = activity;
        position = pos;
    }
    public void onClick(View button) {
        // When no ad is loaded, sharing still goes ahead; the skip is only logged.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // The event name uses the same save prefixes as GallerySaveListener. For example, category
        // 2 at position 0 gives Event_SaveGallery_painting_image_0.
        activity.eventName = "";
        if (activity.category == 1) {
            activity.eventName = "Event_SaveGallery_drawing_image_";
        } else if (activity.category == 2) {
            activity.eventName = "Event_SaveGallery_painting_image_";
        }
        activity.eventName += position;
        Intent share = new Intent(Intent.ACTION_SEND);
        // The promotional text goes along with the image as EXTRA_TEXT; a receiving app may use it
        // or ignore it.
        share.putExtra(Intent.EXTRA_TEXT, "Let your kids enjoy playing with colors by this amazing 'Hindi Kids Games'. To download app use below link. \n https://play.google.com/store/apps/details?id=com.jalvonex.puzzlesandgamesforkid");
        File file = new File(activity.paths.get(position));
        // getUriForFile maps the file to a content Uri under this authority. It throws
        // IllegalArgumentException if the file lies outside the paths that provider declares.
        Uri uri = FileProvider.getUriForFile(
                activity,
                "com.jalvonex.puzzlesandgamesforkid.fileprovider",
                file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets whichever app is chosen open the content Uri without storage
        // permission of its own.
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("image/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser makes the user pick a target each time instead of falling back to a default
        // app.
        activity.startActivity(Intent.createChooser(share, "Share image File"));
    }
}
