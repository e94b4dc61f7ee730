/*
 * Shows a full-screen, untitled dialog with a transparent window and the play_again_fragment
 * layout, whose play_again image is wired to PlayAgainClickListener. The caller must set levelKey
 * before the tap so the right score key is reset.
 */
package app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.utils2.PrefsManager;

import com.jalvonex.puzzlesandgamesforkid.R;

public class PlayAgainDialog extends DialogFragment {
    public PrefsManager scoreStore;
    public String levelKey;
    public ImageView playAgainButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        scoreStore = new PrefsManager(getActivity());

        Dialog dialog = new Dialog(getActivity());
        // requestFeature has to run before setContentView, because the window refuses feature
        // requests once content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.play_again_fragment);
        // The transparent window background lets only the layout's own drawing show around its
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        // The button can only be found after setContentView has inflated the layout.
        playAgainButton = dialog.findViewById(R.id.play_again);
        playAgainButton.setOnClickListener(new PlayAgainClickListener(this));

        return dialog;
    }
}
