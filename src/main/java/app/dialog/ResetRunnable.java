/*
 * Posted by CounterViews 100 ms after its view is built; it shuffles the board, sets the move text
 * to zero and redraws.
 */
package app.dialog;

public class ResetRunnable implements Runnable {
    public final CounterViews fragment;

    public ResetRunnable(CounterViews counterViews) {
        this.fragment = counterViews;
    }

    @Override
    public void run() {
        this.fragment.game.shuffle();
        this.fragment.statusText.setText("Number of movements 0");
        this.fragment.board.invalidate();
    }
}
