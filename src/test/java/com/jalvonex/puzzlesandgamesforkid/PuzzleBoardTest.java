/*
 * Unit tests for PuzzleBoard, a sliding-tile board addressed by 1-based column and row, where each
 * cell holds a Tile or null for the empty cell. They check that shuffling a 3 × 3 board yields an
 * unsolved board with an even inversion count and eight distinct tile numbers. They also check
 * that isSolved fails once two tiles swap places and which cells hasEmptyNeighbor accepts.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.puzzle.Cell;
import app.puzzle.PuzzleBoard;
import app.puzzle.Tile;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class PuzzleBoardTest {
    /** Inversions of the tiles read row by row, the empty cell left out. */
    private static int inversions(PuzzleBoard board) {
        // One slot per tile, size² − 1, so 8 on a 3 × 3 board; this holds only while the board has
        // exactly one empty cell.
        int[] numbers = new int[board.size * board.size - 1];
        int n = 0;
        for (int row = 1; row <= board.size; row++) {
            for (int column = 1; column <= board.size; column++) {
                Tile tile = board.cellAt(column, row).tile;
                if (tile != null) {
                    numbers[n++] = tile.number;
                }
            }
        }
        // Counts pairs read earlier but numbered higher; e.g. tiles read as 2 1 3 give one
        // inversion.
        int inversions = 0;
        for (int i = 0; i < numbers.length; i++) {
            for (int j = i + 1; j < numbers.length; j++) {
                if (numbers[i] > numbers[j]) {
                    inversions++;
                }
            }
        }
        return inversions;
    }

    @Test
    public void shuffleAlwaysLeavesASolvableUnsolvedBoard() {
        PuzzleBoard board = new PuzzleBoard(3);
        // 300 shuffles of a 3 × 3 board. On an odd width, an even inversion count is the
        // solvability rule, and a set size of 8 rules out repeated tile numbers.
        for (int i = 0; i < 300; i++) {
            board.shuffle();
            assertFalse(board.isSolved());
            assertEquals(0, inversions(board) % 2);
            Set<Integer> numbers = new HashSet<>();
            for (Cell cell : board.cells) {
                if (cell.tile != null) {
                    numbers.add(cell.tile.number);
                }
            }
            assertEquals(8, numbers.size());
        }
    }

    @Test
    public void isSolvedOnlyWithEveryTileInItsCell() {
        PuzzleBoard board = new PuzzleBoard(3);
        // A new board starts solved; swapping the tiles of (1,1) and (2,1) breaks it.
        assertTrue(board.isSolved());
        Cell first = board.cellAt(1, 1);
        Cell second = board.cellAt(2, 1);
        Tile tile = first.tile;
        first.tile = second.tile;
        second.tile = tile;
        assertFalse(board.isSolved());
    }

    @Test
    public void hasEmptyNeighborLooksOnlyInsideTheBoard() {
        PuzzleBoard board = new PuzzleBoard(3);
        // On a fresh board (3,2) and (2,3) border the empty cell, so it is at (3,3). (2,2) touches
        // it only diagonally and is rejected, so diagonals do not count.
        assertTrue(board.hasEmptyNeighbor(board.cellAt(3, 2)));
        assertTrue(board.hasEmptyNeighbor(board.cellAt(2, 3)));
        assertFalse(board.hasEmptyNeighbor(board.cellAt(2, 2)));
        assertFalse(board.hasEmptyNeighbor(board.cellAt(1, 1)));

        // Moving the empty cell to corner (1,1) makes (2,1) and (1,2) qualify, while (3,3) and
        // (3,1), whose neighbours partly lie off the board, return false without failing.
        Cell corner = board.cellAt(1, 1);
        board.cellAt(3, 3).tile = corner.tile;
        corner.tile = null;
        assertTrue(board.hasEmptyNeighbor(board.cellAt(2, 1)));
        assertTrue(board.hasEmptyNeighbor(board.cellAt(1, 2)));
        assertFalse(board.hasEmptyNeighbor(board.cellAt(3, 3)));
        assertFalse(board.hasEmptyNeighbor(board.cellAt(3, 1)));
    }
}
