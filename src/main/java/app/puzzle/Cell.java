/*
 * A board position with a column and row, which PuzzleBoard numbers from 1; it holds at most one
 * tile, and null marks the empty cell.
 */
package app.puzzle;

public class Cell {

    public final int column;
    public final int row;
    public PuzzleBoard board;
    public Tile tile;

    public Cell(int column, int row, PuzzleBoard board) {
        this.column = column;
        this.row = row;
        this.board = board;

    }

    public boolean isOccupied() {
        return tile != null;
    }
}
