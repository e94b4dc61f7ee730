/*
 * Models a sliding puzzle of size×size cells with one empty cell. A tile's number equals the
 * row-major index of its home cell. The constructor lays the tiles out solved, and shuffle
 * scrambles them into a solvable, unsolved arrangement. PuzzleView moves tiles through cellAt,
 * hasEmptyNeighbor and findEmptyCell and then checks isSolved. Cells are stored column by column,
 * and displayOrder keeps that same order for drawing.
 */
package app.puzzle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PuzzleBoard {

    public interface MoveListener {
        void onPuzzleSolved(int moves);
    }

    public static final Random random = new Random();
    public final List<Cell> cells;

    public final int size;
    public final List<Cell> displayOrder;
    public int moveCount;


    public final List<MoveListener> listeners = new ArrayList<>();

    public PuzzleBoard(int size) {
        this.size = size;
        cells = new ArrayList<>(size * size);
        displayOrder = new ArrayList<>(size * size);
        for (int j = 1; j <= size; j++) {
            for (int i = 1; i <= size; i++) {
                if (j==size && i==size)
                    cells.add(new Cell(j,i,this));

                else {
                    // The tile number equals cellIndex of its cell. On a 3×3 board, column 2 row 3
                    // gets (3-1)*3+2 = 8, and column 3 row 3 is left empty.
                    int number = (i-1)*size +j ;
                    Cell cell = new Cell(j,i,this);
                    cell.tile = new Tile(number);
                    cells.add(cell);
                    System.out.println("What is it..."+number);
                }
            }
        }
        displayOrder.addAll(cells);
        moveCount = 0;
    }

    public final int cellIndex(Cell cell) {
        return (cell.row - 1) * size + cell.column ;
    }

    /**
     * Coordinates are 1-based. The bounds test runs first, so cellAt is never asked for a position
     * outside the board.
     */
    public final boolean isValidEmptyCell(int x, int y) {
        return x>0 && x<=size
                && y>0 && y<=size
                && cellAt(x, y).tile == null;
    }
    public boolean hasEmptyNeighbor(Cell cell) {


        return isValidEmptyCell(cell.column - 1, cell.row)
                || isValidEmptyCell(cell.column + 1, cell.row)
                || isValidEmptyCell(cell.column, cell.row - 1)
                || isValidEmptyCell(cell.column, cell.row + 1);
    }

    /**
     * Every cell except the bottom-right must hold the tile whose number equals its cellIndex. An
     * empty cell anywhere else makes the board unsolved.
     */
    public boolean isSolved() {
        boolean valid = true;
        for (Cell cell : cells) {
            if (!valid
                    || (cell.column == size && cell.row == size)
                    || (cell.tile != null && cell.tile.number == cellIndex(cell))){
                continue;
            }

            valid = false;
        }

        return valid;
    }

    /**
     * Either pick may be the empty cell, so the blank moves too. The number of empty cells stays
     * at one.
     */
    public final void swapRandomTiles(){

        int column = random.nextInt(size);
        int row = random.nextInt(size);
        Cell cell1 = cellAt(column + 1, row + 1);

        column = random.nextInt(size);
        row = random.nextInt(size);
        Cell cell2 = cellAt(column + 1, row + 1);

        if (cell1 != cell2) {
            Tile t = cell1.tile;
            cell1.tile = cell2.tile;
            cell2.tile = t;
        }
    }
    public Cell findEmptyCell() {
        for (Cell cell : cells) {
            if (cell.tile == null){
                return cell;
            }
        }
        return null;
    }

    public void shuffle() {
        moveCount = 0;
        for (int z = 0; z < size * size; z++){
            swapRandomTiles();
        }


        // Swapping continues until the inversion count passes a parity test. Odd sizes need an
        // even count. On a 4×4 board with the empty cell in row 3, emptyRowEven is false, so the
        // count must be odd.
        for(;;) {
            swapRandomTiles();
            int sum = 0;
            for (Cell cell : cells) {
                Tile t = cell.tile;
                for (Cell other : cells) {
                    Tile o = other.tile;
                    if (cell != other && t != null && o != null) {
                        // Each unordered pair of tiles is counted once, when the earlier cell
                        // holds the larger number.
                        if (cellIndex(cell) < cellIndex(other) && t.number > o.number) {
                            sum++;
                        }
                    }
                }
            }

            // Swaps keep exactly one cell without a tile, so findEmptyCell returns a cell here.
            boolean emptyRowOdd = findEmptyCell().row % 2 == 1;
            boolean isEven = size %2 == 0;
            boolean inversionsEven = sum%2 == 0;

            boolean emptyRowEven = true;


            if (isEven)
                emptyRowEven = !emptyRowOdd;

            // stop once the arrangement is solvable and not already solved
            if ((!isEven && inversionsEven) || (isEven && emptyRowEven == inversionsEven))
            if (!isSolved()) {
                break;
            }

            }

    }


    /**
     * Linear search that returns null for a position outside 1..size; PuzzleView relies on this
     * for touches past the last cell.
     */
    public Cell cellAt(int x, int y) {

        for (Cell cell : cells) {
            if (cell.column == x && cell.row == y)
                return cell;
        }
        return null;
    }

}
