package app.dialog;

import android.view.View;

/**
 * "Yes" action of the win snackbar: reshuffles the board, resets the move text to 0 and redraws.
 */
public class ReplayClickListener implements View.OnClickListener {
    public final MoveCounter winListener;

    public ReplayClickListener(MoveCounter moveCounter) {
        this.winListener = moveCounter;
    }

    @Override
    public void onClick(View v) {
        CounterViews.getGame(winListener.fragment).shuffle();

        CounterViews.getStatusView(winListener.fragment).setText("Number of movements "
                + 0);
        CounterViews.getBoardView(winListener.fragment).invalidate();
    }
}
