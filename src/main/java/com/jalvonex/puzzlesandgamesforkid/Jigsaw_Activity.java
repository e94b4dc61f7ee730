/*
 * Hosts the jigsaw image-selection screen. onCreate places a GameSelectFragment, given index 1, in
 * the content frame under the tag "jigsaw_img_selection", and loads a banner ad. While that
 * fragment is visible, back behaves as usual. Otherwise back asks for confirmation to exit and
 * dismisses any win snackbar that is showing.
 */
package com.jalvonex.puzzlesandgamesforkid;

import app.listeners.AdIds;
import app.listeners.JigsawCancelListener;
import app.listeners.JigsawSelectionListener;
import app.dialog.CounterViews;
import app.dialog.GameSelectFragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Jigsaw_Activity extends AppCompatActivity {
    public TextView title;

    public AdView adView;

    @Override
	public void onBackPressed()
	{
		// The tag must match the one used when the fragment is added in onCreate.
		if (isFragmentShown("jigsaw_img_selection"))
		{
			super.onBackPressed();
		}
		else
		{
            AlertDialog.Builder builder = new AlertDialog.Builder(Jigsaw_Activity.this);
            builder.setTitle("Exit");
            builder.setMessage("Do you want to exit?");
            builder.setPositiveButton("Yes" , new JigsawSelectionListener(this));
            builder.setNegativeButton("Cancel", new JigsawCancelListener(this));
            AlertDialog dialog = builder.show();

			// The snackbar is a static field on CounterViews and may never have been created, so
			// it is checked for null before isShown.
			if (CounterViews.winSnackbar != null && CounterViews.winSnackbar.isShown())
			{
                CounterViews.winSnackbar.dismiss();
			}
		}
	}
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jigsaw_activity);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        title = this.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("Jigsaw Puzzle");



        GameSelectFragment gameSelectFragment = new GameSelectFragment();
        Bundle bundle = new Bundle();
        // The value 1 sets this host apart from the spelling levels screen, which passes 2 to the
        // same fragment class.
        bundle.putInt("index", 1);
        gameSelectFragment.setArguments(bundle);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.jigsaw_content_frame, gameSelectFragment, "jigsaw_img_selection");
        transaction.commit();

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdIds.testDeviceId)
                .build();
        adView.loadAd(adRequest);

    }
    private boolean isFragmentShown(String tag)
	{
		// The lookup returns null when no fragment has this tag; a fragment of another type under
		// the tag would fail the cast.
		Fragment f = (GameSelectFragment) getFragmentManager().findFragmentByTag(tag);
		if (f != null && f.isVisible())
		{
			return true;
		}
		return false;
	}

}
