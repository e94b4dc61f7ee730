package com.jalvonex.puzzlesandgamesforkid;

import app.listeners.PairingGameDismissRunnable;
import app.kids.core.dialogs.ResultDialogFragment;
import app.listeners.main.pairing.PairPoint;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalvonex.puzzlesandgamesforkid.PairingGameModel.PairingGameView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Matching game: four pictures and four shuffled words from one random category, paired on a
 * custom view; text-to-speech reads the praise.
 */
public class PairingGameActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
public String[] categoryResources;
	public String[] categoryFolders;
	public String[] assetFiles;
	public int currentIndex;
	public static PairingGameActivity lastInstance, instance;
	//view reference
	public PairingGameView pairingGameView;
	public List<PairPoint> tiles = new ArrayList<>();
	public TextView textView1, textView2, textView3, textView4;
	public ImageView imageView1, imageView2, imageView3, imageView4;

	public ImageView imageViews[];
	public TextView textViews[];
	public TextToSpeech tts;
	public Handler handler;

	public SharedPreferences prefs;
	//data to display in Views
	public String words[];
	// storing the index of used quotes
	public  ArrayList<Integer> usedIndex = new ArrayList<>();

	//generated points of the tiles (hashmap with pointX and pointY of tile view)
	public List<HashMap<String ,Integer>> imagePoints = new ArrayList<>();
	public List<HashMap<String ,Integer>> textPoints = new ArrayList<>();

	public List<PairPoint> imageTiles = new ArrayList<>();
	public List<PairPoint> textTiles = new ArrayList<>();

	public List<Integer> imageIndex = new ArrayList<>();
	public List<Integer> textIndex = new ArrayList<>();
	/**
	 * Picks a random category and four distinct words, then rebuilds the board once tile points
	 * exist.
	 */
	public   void initializeView(Boolean checkForPraise)
	{

		System.out.println("in intialize view method");

		if(checkForPraise == true) {

			showPraise();
		}
		//random generator for selecting category
		int min = 0;
		int max = categoryResources.length-1;

		// Uniform index in 0..length-1, so the "id" extra read in onCreate is always overwritten.
		currentIndex = new Random().nextInt((max - min) + 1) + min;

		int array_res = getResources().getIdentifier(categoryResources[currentIndex], "array",
				getPackageName());
		System.out.println("Array_res = "+ array_res);

		// list of words
		words = getResources().getStringArray(array_res);
		//get Drawable resources from assets folder
		AssetManager assetManager = getAssets();
		try {
			// If listing fails assetFiles keeps its old value, or stays null on first run.
			assetFiles = assetManager.list(categoryFolders[currentIndex]);
		} catch (IOException e) {
			e.printStackTrace();
		}

		usedIndex.clear();

		imageTiles.clear();
		textTiles.clear();
		imageIndex.clear();
		textIndex.clear();

		//generating random numbers for tiles
		for(int i = 0; i < 4; i++) {
			int min1 = 0;
			int max1 = words.length-1;
			// Re-draws until unused; needs at least four words or this loop never ends.
			int index = new Random().nextInt((max1 - min1) + 1) + min1;

			//checking for unique index
			while(usedIndex.contains(index)) {
				min1 = 0;
				max1 = words.length-1;
				index = new Random().nextInt((max1 - min1) + 1) + min1;
			}
			usedIndex.add(index);

			//assigning views, index and name to the new fabricated instances of Pairing tile class
			PairPoint imageTile = new PairPoint();
			PairPoint textTile = new PairPoint();

			// Image and text tiles share the slot number here; generateBoard later swaps in word
			// indices.
			imageTile.index = i;
			imageTile.view = imageViews[i];
			textTile.index = i;

			textTile.view = textViews[i];
			imageTiles.add(imageTile);//storing the tiles in tile arraylist
			textTiles.add(textTile);
			imageIndex.add(index);//index for fetching and display corresponding image and text at particular tile
			textIndex.add(index);
		}
		//randomly shuffling the texts list for mixing pair
		// for randomly choosing text's index
		Collections.shuffle(textIndex);


		//if points are already generated for tiles then only regenerate the board and swap elements
		if(textPoints.size() > 0 && imagePoints.size() > 0 )
		{
			generateBoard();
		}

	}

	public void showPraise(){
		//display praise

		ResultDialogFragment dialog = new ResultDialogFragment();
		int max1 = 2;
		// nextInt(3) gives 0..2, so right_ans must hold at least three entries.
		int index = new Random().nextInt((max1 + 1));

		Resources res = this.getResources();
		String [] rightAnswers = res.getStringArray(R.array.right_ans);
		dialog.show(getFragmentManager(), "dialog");
		dialog.setCancelable(false);
		dialog.message = rightAnswers[index];

		// Uses the static instance's engine, created in its onCreate.
		instance.tts.speak(rightAnswers[index], TextToSpeech.QUEUE_FLUSH, null);
		// Closes the praise dialog after 2 seconds.
		handler.postDelayed(new PairingGameDismissRunnable(this, dialog), 2 * 1000);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pairing_game);
		instance = this;
		// Created on every start, a recreation included; shut down in onDestroy.
		tts = new TextToSpeech(getApplicationContext(), this);
		//reference and initialization of toolbar and its components
		TextView title;
		Toolbar toolbar = this.findViewById(R.id.toolbar);
		title = findViewById(R.id.toolbar_title);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		title.setText(getResources().getString(R.string.app_name));
		prefs = getSharedPreferences("CATEGORY_LAUNCHER_PREF", MODE_PRIVATE);
		lastInstance = this;
		handler = new Handler();

		categoryResources = new String[]{
				"number_marathi",
				"color_marathi",
				"shape_marathi",
				"animal_marathi",
				"bird_marathi",
				"flower_marathi",
				"fruit_marathi",
				"vehicle_marathi",
				"vegetable_marathi",
		};

		//directory for assets for particular category
		categoryFolders = new String[]{
				"number",
				"color",
				"shape",
				"animal",
				"bird",
				"flower",
				"fruit",
				"vehicle",
				"vegetable",
		};

		pairingGameView = findViewById(R.id.pairingGameView);

		//reference from layout
		textView1 = findViewById(R.id.textView1);
		textView2 = findViewById(R.id.textView2);
		textView3 = findViewById(R.id.textView3);
		textView4 = findViewById(R.id.textView4);
		imageView1 = findViewById(R.id.imageView1);
		imageView2 = findViewById(R.id.imageView2);
		imageView3 = findViewById(R.id.imageView3);
		imageView4 = findViewById(R.id.imageView4);

		//fill the array with views
		imageViews = new ImageView[]{imageView1, imageView2, imageView3, imageView4};
		textViews = new TextView[]{textView1, textView2, textView3, textView4};

		//fetching reference and id information of category from intent
		currentIndex = getIntent().getIntExtra("id", 0);
		//passing false as a parameter so that praise not shown when category selected for first time
		initializeView(false);
	}

	@Override
	public void onDestroy() {
		tts.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {

		System.out.println("in onInit status = "+status);
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.UK);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}

		} else {
			Log.e("error", "Initilization Failed!");
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		System.out.println("in onfocus changed "+hasFocus);


		// Points are measured once, on the first focus change after layout; later changes reuse
		// them.
		if(textPoints.size() == 0 && imagePoints.size() == 0){

			//marking points of tiles at the dimentions
			int  c = 30;
			for( int index = 0; index < imageTiles.size(); index++){

				Rect rect = new Rect();
				imageViews[index].getGlobalVisibleRect(rect);
				float myX = rect.left;//the relative x position of view from the left
				float myY = rect.top;//the relative y position of view from top

				Rect rectText = new Rect();
				textViews[index].getGlobalVisibleRect(rectText);
				float textViewX = rectText.left;
				int textViewTop = rectText.top;

				System.out.println("view top & height "+myY +" - "+imageViews[index].getHeight());

				HashMap<String , Integer> imagePoint = new HashMap<>();
				imagePoint.clear();
				// generating points
				// store the points in hashmap
				// point x is just right of the view and y is a fifth of its height below its top
				imagePoint.put("pointX", (int)(myX + imageViews[index].getWidth() + c));
				imagePoint.put("pointY", (int)(myY + (imageViews[index].getHeight())/5));
				imagePoints.add(imagePoint);

				HashMap<String , Integer> textPoint = new HashMap<>();
				textPoint.clear();
				// Sits 40 px left of the word, e.g. at 460 for a text view starting at 500.
				textPoint.put("pointX", (int)(textViewX - (c+10)));
				// Uses the image row's top and height, so each word's point lines up with its
				// image's row.
				textPoint.put("pointY", (int)(myY + (imageViews[index].getHeight()/5)));
				textPoints.add(textPoint);

			}
			generateBoard();
		}

	}

	//places the image and text tiles at their points and hands them to the game view
	public final synchronized void generateBoard(){
		System.out.println("in generating board ");
		// Only this board's tiles are handed on, not those of earlier rounds.
		tiles.clear();
		//displaying drawables and text
		for( int i = 0; i < imageTiles.size(); i++){

			PairPoint imageTile = imageTiles.get(i);
			PairPoint textTile = textTiles.get(i);
			HashMap<String,Integer> imagePoint = imagePoints.get(i);
			HashMap<String,Integer> textPoint = textPoints.get(i);
			//for drawable view and linking it to the drawable folder
			ImageView imageView = (ImageView)imageTile.view;

			Picasso imageRequestManager = Picasso.with(PairingGameActivity.this);
			// Assumes asset list order matches the order of the category's word array.
			String imagePath = "file:///android_asset/"+ categoryFolders[currentIndex]+ "/" +assetFiles[imageIndex.get(i)];
			imageRequestManager.load(imagePath)
					.into(imageView, null);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				imageView.setBackground( this.getDrawable(R.drawable.tile_image_drawable)); // your drawable is the resource id
			}
			else
			{
				imageView.setBackground( this.getResources().getDrawable(R.drawable.tile_image_drawable)); // your drawable is the resource id
			}

			imageTile.x =  imagePoint.get("pointX");
			imageTile.y =  imagePoint.get("pointY");
			imageTile.index = imageIndex.get(i);

			//setting text at recpective textview
			TextView textView = (TextView) (textTile.view);
			System.out.println("length length : "+words[textIndex.get(i)].length());
			textView.setLines(2);
			textView.setText(words[textIndex.get(i)]);

			textTile.x =  textPoint.get("pointX");
			textTile.y =  textPoint.get("pointY");
			textTile.index = textIndex.get(i);
			//addd image frame to the bitmap list to be displayed for cards
			tiles.add(imageTile);
			tiles.add(textTile);
		}

		System.out.println("bitmapList Size: " + tiles.size());
		//updating tiles list in pairingGameView properties
		pairingGameView.setPoints(tiles);
	}
}
