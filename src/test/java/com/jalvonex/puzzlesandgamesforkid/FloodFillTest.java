/*
 * Checks FloodFill on 20 by 20 bitmaps under Robolectric's native graphics, so setPixel and
 * getPixel work on real pixels. Each fill replaces the colour the seed pixel holds, using the same
 * tolerance on all three channels. The cases cover the outline as a border, the tolerance limit, a
 * new colour close to the old one, and a seed in the last column.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.imaging.FloodFill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloodFillTest {
    private static final int RED = Color.rgb(242, 63, 67);
    private static final int ORANGE = Color.rgb(251, 140, 0);

    /** White, with a black square outline from (5, 5) to (14, 14). */
    private static Bitmap outlinedSquare() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 5; i <= 14; i++) {
            bitmap.setPixel(i, 5, Color.BLACK);
            bitmap.setPixel(i, 14, Color.BLACK);
            bitmap.setPixel(5, i, Color.BLACK);
            bitmap.setPixel(14, i, Color.BLACK);
        }
        return bitmap;
    }

    /** Fills from bitmap pixel (x, y). */
    private static void fill(Bitmap bitmap, int x, int y, int color, int tolerance) {
        // The colour to replace is read from the seed at call time, so a second fill over an
        // already filled area targets the earlier fill colour.
        FloodFill fill = new FloodFill(bitmap, bitmap.getPixel(x, y), color);
        fill.setTolerance(new int[]{tolerance, tolerance, tolerance});
        fill.floodFill(x, y);
    }

    @Test
    public void fillStaysInsideItsOutline() {
        Bitmap bitmap = outlinedSquare();
        // The interior runs from 6 to 13 on both axes; black differs from white by 255 in each
        // channel, far beyond 10, so the outline holds the fill in.
        fill(bitmap, 9, 9, RED, 10);
        assertEquals(RED, bitmap.getPixel(6, 6));
        assertEquals(RED, bitmap.getPixel(13, 13));
        assertEquals(Color.BLACK, bitmap.getPixel(5, 9));
        assertEquals(Color.WHITE, bitmap.getPixel(4, 9));
        assertEquals(Color.WHITE, bitmap.getPixel(17, 17));
    }

    @Test
    public void fillTakesOnlyPixelsWithinTheTolerance() {
        Bitmap bitmap = outlinedSquare();
        // The 250 grey is 5 away from white in each channel, inside the tolerance of 10, while the
        // 200 grey column at x 10 is 55 away and splits the interior into x 6 to 9 and x 11 to 13.
        bitmap.setPixel(7, 7, Color.rgb(250, 250, 250));
        for (int i = 6; i <= 13; i++) {
            bitmap.setPixel(10, i, Color.rgb(200, 200, 200));
        }
        // The seed is left of the grey wall, so (12, 9) on its right must stay white.
        fill(bitmap, 8, 8, RED, 10);
        assertEquals(RED, bitmap.getPixel(7, 7));
        assertEquals(Color.rgb(200, 200, 200), bitmap.getPixel(10, 9));
        assertEquals(Color.WHITE, bitmap.getPixel(12, 9));
    }

    @Test(timeout = 10000)
    public void refillingWithANearColourCompletes() {
        Bitmap bitmap = outlinedSquare();
        // The outside margin is 5 pixels wide on every side and forms one connected region.
        fill(bitmap, 2, 2, RED, 100);
        // (17, 17) is red by now, and orange differs from red by 9, 77 and 67, all within 100, so
        // the new colour falls inside the replaced range; the timeout turns a fill that never ends
        // into a failure.
        fill(bitmap, 17, 17, ORANGE, 100);
        assertEquals(ORANGE, bitmap.getPixel(1, 1));
        assertEquals(ORANGE, bitmap.getPixel(18, 18));
        assertEquals(Color.WHITE, bitmap.getPixel(9, 9));
    }

    @Test(timeout = 10000)
    public void fillSeededInTheLastColumnStaysInItsRow() {
        // White, with a black line down column 10; a tap's own x and y are the seed, as in the app.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 0; i < 20; i++) {
            bitmap.setPixel(10, i, Color.BLACK);
        }
        // x 19 is the last column; the first fill turns the right half red, so the second seed at
        // y 5 already holds red and is filled with the same colour it targets.
        for (int y : new int[]{19, 5}) {
            FloodFill fill = new FloodFill(bitmap, bitmap.getPixel(19, y), RED);
            fill.setTolerance(new int[]{10, 10, 10});
            fill.floodFill(19, y);
        }
        assertEquals(RED, bitmap.getPixel(15, 15));
        assertEquals(RED, bitmap.getPixel(11, 0));
        // (3, 7) lies left of the black column, so it stays white only if neither fill crossed
        // into x 0 to 9.
        assertEquals(Color.WHITE, bitmap.getPixel(3, 7));
    }
}
