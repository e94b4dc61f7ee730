/*
 * Fills a grid with FloodFillActivity.imageResIds through ResourceImageAdapter, so a cell's
 * position is also the picture's index in that array, and the activity handles the grid's taps
 * itself.
 */
package com.jalvonex.puzzlesandgamesforkid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.puzzle.grid.ResourceImageAdapter;

/**
 * Lists the colouring pictures; a tap opens FloodFillActivity on the tapped one.
 */
public class PaintingImageGalleryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden so that only the text of toolbar_title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("चित्रकला");

        gridView = findViewById(R.id.grid_view);
        // Both screens read the same array, which keeps the position sent on a tap pointing at the
        // picture that was shown.
        gridView.setAdapter(new ResourceImageAdapter(this, FloodFillActivity.imageResIds));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, FloodFillActivity.class);
        // FloodFillActivity picks the picture from imageResIds by this index.
        intent.putExtra("imgPosition", position);
        startActivity(intent);
    }
}
