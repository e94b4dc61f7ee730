/*
 * Share button handler that sends the activity's shareText as plain text straight to the
 * com.bsb.hike package, or shows a toast when that package cannot take it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;

public class MainHikeShareListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainHikeShareListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(View button) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Naming the package skips the chooser. If that app is absent, startActivity throws and
        // the catch shows the toast.
        share.setPackage("com.bsb.hike");

        // Concatenating with "" turns a null shareText into the text "null" rather than a null
        // extra.
        share.putExtra(Intent.EXTRA_TEXT, "" + activity.shareText);
        try {
            activity.startActivity(share);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Hike not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
