/*
 * Handles a tap on a category card by reading the owning CategoryAdapter's mode. In mode 0 the
 * position picks one of five screens, in the same order as menuTitles; in mode 2 it starts
 * GameActivity with the tapped category name. Any other mode, or a mode 0 position above 4, does
 * nothing.
 */
package app.puzzle.grid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvonex.puzzlesandgamesforkid.GameActivity;
import com.jalvonex.puzzlesandgamesforkid.Jigsaw_Activity;
import com.jalvonex.puzzlesandgamesforkid.MemoryGameActivity;
import com.jalvonex.puzzlesandgamesforkid.PaintingImageGalleryActivity;
import com.jalvonex.puzzlesandgamesforkid.PairingGameActivity;
import com.jalvonex.puzzlesandgamesforkid.SpellingGameLevelsActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter owner;
    /**
     * Position fixed when the adapter bound the row; it indexes the owner's lists at tap time.
     */
    public final int position;


    public CategoryClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.mode == 0) {
            if (position == 0)
            {
                Activity a = owner.activity;
                a.startActivity(new Intent(a,Jigsaw_Activity.class));
            }
            else if(position==1)
            {
                Activity a=owner.activity;
                a.startActivity(new Intent(a,PaintingImageGalleryActivity.class));
            }
            else if(position==2)
            {
                Activity a=owner.activity;
                a.startActivity(new Intent(a,MemoryGameActivity.class));
            }
            else if(position==3)
            {
                Activity a=owner.activity;
                a.startActivity(new Intent(a,PairingGameActivity.class));
            }
            else if (position == 4) {
                Activity a=owner.activity;
                a.startActivity(new Intent(a,SpellingGameLevelsActivity.class));
            }
        }

        else if (owner.mode == 2) {
            Intent game = new Intent(owner.activity, GameActivity.class);
            // owner.categories is filled by a mode 2 onBindViewHolder, which has run for this row
            // before it can be tapped; the name travels in the "category" extra.
            game.putExtra("category",owner.categories.get(position));
            owner.activity.startActivity(game);
        }
    }
}
