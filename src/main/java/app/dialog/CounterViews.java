/*
 * Sets up a sliding-puzzle screen. onCreateView picks a background picture from the bgimages
 * assets using the "jigsaw_image_position" argument, then builds a status line, a PuzzleView board
 * and a spacer inside mainLayout. It connects a PuzzleBoard of boardSize to MoveCounter. A
 * ResetRunnable posted on the handler shuffles the board shortly afterwards, and MoveCounter,
 * ReplayClickListener and ResetRunnable later read the public game, board, statusText and
 * relativeLayout fields.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.puzzle.PuzzleBoard;
import app.puzzle.PuzzleView;

import com.jalvonex.puzzlesandgamesforkid.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("WrongConstant")
public class CounterViews extends Fragment {
    /**
     * Static, so the win snackbar built by MoveCounter is one shared slot across all instances of
     * this fragment.
     */
    public static Snackbar winSnackbar;
    public ViewGroup mainLayout;
    public PuzzleView board;
    public View spacerView;
    public TextView statusText;
    public PuzzleBoard game;
    public Bitmap backgroundBitmap;
    public int imagePosition;
    public RelativeLayout relativeLayout;
    /**
     * Made with the fragment and registered on each new PuzzleBoard, so a solve produces the win
     * message and the replay snackbar.
     */
    public PuzzleBoard.MoveListener winListener = new MoveCounter(this);
    public int boardSize = 3;
    public Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ArrayList<String> arrayList;
        View view = layoutInflater.inflate(R.layout.jigsaw_gameplay_fragment, viewGroup, false);
        this.relativeLayout = view.findViewById(R.id.relativeLayout);
        this.mainLayout = view.findViewById(R.id.mainLayout);
        // Index into the bgimages asset listing, defaulting to 0; getArguments() must be non-null
        // here.
        this.imagePosition = getArguments().getInt("jigsaw_image_position", 0);
        Bitmap bitmap = null;
        try {
            // If listing the folder fails, arrayList becomes null and the board is built with a
            // null background bitmap.
            arrayList = new ArrayList<>(Arrays.asList(getActivity().getAssets().list("bgimages")));
        } catch (IOException e) {
            System.out.println("shows error : " + e);
            arrayList = null;
        }
        if (arrayList != null) {
            try {
                // The picture is the file at imagePosition in the order the asset listing returns,
                // so that index must lie within the listing.
                InputStream in = getActivity().getAssets().open("bgimages/" + arrayList.get(this.imagePosition));
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e2) {
                System.out.println("shows error in CustomGrid : " + e2);
            }
        }
        this.backgroundBitmap = bitmap;
        this.mainLayout.removeView(this.statusText);
        this.statusText = new TextView(getActivity());
        this.statusText.setTextColor(Color.WHITE);
        this.statusText.setTextSize(20.0f);
        this.mainLayout.addView(this.statusText);
        this.statusText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.7f));
        this.statusText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.statusText.setGravity(Gravity.CENTER);
        this.statusText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/futura.ttf"));
        this.game = new PuzzleBoard(this.boardSize);
        // Keeps the listener from being added twice to the board's listener list.
        if (!this.game.listeners.contains(this.winListener)) {
            this.game.listeners.add(this.winListener);
        }
        // Any earlier board view is removed before the new one is added, so mainLayout holds a
        // single board.
        this.mainLayout.removeView(this.board);
        this.board = new PuzzleView(getActivity(), this.game, this.backgroundBitmap);
        this.mainLayout.addView(this.board);
        // The board gets weight 0.3 against 0.7 for the status text and spacer, with marginV on
        // all four sides.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        int dimension = (int) getResources().getDimension(R.dimen.marginV);
        layoutParams.setMargins(dimension, dimension, dimension, dimension);
        this.board.setLayoutParams(layoutParams);
        this.mainLayout.removeView(this.spacerView);
        this.spacerView = new TextView(getActivity());
        this.mainLayout.addView(this.spacerView);
        this.spacerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.7f));
        this.spacerView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Shuffling waits 100 ms on the handler; ResetRunnable then sets the counter text back to
        // zero as well.
        this.handler.postDelayed(new ResetRunnable(this), 100);
        this.statusText.setText("Number of movements " + 0);
        return view;
    }
}
