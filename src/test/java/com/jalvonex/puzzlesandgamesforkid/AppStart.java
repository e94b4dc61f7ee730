/*
 * Finds the launcher through the package manager instead of naming a class, runs its full setup,
 * then idles the main looper so the work it posts runs and the activity it starts can be picked
 * up. MainActivity is built from that intent. Each menu entry is bound into a fresh holder so its
 * label can be read, and the whole window is drawn into a bitmap that is saved as a PNG.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the manifest's launcher activity under Robolectric, follows
 * the app to its main screen, prints what it shows and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity; setup()
        // carries the activity through create, start and resume until it is visible.
        android.app.Activity splash = Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch).setup().get();
        // Without this idle, work the splash posts would not have run yet, and
        // getNextStartedActivity would return null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder shown = new StringBuilder("Main screen: ").append(main.titleView.getText());
        RecyclerView menu = main.findViewById(R.id.my_recycler_view);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Holders are created directly with view type 0 instead of being looked up in the
            // list, so entries that are off screen are read too.
            RecyclerView.ViewHolder holder = menu.getAdapter().createViewHolder(menu, 0);
            menu.getAdapter().bindViewHolder(holder, i);
            shown.append("\n  ").append(i).append(": ")
                    .append(((TextView) holder.itemView.findViewById(R.id.cat_text)).getText());
        }
        View screen = main.getWindow().getDecorView();
        // GraphicsMode NATIVE makes draw paint real pixels; the decor view must already have a
        // size, because createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist,
        // because FileOutputStream does not create it.
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(shown + "\nScreenshot: " + png);
    }
}
