/*
 * Plays the picture-to-word pairing game under Robolectric by sending touch events to the game
 * view between tile anchor points. imageTiles and textTiles hold PairPoint entries with screen
 * coordinates, a pair id and a matched flag. drag draws a finger path from a picture's point to a
 * word's point, and wordOf picks a word with the same or a different pair id. The tests check
 * where points sit beside their tiles, that only equal ids pair, and that four matches lead, about
 * a second later, to a spoken praise dialog and a new board.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.kids.core.dialogs.ResultDialogFragment;
import app.listeners.main.pairing.PairPoint;

import com.jalvonex.puzzlesandgamesforkid.PairingGameModel.PairingGameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds a one-off MotionEvent at the current uptime with no meta state and recycles it after
     * dispatch.
     */
    private static void touch(PairingGameView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger from one point to another, moving a little at the start as a finger does. */
    private static void drag(PairingGameView view, PairPoint from, PairPoint to) {
        touch(view, MotionEvent.ACTION_DOWN, from.x, from.y);
        touch(view, MotionEvent.ACTION_MOVE, from.x + 4, from.y + 2);
        touch(view, MotionEvent.ACTION_MOVE, to.x, to.y);
        touch(view, MotionEvent.ACTION_UP, to.x, to.y);
    }

    /**
     * Returns the first word whose pair id equals the picture's when own is true, or differs from
     * it when own is false; throws if there is none.
     */
    private static PairPoint wordOf(PairingGameActivity game, PairPoint picture, boolean own) {
        for (PairPoint word : game.textTiles) {
            if ((word.getPairId() == picture.getPairId()) == own) {
                return word;
            }
        }
        throw new AssertionError("no word");
    }

    @Test
    public void picturesPairWithTheirOwnWordsAndFourPairsBringPraiseAndANewBoard() {
        // Robolectric lays the window out but gives it no focus; the window system would.
        PairingGameActivity game = Robolectric.buildActivity(PairingGameActivity.class).setup()
                .windowFocusChanged(true).get();
        // Runs tasks posted during setup and focus before any point is read.
        idleFor(10);
        PairingGameView view = game.pairingGameView;
        // Eight points: four pictures and four words.
        assertEquals(8, view.points.size());
        for (int i = 0; i < 4; i++) {
            PairPoint picture = game.imageTiles.get(i);
            PairPoint word = game.textTiles.get(i);
            Rect pictureRect = new Rect();
            picture.view.getGlobalVisibleRect(pictureRect);
            Rect wordRect = new Rect();
            word.view.getGlobalVisibleRect(wordRect);
            // Each picture's point sits right of its tile and within its height. Each word's point
            // sits left of its word tile but right of the picture tile, so a drag crosses the gap
            // between the two columns.
            assertTrue(picture.x > pictureRect.right && picture.y > pictureRect.top && picture.y < pictureRect.bottom);
            assertTrue(word.x < wordRect.left && word.x > pictureRect.right);
            // The word tile's text is the entry of game.words at that word's pair id.
            assertEquals(game.words[word.getPairId()], ((android.widget.TextView) word.view).getText().toString());
        }

        PairPoint first = game.imageTiles.get(0);
        // Dragging to a word with another pair id leaves the picture unmatched.
        drag(view, first, wordOf(game, first, false));
        assertFalse(first.matched);

        for (PairPoint picture : game.imageTiles) {
            PairPoint word = wordOf(game, picture, true);
            drag(view, picture, word);
            assertTrue(picture.matched && word.matched);
        }
        // Keeps the first picture to compare once the board is rebuilt.
        PairPoint oldPicture = game.imageTiles.get(0);
        // At 999 ms no dialog is tagged yet and 10 ms later it is, so the praise follows the last
        // match by about one second.
        idleFor(999);
        assertEquals(null, game.getFragmentManager().findFragmentByTag("dialog"));

        idleFor(10);
        ResultDialogFragment praise = (ResultDialogFragment) game.getFragmentManager().findFragmentByTag("dialog");
        String[] praises = game.getResources().getStringArray(R.array.right_ans);
        assertTrue(Arrays.asList(praises).contains(praise.message));
        assertTrue(praise.getDialog().isShowing());
        assertEquals(praise.message, shadowOf(((AlertDialog) praise.getDialog())).getMessage().toString());
        assertEquals(praise.message, shadowOf(game.tts).getLastSpokenText());
        // The board has been rebuilt: imageTiles now holds new, unmatched points.
        assertNotSame(oldPicture, game.imageTiles.get(0));
        assertFalse(game.imageTiles.get(0).matched);

        // Two seconds later the dialog is gone or hidden; the check also accepts a null getDialog.
        idleFor(2000);
        assertFalse(praise.getDialog() != null && praise.getDialog().isShowing());
    }

    @Test
    public void aRecreatedGameStillSpeaksItsPraise() {
        // Recreating before play checks that the rebuilt activity still speaks its praise; 1010 ms
        // covers the wait before the dialog.
        PairingGameActivity game = Robolectric.buildActivity(PairingGameActivity.class).setup()
                .recreate().windowFocusChanged(true).get();
        idleFor(10);
        for (PairPoint picture : game.imageTiles) {
            drag(game.pairingGameView, picture, wordOf(game, picture, true));
        }
        idleFor(1010);
        ResultDialogFragment praise = (ResultDialogFragment) game.getFragmentManager().findFragmentByTag("dialog");
        assertEquals(praise.message, shadowOf(game.tts).getLastSpokenText());
    }
}
