/*
 * Handles the snackbar's Yes action: it reshuffles the same PuzzleBoard, sets the move text back
 * to zero and redraws the board.
 */
package app.dialog;

import android.view.View;

public class ReplayClickListener implements View.OnClickListener {
    public final MoveCounter winListener;

    public ReplayClickListener(MoveCounter moveCounter) {
        this.winListener = moveCounter;
    }

    @Override
    public void onClick(View v) {
        winListener.fragment.game.shuffle();

        winListener.fragment.statusText.setText("Number of movements "
                + 0);
        winListener.fragment.board.invalidate();
    }
}
