/*
 * Turns a solved puzzle into the win state. MoveCounter is CounterViews' PuzzleBoard.MoveListener.
 * On a solve it writes the move count and an enlarged, coloured "You won !" into statusText and
 * marks the board game-over. It then shows an indefinite snackbar whose Yes action is a
 * ReplayClickListener.
 */
package app.dialog;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.puzzle.PuzzleBoard;

import com.jalvonex.puzzlesandgamesforkid.R;
import com.google.android.material.snackbar.Snackbar;

public class MoveCounter implements PuzzleBoard.MoveListener {
    public final CounterViews fragment;

    public MoveCounter(CounterViews counterViews) {
        this.fragment = counterViews;
    }

    @Override
    public void onPuzzleSolved(int moves) {
        // Example: 12 moves give "Solved in 12 moves.\n", followed by "You won !".
        String movesText = "Solved in " + moves + " moves.\n";
        String message = movesText + "You won !";
        this.fragment.statusText.setText(message);
        SpannableString spannableString = new SpannableString(message);
        // Both spans start at movesText.length(). With 12 moves that is 20, so they cover
        // characters 20..28, the nine characters of "You won !", doubling their size and colouring
        // them youWonColor.
        spannableString.setSpan(new RelativeSizeSpan(2.0f), movesText.length(), message.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(this.fragment.getResources().getColor(R.color.youWonColor)), movesText.length(), message.length(), 0);
        this.fragment.statusText.setText(spannableString);
        // The game-over flag is set before invalidate, so the redraw already sees it.
        this.fragment.board.setGameOver(true);
        this.fragment.board.invalidate();
        // LENGTH_INDEFINITE keeps the prompt up until it is dismissed or its action runs; it is
        // kept in the static CounterViews.winSnackbar.
        CounterViews.winSnackbar = Snackbar.make(this.fragment.relativeLayout, "Do you want to " + "play again ?", Snackbar.LENGTH_INDEFINITE).setAction("Yes", new ReplayClickListener(this));
        CounterViews.winSnackbar.setActionTextColor(this.fragment.getResources().getColor(R.color.tile_color));
        View view = CounterViews.winSnackbar.getView();
        view.setBackgroundColor(this.fragment.getResources().getColor(R.color.colorSnackBarBackground));
        // The action button and message text are found by the snackbar view's ids and restyled
        // with the futura font and tile_color.
        Button button = CounterViews.winSnackbar.getView().findViewById(R.id.snackbar_action);
        TextView textView = CounterViews.winSnackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(this.fragment.getResources().getColor(R.color.tile_color));
        textView.setTextSize(16.0f);
        Typeface font = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/futura.ttf");
        textView.setTypeface(font, Typeface.BOLD);
        button.setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.rounded_corner_bg));
        button.setTypeface(font);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 30, 10, 30);
        button.setLayoutParams(layoutParams);
        CounterViews.winSnackbar.show();
    }
}
