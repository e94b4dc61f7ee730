/*
 * Dialog button handler that replaces the jigsaw screen's content frame with a new
 * GameSelectFragment carrying index 1 in its arguments. Which button was pressed does not matter.
 */
package app.listeners;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import app.dialog.GameSelectFragment;

import com.jalvonex.puzzlesandgamesforkid.Jigsaw_Activity;
import com.jalvonex.puzzlesandgamesforkid.R;

public class JigsawSelectionListener implements DialogInterface.OnClickListener {
    public final Jigsaw_Activity activity;
    public JigsawSelectionListener(Jigsaw_Activity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
                Fragment fragment = new GameSelectFragment();
                Bundle args = new Bundle();
                args.putInt("index", 1);
                // Arguments have to be set before the fragment is added, so they are attached
                // before the transaction starts.
                fragment.setArguments(args);

                FragmentManager fragmentManager = activity.getFragmentManager();
                // replace removes whatever fragment is in jigsaw_content_frame first. The tag lets
                // the fragment be found later with findFragmentByTag, and commit applies the
                // change asynchronously.
                fragmentManager.beginTransaction()
                        .replace(R.id.jigsaw_content_frame, fragment, "jigsaw_img_selection")
                        .commit();
    }
}
