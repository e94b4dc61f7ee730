/*
 * Shares activity.shareText as plain text through the single app named by setPackage, and shows a
 * short toast instead when startActivity throws, as it does when that app is not installed.
 */
package app.kids.core;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;

public class MainMessengerShareListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainMessengerShareListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(View button) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage("com.facebook.orca");
        // The "" + prefix turns a null shareText into the text "null" rather than a null extra.
        share.putExtra(Intent.EXTRA_TEXT, "" + activity.shareText);
        try {
            activity.startActivity(share);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Messenger not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
