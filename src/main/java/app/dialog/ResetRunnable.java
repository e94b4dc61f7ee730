package app.dialog;

/**
 * Posted 100 ms after CounterViews builds its views. Reshuffles the board and resets the move
 * count text.
 */
public class ResetRunnable implements Runnable {
    public final CounterViews fragment;

    public ResetRunnable(CounterViews counterViews) {
        this.fragment = counterViews;
    }

    @Override
    public void run() {
        CounterViews.getGame(this.fragment).shuffle();
        CounterViews.getStatusView(this.fragment).setText("Number of movements 0");
        CounterViews.getBoardView(this.fragment).invalidate();
    }
}
