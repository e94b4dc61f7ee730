/*
 * Runnable that ends a two-card turn in the memory game. Unmatched cards are flipped back with
 * FlipAnimation, and the flipped lists and count are cleared so a new turn can start. The grid is
 * made clickable, and its item click listener is removed at the start and set back to the activity
 * near the end.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import app.utils2.FlipAnimation;

import com.jalvonex.puzzlesandgamesforkid.MemoryGameActivity;


public class MemoryGameResetRunnable implements Runnable {
    public final MemoryGameActivity activity;
        public MemoryGameResetRunnable(MemoryGameActivity activity) { this.activity = activity; }
        public void run() {
            activity.gridView.setClickable(true);
            activity.gridView.setOnItemClickListener(null);
        System.out.println("Set delay in run : " + activity.delay);
            // Matched cards stay face up; the cards in flippedLayouts are turned back only when
            // isMatched is false.
            if (!activity.isMatched) {
                // Turn the flipped cards back over
                for (RelativeLayout card : activity.flippedLayouts) {
                    // Each card's first and second children are the two faces, passed as the
                    // animation's from and to views.
                    FlipAnimation flipAnimation = new FlipAnimation(card.getChildAt(0), card.getChildAt(1));
                    // When the front child is hidden the flip runs in
                    // the opposite direction, so the views are swapped.
                    if (card.getChildAt(0).getVisibility() == View.GONE)
                    {
                        flipAnimation.mReverse = false;
                        View view = flipAnimation.mToView;
                        flipAnimation.mToView = flipAnimation.mFromView;
                        flipAnimation.mFromView = view;
                    }
                    // The animation runs on the card layout that holds both faces.
                    card.startAnimation(flipAnimation);
                }

            }
            // State is reset whether or not the pair matched, so the next tap starts from
            // flippedCount 0 with empty lists.
            activity.flippedItems.clear();
            activity.gridView.setOnItemClickListener(activity);
            activity.flippedCount = 0;
            activity.flippedLayouts.clear();
        }
}
