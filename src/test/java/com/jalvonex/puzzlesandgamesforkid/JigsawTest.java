/*
 * Drives the jigsaw screens end to end: it picks the first picture, sets the board by hand to one
 * move from solved, and taps cells with synthetic touch-down events. It then checks the move
 * counter, the win text and snackbar, the replay action and the way back to the picture list.
 * Cells are addressed by 1-based column and row, and in the solved board the empty cell sits at
 * (size, size).
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CounterViews;
import app.dialog.GameSelectFragment;
import app.puzzle.Cell;
import app.puzzle.PuzzleBoard;
import app.puzzle.PuzzleView;
import app.puzzle.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JigsawTest {
    private static void idle() {
        // Runs main-looper tasks due within the next half second, so fragment changes and delayed
        // work finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The solved board, then its empty cell swapped with the tile at (column, row). */
    private static void arrange(PuzzleBoard board, int column, int row) {
        for (Cell cell : board.cells) {
            // Every cell except the last gets a tile numbered with its own index, which is the
            // solved layout; the last cell is left empty.
            cell.tile = cell.column == board.size && cell.row == board.size ? null : new Tile(board.cellIndex(cell));
        }
        Cell empty = board.cellAt(board.size, board.size);
        Cell other = board.cellAt(column, row);
        // Swapping the empty cell with (column, row) leaves a neighbour of the last cell one move
        // from solved.
        empty.tile = other.tile;
        other.tile = null;
    }

    private static void tap(PuzzleView view, int column, int row) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (column - 0.5f) * view.cellWidth, (row - 0.5f) * view.cellHeight, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    @Test
    public void pictureOpensBoardWhereMovesCountAndSolvingOffersReplayAndBackReturnsToPictures() {
        Jigsaw_Activity activity = Robolectric.buildActivity(Jigsaw_Activity.class).setup().get();
        idle();
        RecyclerView pictures = activity.findViewById(R.id.my_recycler_view);
        assertEquals(4, pictures.getAdapter().getItemCount());
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        idle();

        CounterViews game = (CounterViews) activity.getFragmentManager().findFragmentByTag("jigsaw_game_play");
        PuzzleBoard board = game.game;
        assertFalse(board.isSolved());
        // A cellWidth above 0 shows the board has been measured, which tap needs to place its
        // coordinates.
        assertTrue(game.board.cellWidth > 0);

        arrange(board, 2, 3);
        // (2, 2) lies above the empty (2, 3), so its tile, numbered 5, slides down and the empty
        // cell moves to (2, 2).
        tap(game.board, 2, 2);
        assertEquals(1, board.moveCount);
        assertEquals(5, board.cellAt(2, 3).tile.number);
        assertEquals("Number of movements 1", game.statusText.getText().toString());
        // (1, 1) does not border the empty (2, 2), so the tap is ignored and the count stays at 1.
        tap(game.board, 1, 1);
        assertEquals(1, board.moveCount);

        // These two moves put tile 5 back at (2, 2) and slide the tile at (3, 3) into (2, 3),
        // leaving (3, 3) empty; the board being solved in 3 moves shows that (3, 3) is the last
        // cell here.
        tap(game.board, 2, 3);
        tap(game.board, 3, 3);
        idle();
        assertTrue(board.isSolved());
        assertEquals("Solved in 3 moves.\nYou won !", game.statusText.getText().toString());
        assertTrue(CounterViews.winSnackbar.isShown());

        // The snackbar's action re-deals the board, so it is no longer solved and the counter
        // restarts at 0.
        CounterViews.winSnackbar.getView().findViewById(R.id.snackbar_action).performClick();
        idle();
        assertFalse(board.isSolved());
        assertEquals(0, board.moveCount);
        assertEquals("Number of movements 0", game.statusText.getText().toString());

        // Back on the game asks first; the positive button returns to the picture list fragment.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Fragment selection = activity.getFragmentManager().findFragmentByTag("jigsaw_img_selection");
        assertTrue(selection instanceof GameSelectFragment && selection.isVisible());
    }
}
