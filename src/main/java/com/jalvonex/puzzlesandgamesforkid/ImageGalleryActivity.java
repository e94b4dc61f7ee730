/*
 * Scans one folder of image files, shows them in a grid and opens a dialog with a large view of a
 * tapped image and share and delete buttons. The folder and the toolbar title come from the
 * "category" intent extra. onCreate loads an interstitial ad, scans the folder and builds the path
 * list that feeds the grid adapter. onItemClick looks up that same list by grid position, so the
 * list and the adapter must stay in the same order. showDeleteDialog builds a yes/cancel
 * confirmation whose listeners receive this activity and a position.
 */
package com.jalvonex.puzzlesandgamesforkid;

import app.listeners.AdIds;
import app.listeners.GalleryAdListener;
import app.listeners.GalleryCancelListener;
import app.listeners.GalleryDeleteListener;
import app.listeners.GallerySaveListener;
import app.listeners.GalleryShareListener;
import app.puzzle.grid.FileImageAdapter;
import app.imaging.DirectoryScanner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class ImageGalleryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * The Toolbar.
     */
    public Toolbar toolbar;
    //create instance of file array and set new FileImageAdapter to grid
    public DirectoryScanner scanner;
    /**
     * Holds the scanner's result; when it is null no adapter is set and the grid stays empty.
     */
    public File[] files;
    public FileImageAdapter adapter;
    public GridView gridView;
    public String folder;
    /**
     * Absolute file paths in grid order; the same list object is handed to the adapter and is
     * indexed by position in onItemClick.
     */
    public ArrayList<String> paths = new ArrayList<>();

    //to create dailog
    public Dialog dialog;


    //Interstitial Ad
    public InterstitialAd interstitialAd;
    /**
     * Reset to an empty string each time onResume runs.
     */
    public String eventName = "";
    /**
     * Read from the intent; only the values 1 and 2 set a folder and a title.
     */
    public int category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView titleText = toolbar.findViewById(R.id.toolbar_title);

        // getExtras() needs the launching intent to carry extras; getInt gives 0 when the key is
        // missing.
        category = getIntent().getExtras().getInt("category");


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.secondaryAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice(AdIds.testDeviceId)
                .build());

        interstitialAd.setAdListener(new GalleryAdListener(this));


        gridView = findViewById(R.id.grid_view);
        // Both categories scan the same folder and differ only in the title shown.
        if(category == 1){
            folder = "/HindiKidsGames/";
            titleText.setText("My Drawing Gallery");
        }else if(category == 2){
            folder = "/HindiKidsGames/";
            titleText.setText("चित्रे");
        }

        // Built after the branch above because the chosen folder is passed to the constructor.
        scanner = new DirectoryScanner(folder);
        files = scanner.getFiles();
        if (files != null) {

            paths.clear();
            System.out.println("ImageArray Size " + files.length);
            // Replaces the list that was just cleared with the scanner's paths for the files
            // found.
            paths = scanner.collectPaths(files);
            adapter = new FileImageAdapter(ImageGalleryActivity.this, paths);
            gridView.setAdapter(adapter);
        }

        // Set even when no adapter was attached, in which case there is nothing to tap.
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
        // A new dialog is built on every tap, and the field keeps only the most recent one.
        dialog = new Dialog(this, R.style.NewDialog);
        dialog.setContentView(R.layout.options_dialog_layout);
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.largeImage);

        //create object of Picasso
        Picasso imageRequestManager = Picasso.with(this);

        String imagePath = "file://" + paths.get(position);
        imageRequestManager.load(imagePath)
                .into(imageView, null);

        View shareBtn = dialog.findViewById(R.id.share_btn);
        // Both button listeners get the tapped grid position, which is also the index into paths.
        shareBtn.setOnClickListener(new GalleryShareListener(this, position));

        View deleteBtn = dialog.findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(new GallerySaveListener(this, position));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any event name each time the screen returns to the foreground.
        if (eventName != null) {
            eventName = "";
        }
    }

    /**
     * The position passed in is forwarded to GalleryDeleteListener together with this activity.
     */
    public final void showDeleteDialog(final int which) {

        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);
        deleteDialog.setTitle("Delete File");
        deleteDialog.setMessage("Do You Really Want To Delete File?");

        deleteDialog.setPositiveButton("Yes", new GalleryDeleteListener(this, which));

        deleteDialog.setNegativeButton("Cancel", new GalleryCancelListener(this));
        deleteDialog.show();

    }
}
