/*
 * Draws a PuzzleBoard as a grid of image slices with numerals and moves tiles on touch.
 * onSizeChanged sets the cell size. The first onDraw cuts the picture into one slice per cell and
 * gives each slice to the tile sitting there, and later draws paint the tiles from displayOrder at
 * their cell positions. A tap on a tile next to the empty cell moves it and updates each
 * listener's move text. When that move solves the board, the listeners are notified. setGameOver
 * makes the next draw cover the grid with the whole picture.
 */
package app.puzzle;

import app.dialog.MoveCounter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvonex.puzzlesandgamesforkid.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PuzzleView extends View {
    public PuzzleBoard board;
    public final Bitmap image;

    /**
     * Set only by onSizeChanged, which must run before the first draw.
     */
    public float cellWidth;
    public float cellHeight;
    public boolean imageSliced;
    public boolean gameOver = false;


    public PuzzleView(Context context, PuzzleBoard board, Bitmap image) {
        super(context);
        this.board = board;
        this.image = image;

        imageSliced = false;

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Slicing runs once. Each cell, walked column by column like displayOrder, takes the slice
        // at its own column j and row i, so a tile keeps the image of the cell it occupied at this
        // first draw.
        if (!imageSliced) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            Bitmap scaledImage = Bitmap.createScaledBitmap(image, width, height, false);
            Iterator<Cell> iterator = this.board.displayOrder.iterator();
            for (int j = 0; j < board.size; j++) {
                for (int i = 0; i < board.size; i++) {

                    Bitmap slice = Bitmap.createBitmap(scaledImage, (int) cellWidth * j, (int) cellHeight * i, (int) cellWidth, (int) cellHeight);
                    if (slice == null) {
                        System.out.println("slice null");
                    } else {
                        if (iterator.hasNext()) {
                            Tile tile = iterator.next().tile;
                            if (tile != null) {
                                tile.bitmap = slice;
                                System.out.println("Images...... bitmap " + j + " j " + i + " time number " + tile.number);
                            }
                        }
                    }

                    System.out.println("Bitmap height..." + scaledImage.getHeight() + " h" + height);
                }

            }
            // Requests another draw. imageSliced is set afterwards, so the next pass skips
            // slicing.
            invalidate();
            imageSliced = true;
        }

        Paint background = new Paint();
        background.setColor(getResources().getColor(R.color.board_color));
        canvas.drawRect(0, 0, getWidth(), getHeight(), background);


// Define color and style for numbers
        Paint line = new Paint();
        line.setColor(getResources().getColor(R.color.tile_color));
        line.setStrokeWidth(5);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(getResources().getColor(R.color.tile_color));
        text.setStyle(Paint.Style.FILL);
        // Text height is a quarter of the cell height, stretched sideways by the cell's
        // width-to-height ratio.
        text.setTextSize(cellHeight * 0.25f);
        text.setTextScaleX(cellWidth / cellHeight);
        text.setTextAlign(Paint.Align.CENTER);

        float offset_x = cellWidth / 5;
        Paint.FontMetrics fontMetrics = text.getFontMetrics();


        Iterator<Cell> iterator = this.board.displayOrder.iterator();
        for (int j = 0; j < board.size; j++) {
            for (int i = 0; i < board.size; i++) {
                if (iterator.hasNext()) {
                    Cell cell = iterator.next();

                    if (cell.tile != null) {

                        if (cell.tile.bitmap != null) {
                            canvas.drawBitmap(cell.tile.bitmap, (float) j * cellWidth, (float) i * cellHeight, text);
                            System.out.println("Hello world from me..............");
                        }
                        int x = cell.tile.number;
                        System.out.println("number : "+x);
                        // Places the numeral near the top-left of the tile: one fifth of the cell
                        // down, adjusted by a fifth of the font's ascent plus descent.
                        float offset_yy =  cellHeight / 5 - (fontMetrics.ascent+fontMetrics.descent)/5;

                        // Numerals exist for 1 to 18, enough for the 15 tiles of a 4×4 board.
                        Map <Integer,String> numerals = new HashMap<Integer, String>();
                        // Putting elements to the map
                        numerals.put(1, "१");
                        numerals.put(2, "२");
                        numerals.put(3, "३");
                        numerals.put(4, "४");
                        numerals.put(5, "५");
                        numerals.put(6, "६");
                        numerals.put(7, "७");
                        numerals.put(8, "८");
                        numerals.put(9, "९");
                        numerals.put(10, "१०");
                        numerals.put(11, "११");
                        numerals.put(12, "१२");
                        numerals.put(13, "१३");
                        numerals.put(14, "१४");
                        numerals.put(15, "१५");
                        numerals.put(16, "१६");
                        numerals.put(17, "१७");
                        numerals.put(18, "१८");

                            String numeral = numerals.get(x);
                            canvas.drawText(numeral, j * cellWidth + offset_x, i * cellHeight + offset_yy, text);

                    } else {
                        // The empty cell is filled with the tile colour, because the line paint
                        // keeps its default fill style.
                        canvas.drawRect(j * cellWidth, i * cellHeight,
                                j * cellWidth + cellWidth, i * cellHeight + cellHeight,
                                line);
                    }
                }
            }
        }
        // Drawing size + 1 lines each way covers both outer edges as well as the inner borders.
        for (int i = 0; i < board.size + 1; i++) {
            canvas.drawLine(0, i * cellHeight, getWidth(), i * cellHeight, line);
            canvas.drawLine(i * cellWidth, 0, i * cellWidth, getHeight(), line);
        }

        // The full picture is drawn once over the grid and the flag is cleared, so any later
        // redraw shows the tiles again.
        if (gameOver) {
            Bitmap fullImage = Bitmap.createScaledBitmap(image, canvas.getWidth(), canvas.getHeight(), false);

            canvas.drawBitmap(fullImage, 0, 0, text);
            gameOver = false;
        }
    }

        @Override
        public void onSizeChanged ( int w, int h, int oldw, int oldh){
            // Integer division happens before the float store. For example, w = 1000 on a 3-wide
            // board gives 333.0, leaving a 1-pixel strip past the last cell.
            cellWidth = w / board.size;
            cellHeight = h / board.size;
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        public boolean onTouchEvent (MotionEvent event){
            // Only touch-down moves a tile; other actions go to the default handling.
            if (event.getAction() != MotionEvent.ACTION_DOWN) return super.onTouchEvent(event);

            float x = event.getX();
            float y = event.getY();
            // Converts the pixel to a 1-based cell: x = 700 with cellWidth 333 gives tx 2, which
            // is column 3. A touch in the leftover strip maps to column size + 1, which cellAt
            // answers with null.
            int tx = (int) (x / cellWidth);
            int ty = (int) (y / cellHeight);
            int btx = 1 + tx;
            int bty = 1 + ty;
            Cell cell = board.cellAt(btx, bty);
            // Rejected taps still return true and so consume the event. A solved board takes no
            // more moves.
            if (cell == null || !cell.isOccupied() || !cell.board.hasEmptyNeighbor(cell)
                    || board.isSolved())
                return true;

            PuzzleBoard board = cell.board;
            Tile tile = cell.tile;
            // The candidate found is the tapped cell itself. Its tile goes to the single empty
            // cell, which hasEmptyNeighbor has confirmed is adjacent.
            for (Cell candidate : board.cells) {
                if (candidate.tile == tile) {
                    Cell empty = board.findEmptyCell();
                    empty.tile = tile;
                    candidate.tile = null;

                    board.moveCount++;
                    int moveNumber = board.moveCount;
                    for (PuzzleBoard.MoveListener listener : board.listeners) {
                        // Every listener must be a MoveCounter, since each one is cast to
                        // MoveCounter to reach its status text.
                        TextView view = ((MoveCounter) listener).fragment.statusText;
                        view.setText("Number of movements "+ moveNumber);
                    }
                    // onPuzzleSolved runs only on the move that solves the board, with the final count.
                    if (board.isSolved()) {
                        for (PuzzleBoard.MoveListener listener : board.listeners)
                            listener.onPuzzleSolved(moveNumber);
                    }
                    break;
                }
            }
            invalidate();
            return true;

        }
    /**
     * Only stores the flag. The picture appears on the next draw, which this call does not
     * request.
     */
    public void setGameOver(boolean gameOver){
        this.gameOver = gameOver;

    }

}
