/*
 * Share button handler that sends the app's own installed package file to the cn.xender package,
 * or shows a toast when that app is missing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalvonex.puzzlesandgamesforkid.MainActivity;

import java.io.File;

public class MainXenderShareListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainXenderShareListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(View button) {
        // sourceDir is the path of the installed APK, which is the file that gets sent.
        String apkPath = activity.getApplicationInfo().sourceDir;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        share.setPackage("cn.xender");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(apkPath)));
        try {
            // Without a matching app, startActivity throws ActivityNotFoundException, which is
            // caught here to show the toast.
            activity.startActivity(share);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Xender not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
