/*
 * Drives the memory game activity under Robolectric by tapping grid cells and advancing the paused
 * main looper by set amounts, so flips, the turn-back delay and the end-of-board dialog run in a
 * known order. Each test starts from a fresh activity built in openGame. faceUp reads a card's
 * state from the visibility of its two children, and partnerOf finds the matching cell by
 * comparing entries of the activity's imageIds list. The tests read the activity's fields
 * (isMatched, delay, flippedCount, foundItems, resultDialog) directly to check game state
 * alongside what the views show.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.kids.core.dialogs.ResultDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {
    private MemoryGameActivity game;
    private GridView grid;

    @Before
    public void openGame() {
        game = Robolectric.buildActivity(MemoryGameActivity.class).setup().get();
        // The short idle runs tasks posted during setup before any card or field is read.
        idleFor(10);
        grid = game.gridView;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks a grid item, then runs 600 ms of main-looper time so the flip posted by the click has
     * run before faceUp is checked.
     */
    private void tap(int position) {
        shadowOf(grid).performItemClick(position);
        idleFor(600);
    }

    /**
     * A card counts as face up only when its first child is GONE and its second is VISIBLE; any
     * other mix reads as face down.
     */
    private boolean faceUp(int position) {
        ViewGroup card = (ViewGroup) grid.getChildAt(position);
        return card.getChildAt(0).getVisibility() == View.GONE && card.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /**
     * Scans imageIds for another position holding an equal image id and returns the first one
     * found; if there is none it throws, which fails the test.
     */
    private int partnerOf(int position) {
        for (int other = 0; other < game.imageIds.size(); other++) {
            if (other != position && game.imageIds.get(other).equals(game.imageIds.get(position))) {
                return other;
            }
        }
        throw new AssertionError("no partner");
    }

    @Test
    public void firstBoardCardsAreSquareAndFitTheirColumn() {
        // Reads the first child view inside the first grid cell, which must already be laid out
        // with a nonzero square size no wider than one column.
        View card = ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        assertTrue(card.getWidth() > 0);
        assertEquals(card.getWidth(), card.getHeight());
        assertTrue(card.getWidth() <= grid.getColumnWidth());
    }

    @Test
    public void cardsTurnUpPairsStayUpAndOtherPairsTurnBack() {
        assertEquals(12, grid.getAdapter().getCount());
        assertFalse(faceUp(0));
        tap(0);
        assertTrue(faceUp(0));

        // Picks position 1 unless that is card 0's partner, then position 2, so the second tap is
        // sure to miss; e.g. if partnerOf(0) is 1, other becomes 2.
        int other = partnerOf(0) == 1 ? 2 : 1;
        tap(other);
        assertFalse(game.isMatched);
        // Waiting out the activity's delay and then 600 ms more lets the turn-back run and its
        // flip finish before both cards are checked.
        idleFor(game.delay);
        idleFor(600);
        assertFalse(faceUp(0));
        assertFalse(faceUp(other));

        tap(0);
        tap(partnerOf(0));
        assertTrue(game.isMatched);
        // After the same wait, matched cards stay face up.
        idleFor(game.delay + 600);
        assertTrue(faceUp(0));
        assertTrue(faceUp(partnerOf(0)));
        // Tapping an already matched card leaves flippedCount at zero.
        tap(0);
        assertEquals(0, game.flippedCount);
    }

    @Test
    public void findingEveryPairPraisesAndDealsANewBoard() {
        ListAdapter board = grid.getAdapter();
        // Walks the positions in order and plays each card not yet in foundItems together with its
        // partner, so each pair is played once; the delay wait lets each pair settle before the
        // next.
        for (int position = 0; position < game.imageIds.size(); position++) {
            if (!game.foundItems.contains(position)) {
                tap(position);
                tap(partnerOf(position));
                idleFor(game.delay);
            }
        }
        // After the last pair, the result dialog's message is one of the right_ans strings, the
        // dialog is showing, and the same text was the last one spoken.
        ResultDialogFragment praise = game.resultDialog;
        assertTrue(Arrays.asList(game.getResources().getStringArray(R.array.right_ans)).contains(praise.message));
        assertTrue(praise.getDialog().isShowing());
        assertEquals(praise.message, shadowOf(game.textToSpeech).getLastSpokenText());

        // Two seconds later the dialog is gone or hidden, and the adapter has been replaced with
        // foundItems emptied. The check also accepts a null getDialog.
        idleFor(2000);
        assertFalse(praise.getDialog() != null && praise.getDialog().isShowing());
        assertNotSame(board, grid.getAdapter());
        assertTrue(game.foundItems.isEmpty());
        // A short idle before reading card 0 of the new board, which starts face down.
        idleFor(10);
        assertFalse(faceUp(0));
    }
}
