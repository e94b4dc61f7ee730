/*
 * A puzzle piece with its fixed number and the image slice PuzzleView assigns.
 */
package app.puzzle;

import android.graphics.Bitmap;

public class Tile {
    public final int number;
    public Bitmap bitmap;

    public Tile(int number) {
        this.number = number;
    }
}
