/*
 * On a tap in mode 1, puts a CounterViews fragment into jigsaw_content_frame in place of its
 * current content, passing the tapped position as "jigsaw_image_position" and tagging the fragment
 * "jigsaw_game_play".
 */
package app.puzzle.grid;

import app.dialog.CounterViews;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.jalvonex.puzzlesandgamesforkid.R;

public class JigsawClickListener implements View.OnClickListener {

    public final CategoryAdapter owner;
    public final int position;

    public JigsawClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Taps in any other mode are ignored.
        if(owner.mode==1)
        {
            Fragment fragment = new CounterViews();
            Bundle b = new Bundle();
            b.putInt("jigsaw_image_position",position);
            fragment.setArguments(b);
            owner.activity.getFragmentManager().beginTransaction().replace(R.id.jigsaw_content_frame, fragment,"jigsaw_game_play").commit();
        }
    }
}
