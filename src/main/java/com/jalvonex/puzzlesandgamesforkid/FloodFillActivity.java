/*
 * Runs a colouring screen. onCreate picks one of the bundled drawings by the "imgPosition" extra,
 * loads it into the flood-fill view, sets the view's margins from the screen height and wires the
 * four toolbar buttons to onClick. Colour buttons go through paintClicked, which moves the pressed
 * marker from the old button to the new one. Saving writes the view's bitmap as a PNG into a
 * folder on external storage. Sharing runs the same save with shareRequested set, sends the file
 * through a FileProvider URI, and onResume deletes it when the activity comes back. An
 * interstitial ad is loaded at start and shown, when ready, on save and on share.
 */
package com.jalvonex.puzzlesandgamesforkid;

import app.imaging.DirectoryScanner;
import app.listeners.AdIds;
import app.listeners.FloodFillAdListener;
import app.listeners.FloodFillCancelListener;
import app.listeners.FloodFillConfirmListener;
import app.listeners.FloodFillNoOpCancelListener;
import app.listeners.FloodFillRestartListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.jalvonex.puzzlesandgamesforkid.ColoringGameModel.FloodFillDrawingView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("WrongConstant")
public class FloodFillActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The canvas from the layout; the source image, brush size, colour, erase mode and the bitmap
     * to save all go through it.
     */
    public FloodFillDrawingView drawingView;
    public ImageButton newButton, saveButton, shareButton, galleryButton;
    /**
     * The colour button that shows the pressed image; it starts as the first child of the palette
     * row and paintClicked replaces it.
     */
    public ImageButton selectedColorButton;

    /**
     * Lists the saved pictures; its result refreshes galleryFiles in onResume and after a plain
     * save.
     */
    public DirectoryScanner imageStorage;
    public InterstitialAd interstitialAd ;
    /**
     * Path of the last PNG that saveDrawing wrote; it stays null until a write succeeds.
     */
    public String savedImagePath;
    /**
     * True from a share tap until onResume deletes the shared file; while set, saveDrawing opens
     * the share chooser and skips the saved toast.
     */
    public boolean shareRequested;
    public float brushSize;
    /**
     * Index into imageResIds taken from the launch extra; it must be 0 to 24, or the array read in
     * onCreate throws.
     */
    public int imagePosition;

    public LinearLayout.LayoutParams layoutParams;
    /**
     * Display height in pixels, read once in onCreate to choose the drawing view's margins.
     */
    public int screenHeight;

    /**
     * Folder on external storage where saves go; the path is built when the activity object is
     * created.
     */
    public File imageFolder = new File(Environment.getExternalStorageDirectory() + "/HindiKidsGames/");
    /**
     * Last snapshot of the saved files; null makes the gallery button show a toast instead of
     * opening the gallery.
     */
    public File[] galleryFiles;

    /**
     * The 25 drawings, in the order in which the "imgPosition" extra counts them.
     */
    public static int[] imageResIds = {R.drawable.image1,R.drawable.image2, R.drawable.image3,
            R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7,
            R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11,
            R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15,
            R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19,
            R.drawable.image20, R.drawable.image21, R.drawable.image22, R.drawable.image23,
            R.drawable.image24, R.drawable.image25};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flood_fill);
        // Loading starts now so the ad may be ready by the first save or share; each show is
        // guarded by isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.secondaryAdUnitId);
        AdRequest ad = new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build();
        interstitialAd.loadAd(ad);
        interstitialAd.setAdListener(new FloodFillAdListener(this));

        // The intent must carry extras, or this line throws; a missing "imgPosition" key reads as
        // 0 and opens the first drawing.
        imagePosition = getIntent().getExtras().getInt("imgPosition");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        Log.e("screen height", String.valueOf(screenHeight));

        newButton = findViewById(R.id.new_btn);
        saveButton = findViewById(R.id.save_btn);
        shareButton = findViewById(R.id.share_btn);
        galleryButton = findViewById(R.id.gallery_btn);
        // Weight 1 gives the drawing view its share of spare space in its LinearLayout parent.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight=1;

        // Margins grow with screen height: 1500 px falls in the second band and gets 15, 80, 15,
        // 90. The bounds are strict, so heights of exactly 1400 or 1800, heights up to 1000 and
        // heights from 2100 up all take the last branch's 30/40 margins.
        if(screenHeight>1000 && screenHeight<1400){
            layoutParams.setMargins(15, 60, 15, 70);
        }else if(screenHeight>1400 && screenHeight<1800) {
            layoutParams.setMargins(15, 80, 15, 90);
        }else if(screenHeight>1800 && screenHeight<2100){
            layoutParams.setMargins(15, 120, 15, 140);
        }else{
            layoutParams.setMargins(15, 30, 15, 40);
        }

        drawingView = findViewById(R.id.drawing);
        drawingView.setLayoutParams(layoutParams);
        drawingView.setBitmap(imageResIds[imagePosition]);

        LinearLayout paintLayout = findViewById(R.id.paint_colors);

        // The first palette button starts as the selected one and gets the pressed image.
        selectedColorButton = (ImageButton) paintLayout.getChildAt(0);
        // Context.getDrawable(int) exists from API 21; older versions go through Resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            selectedColorButton.setImageDrawable(getDrawable(R.drawable.paint_pressed));
        } else {
            selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
        }

        // Makes sure the folder exists before the scanner is built over the same path.
        ensureImageFolder();
        imageStorage = new DirectoryScanner("/HindiKidsGames/");

        // Brush width comes from the small_size integer resource.
        brushSize = getResources().getInteger(R.integer.small_size);
        drawingView.setBrushSize(brushSize);

        shareRequested = false;
        newButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Stops any fill still running in the drawing view before the activity is torn down.
        drawingView.cancelFill();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on the return from the share chooser. The shared PNG is removed so shared pictures
        // are not kept, and the flag is cleared so a later resume keeps other saves.
        if(savedImagePath != null && shareRequested) {
            new File(savedImagePath).delete();
            shareRequested = false;
        }
        // Refreshed on every resume, so the gallery button sees the folder as it is now.
        galleryFiles = imageStorage.getFiles();
    }

    /**
     * Handles any colour button. It turns erasing off, and if the button is not already selected
     * it sets the brush colour from the button's tag and moves the pressed image onto it. Tapping
     * the selected button only turns erasing off.
     */
    public void paintClicked(View view){
        drawingView.setErase(false);
        if(view!=selectedColorButton){
            ImageButton colorButton = (ImageButton)view;
            drawingView.setColor(view.getTag().toString());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                colorButton.setImageDrawable(getDrawable(R.drawable.paint_pressed));
                selectedColorButton.setImageDrawable(getDrawable(R.drawable.paint));
            } else {
                colorButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
                selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
            }
            selectedColorButton = colorButton;
        }
    }

    /**
     * Creates the save folder and its parents when they are missing; if the folder already exists
     * it does nothing.
     */
    public void ensureImageFolder() {
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
            File noMedia = new File(Environment.getExternalStorageDirectory() + "/HindiKidsGames/");
            if (!noMedia.exists())
                try {
                    noMedia.createNewFile();
                    Log.e("Nomedia & imgfldr", "created successfully");
                }
                catch (IOException exception) {
                    Log.e("nomedia exception", exception.getMessage());
                }
        }
    }

    /**
     * Writes the current drawing to "<epoch millis>.png" in the save folder. With shareRequested
     * set it then offers the file to other apps; otherwise it refreshes the gallery list and shows
     * a toast.
     */
    public final void saveDrawing() {
        ensureImageFolder();
        Bitmap imageToSave = drawingView.getCurrentBitmap();
        FileOutputStream fileOutputStream = null;
        File imageFile = null;

        // A null bitmap ends the save before any file is created.
        if(imageToSave == null)
            return;

        imageFile =
                new File(
                        imageFolder.getAbsolutePath() + "/" +
                                System.currentTimeMillis() + ".png");
        try
        {
            fileOutputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 does not change the output.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        }
        catch (Exception exception) {
            // A failed write is neither stored, shared nor announced, and its partial file goes.
            Log.e("imgException", String.valueOf(exception));
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException ignored) {
            }
            imageFile.delete();
            // No share is pending, so onResume leaves an earlier saved file alone.
            shareRequested = false;
            return;
        }
        String path = imageFile.getPath();
        // Stored only when writing succeeded. onResume deletes this file after a share.
        savedImagePath = path;

        Intent intent;
        if(shareRequested) {
            // The ad, if ready, is shown before the share chooser opens.
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            intent = new Intent(android.content.Intent.ACTION_SEND);
            // The authority must match the FileProvider declared for the app; the content URI lets
            // the receiving app read the file without a file path.
            Uri uriForFile = FileProvider.getUriForFile(this, "com.jalvonex.puzzlesandgamesforkid.fileprovider", new File(savedImagePath));
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            // The read grant lets the app picked in the chooser open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION );
            intent.putExtra(Intent.EXTRA_TEXT, "Let your kids enjoy playing with colors by this amazing 'Hindi Kids Games'. To download app use below link. \n https://play.google.com/store/apps/details?id=com.jalvonex.puzzlesandgamesforkid");
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share image File"));
        }
        Log.e("ImagePath", path);

        if (path != null)
        {
            // Saves made for sharing get no toast, since onResume deletes the file again.
            if (!shareRequested) {
                galleryFiles = imageStorage.getFiles();
                Toast.makeText(getApplicationContext(), "Drawing saved to Gallery!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Asks before starting over; the Yes and Cancel handlers are separate listener classes
        // that receive this activity.
        if(view.getId() == R.id.new_btn) {
            // new button
            AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
            newDialog.setTitle("New Drawing");
            newDialog.setMessage("Start new drawing?");
            newDialog.setPositiveButton("Yes", new FloodFillConfirmListener(this));
            newDialog.setNegativeButton("Cancel", new FloodFillCancelListener(this));
            newDialog.show();
        } else if(view.getId()==R.id.save_btn) {
            //save drawing
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
            saveDialog.setTitle("Save Drawing");
            saveDialog.setMessage("Save drawing to Gallery?");
            // This branch writes nothing itself; what Yes does is left to that listener.
            saveDialog.setPositiveButton("Yes", new FloodFillRestartListener(this));
            saveDialog.setNegativeButton("Cancel", new FloodFillNoOpCancelListener(this));
            saveDialog.show();
        } else if (view.getId() == R.id.share_btn) {
            // The flag is set first so that saveDrawing takes its share branch.
            shareRequested = true;
            saveDrawing();
        } else if (view.getId() == R.id.gallery_btn){
            System.out.println("file array : " + galleryFiles);
            // Any non-null array opens the gallery, even an empty one; only null shows the toast.
            if (galleryFiles != null) {
                Intent intent = new Intent(FloodFillActivity.this, ImageGalleryActivity.class);
                intent.putExtra("category",2);
                startActivity(intent);
            }
            else
                Toast.makeText(FloodFillActivity.this, "No Images To Display",
                        Toast.LENGTH_SHORT).show();
        }
    }
}
