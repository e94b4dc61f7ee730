/*
 * Shows the spelling game level picker. onCreate sets a custom toolbar title and places a
 * GameSelectFragment, given index 2, in the content frame under the tag
 * "spelling_game_cat_selection".
 */
package com.jalvonex.puzzlesandgamesforkid;

import app.dialog.GameSelectFragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SpellingGameLevelsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spelling_game_levels);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        TextView title = this.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("स्तर चुनें");


        GameSelectFragment gameSelectFragment = new GameSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", 2);
        gameSelectFragment.setArguments(bundle);

        // replace rather than add, so a fragment restored after recreation is swapped out instead
        // of being stacked with a second copy.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.spelling_game_content_frame, gameSelectFragment, "spelling_game_cat_selection");
        transaction.commit();

    }

}
