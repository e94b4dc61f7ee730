/*
 * Exercises the colouring screens under Robolectric with native graphics, so flood fills change
 * real bitmap pixels that the tests can read back. The picture gallery opens FloodFillActivity
 * with an imgPosition extra. That activity fills the area around a tap with the chosen swatch
 * colour, saves a PNG into a folder on external storage, shares it through a FileProvider content
 * URI and resets the drawing. ImageGalleryActivity lists, shares and deletes the saved files.
 * Confirmation dialogs are answered through confirm, and idle advances the main looper in 100 ms
 * steps so posted work reaches the views.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.jalvonex.puzzlesandgamesforkid.ColoringGameModel.FloodFillDrawingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTest {
    /**
     * Save folder on external storage; the tests count files in it, and one test puts a plain file
     * at this path.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "HindiKidsGames");

    /**
     * FileProvider keeps its path strategies in the static map sCache, which outlives a single
     * Robolectric test. Clearing it through reflection makes each test build its roots afresh
     * against that test's storage directories.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks the positive button of the newest dialog, which must be an AppCompat AlertDialog,
     * then idles so the confirmed action runs.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Polls up to 200 times, sleeping 20 ms and idling the looper each round, until the pixel
     * equals expected, because the fill result can arrive later than the tap. Returns whatever
     * pixel is there at the end (after roughly 4 s of sleeping at most), so the caller's assert
     * reports the final colour.
     */
    private static int pixelAfterFill(FloodFillDrawingView view, int x, int y, int expected) throws InterruptedException {
        for (int i = 0; i < 200 && view.getCurrentBitmap().getPixel(x, y) != expected; i++) {
            Thread.sleep(20);
            idle();
        }
        return view.getCurrentBitmap().getPixel(x, y);
    }

    /**
     * Sends only an ACTION_DOWN at (x, y); in these tests that alone starts a fill.
     */
    private static void tap(FloodFillDrawingView view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    @Test
    public void pictureIsFilledSavedSharedAndDeletedFromTheGallery() throws Exception {
        PaintingImageGalleryActivity pictures = Robolectric.buildActivity(PaintingImageGalleryActivity.class).setup().get();
        GridView grid = pictures.findViewById(R.id.grid_view);
        // The picture gallery holds 25 entries; clicking item 3 starts the painting screen with
        // imgPosition 3, which loads image4.
        assertEquals(25, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(3);
        Intent open = shadowOf(pictures).getNextStartedActivity();
        assertEquals(3, open.getIntExtra("imgPosition", -1));

        FloodFillActivity painting = Robolectric.buildActivity(FloodFillActivity.class, open).setup().get();
        idle();
        FloodFillDrawingView drawing = painting.drawingView;
        assertEquals(R.drawable.image4, drawing.bitmapRes);
        // Before anything has been saved, the gallery button shows a toast instead of opening the
        // gallery.
        painting.findViewById(R.id.gallery_btn).performClick();
        assertEquals("No Images To Display", ShadowToast.getTextOfLatestToast());

        LinearLayout swatches = painting.findViewById(R.id.paint_colors);
        // Selects swatch 1; its tag holds the colour string the test parses as the expected fill
        // colour.
        swatches.getChildAt(1).performClick();
        int green = Color.parseColor(swatches.getChildAt(1).getTag().toString());
        // The centre pixel is black before and after a fill at (10, 10), while the far corner
        // takes the fill colour, so the fill spreads over the connected area but leaves the black
        // centre alone.
        int centreX = drawing.getWidth() / 2;
        int centreY = drawing.getHeight() / 2;
        assertEquals(Color.BLACK, drawing.getCurrentBitmap().getPixel(centreX, centreY));
        tap(drawing, 10, 10);
        assertEquals(green, pixelAfterFill(drawing, 10, 10, green));
        assertEquals(green, drawing.getCurrentBitmap().getPixel(drawing.getWidth() - 10, drawing.getHeight() - 10));
        assertEquals(Color.BLACK, drawing.getCurrentBitmap().getPixel(centreX, centreY));

        // Save asks for confirmation; once confirmed, a toast is shown and exactly one .png file
        // is in the folder.
        painting.findViewById(R.id.save_btn).performClick();
        confirm();
        assertEquals("Drawing saved to Gallery!", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));

        // New drawing, once confirmed, resets the pixel at (10, 10) to white.
        painting.findViewById(R.id.new_btn).performClick();
        confirm();
        assertEquals(Color.WHITE, drawing.getCurrentBitmap().getPixel(10, 10));

        // With a saved file present, the gallery button now starts ImageGalleryActivity with
        // category 2.
        painting.findViewById(R.id.gallery_btn).performClick();
        Intent galleryIntent = shadowOf(painting).getNextStartedActivity();
        assertEquals(2, galleryIntent.getIntExtra("category", 0));
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, galleryIntent).setup().get();
        idle();
        GridView files = gallery.findViewById(R.id.grid_view);
        assertEquals(1, files.getAdapter().getCount());
        // Clicking the single file opens a preview dialog. Its share button starts a chooser
        // around an intent whose stream is a content URI under the app's FileProvider authority.
        shadowOf(files).performItemClick(0);
        Dialog preview = ShadowDialog.getLatestDialog();

        preview.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.jalvonex.puzzlesandgamesforkid.fileprovider", shared.getAuthority());

        // Delete, once confirmed, removes the file, empties the adapter and dismisses the preview.
        preview.findViewById(R.id.delete_btn).performClick();
        confirm();
        assertFalse(saved[0].exists());
        assertEquals(0, files.getAdapter().getCount());
        assertFalse(preview.isShowing());
    }

    @Test
    public void shareSavesOffersTheFileAndDeletesTheCopyOnReturn() throws Exception {
        // Sharing straight from the painting screen writes a copy to savedImagePath and starts a
        // chooser around an ACTION_SEND carrying a content URI.
        Intent open = new Intent().putExtra("imgPosition", 0);
        org.robolectric.android.controller.ActivityController<FloodFillActivity> controller =
                Robolectric.buildActivity(FloodFillActivity.class, open).setup();
        idle();
        controller.get().findViewById(R.id.share_btn).performClick();
        File copy = new File(controller.get().savedImagePath);
        assertTrue(copy.exists());
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Pausing and resuming, as when coming back from the chooser, deletes that copy.
        controller.pause().resume();
        assertFalse(copy.exists());
    }

    @Test
    public void aFillStillWaitingWhenTheDrawingIsResetLeavesTheNewDrawingClean() {
        // AsyncTask work is collected in this list instead of running, so the fill started by the
        // tap is still queued when the drawing is reset.
        List<Runnable> waiting = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        FloodFillActivity painting = Robolectric.buildActivity(FloodFillActivity.class,
                new Intent().putExtra("imgPosition", 3)).setup().get();
        idle();
        FloodFillDrawingView drawing = painting.drawingView;
        tap(drawing, 10, 10);
        painting.findViewById(R.id.new_btn).performClick();
        confirm();
        // The queued fill runs only after the reset; the pixel staying white shows the stale fill
        // does not paint onto the new drawing.
        waiting.forEach(Runnable::run);
        idle();
        assertEquals(Color.WHITE, drawing.getCurrentBitmap().getPixel(10, 10));
    }

    @Test
    public void aDrawingThatCannotBeWrittenIsNeitherAnnouncedNorShared() throws Exception {
        // A file where the save folder should be makes every write fail.
        folder.getParentFile().mkdirs();
        new FileOutputStream(folder).close();
        FloodFillActivity painting = Robolectric.buildActivity(FloodFillActivity.class,
                new Intent().putExtra("imgPosition", 0)).setup().get();
        idle();
        // After a failed save no toast appears; share then starts no activity and leaves
        // savedImagePath null.
        painting.findViewById(R.id.save_btn).performClick();
        confirm();
        assertNull(ShadowToast.getTextOfLatestToast());
        painting.findViewById(R.id.share_btn).performClick();
        assertNull(shadowOf(painting).getNextStartedActivity());
        assertNull(painting.savedImagePath);
    }
}
