package com.jalvonex.puzzlesandgamesforkid;

import app.kids.core.dialogs.ResultDialogFragment;
import app.listeners.AdIds;
import app.listeners.MemoryGameAdListener;
import app.listeners.MemoryGameDismissRunnable;
import app.listeners.MemoryGameNativeAdListener;
import app.listeners.MemoryGameResetRunnable;
import app.listeners.MemoryGameShowDialogRunnable;
import app.listeners.MemoryGameVideoListener;
import app.puzzle.grid.ThumbnailAdapter;
import app.utils2.FlipAnimation;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

/**
 * Memory game: every picture of the card folder lies face down twice; two cards are turned a turn,
 * a pair stays up, and when every pair is found the praise is shown and spoken and a new board is
 * dealt.
 */
public class MemoryGameActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        TextToSpeech.OnInitListener {
    /**
     * Set in onCreate; holds the most recently created activity.
     */
    public static MemoryGameActivity instance;
    public static final String cardFolder = "memory";
    public GridView gridView;
    public boolean isMatched;
    /** The turned cards of this turn, their cells and their grid positions. */
    public ArrayList<RelativeLayout> flippedLayouts = new ArrayList<>();
    public ArrayList<Integer> flippedItems = new ArrayList<>();
    /**
     * Counts the taps of this turn; equals the size of flippedItems.
     */
    public int flippedCount = 0;
    /** Positions of the cards whose pair is found. */
    public HashSet<Integer> foundItems = new HashSet<>();
    /** Per cell, the index of its picture in paths. */
    public ArrayList<Integer> imageIds = new ArrayList<>();
    public ArrayList<String> paths = new ArrayList<>();
    public FragmentManager fragmentManager;
    public ResultDialogFragment resultDialog;
    public TextToSpeech textToSpeech;
    public UnifiedNativeAd nativeAd;
    public Handler handler = new Handler();
    /** How long a turned pair stays up before the next turn, in ms. */
    public int delay = 1000;

    public static void populateNativeAdView(MemoryGameActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new MemoryGameVideoListener(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_game);
        instance = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("बौद्धिक खेळ");
        // Setup is asynchronous; onInit reports the result later.
        textToSpeech = new TextToSpeech(getApplicationContext(), this);
        gridView = findViewById(R.id.grid_view);
        resetGame();

        new AdLoader.Builder(this, AdIds.primaryAdUnitId)
                .forUnifiedNativeAd(new MemoryGameNativeAdListener(this))
                .withAdListener(new MemoryGameAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build());
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine's service connection, which otherwise leaks.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.UK);
            // A missing language is only logged; the game goes on.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }

    /**
     * Deals a new board: each card picture twice, shuffled, all face down.
     */
    public void resetGame() {
        paths.clear();
        imageIds.clear();
        // A failed listing, like an empty folder, leaves a board with no cells.
        try {
            for (String file : getAssets().list(cardFolder)) {
                // Each picture index is added twice, once per card: files a and b give paths [a,
                // b] and imageIds [0, 0, 1, 1].
                imageIds.add(paths.size());
                imageIds.add(paths.size());
                paths.add("file:///android_asset/" + cardFolder + "/" + file);
            }
        } catch (IOException e) {
            Log.e("MemoryGame", "No card pictures", e);
        }
        // Only imageIds is shuffled; paths keeps its order, so the indexes stay valid.
        Collections.shuffle(imageIds);
        // Drops any turn in progress so the new board starts with no card up.
        flippedLayouts.clear();
        flippedItems.clear();
        flippedCount = 0;
        foundItems.clear();
        // Square cells: the screen's width shared by the layout's four columns, less the 5 px margins.
        int size = getResources().getDisplayMetrics().widthPixels / 4 - 10;
        gridView.setAdapter(new ThumbnailAdapter(this, imageIds, size, paths));
        // Restores the listener that the end of each turn removes.
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A card that is up, found or turned this turn, takes no tap.
        if (foundItems.contains(position) || flippedItems.contains(position)) {
            return;
        }
        RelativeLayout card = (RelativeLayout) view;
        card.startAnimation(new FlipAnimation(card.getChildAt(0), card.getChildAt(1)));
        flippedLayouts.add(card);
        flippedItems.add(position);
        flippedCount++;
        // The first card of a turn waits for the second.
        if (flippedCount < 2) {
            return;
        }
        // equals, not ==: the Integer objects for the same index need not be one instance.
        isMatched = imageIds.get(flippedItems.get(0)).equals(imageIds.get(flippedItems.get(1)));
        if (isMatched) {
            // Both positions join foundItems, so they refuse later taps.
            foundItems.addAll(flippedItems);
        }
        // No taps until MemoryGameResetRunnable ends the turn.
        gridView.setClickable(false);
        gridView.setOnItemClickListener(null);
        // Runs after every second card, match or not.
        handler.postDelayed(new MemoryGameResetRunnable(this), delay);
        // Won when every cell is found; the praise shows after delay and is dismissed 2000 ms
        // later.
        if (foundItems.size() == imageIds.size()) {
            handler.postDelayed(new MemoryGameShowDialogRunnable(this), delay);
            handler.postDelayed(new MemoryGameDismissRunnable(this), delay + 2000);
        }
    }
}
