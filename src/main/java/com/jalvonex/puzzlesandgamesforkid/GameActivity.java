/*
 * Runs a word quiz for the category named by the "category" extra. onCreate loads that category's
 * words, Marathi words and image names from the shared GameDbHelper, restores saved progress with
 * loadProgress, then calls showQuestion. showQuestion places a GameFragment for the current word
 * and advances the counters, or shows PlayAgainDialog once the list is used up. saveProgress
 * writes the index, score and a per-category flag through PrefsManager, and loadProgress reads
 * them back only when that flag is set. A text-to-speech engine starts with the activity and is
 * shut down in onDestroy.
 */
package com.jalvonex.puzzlesandgamesforkid;

import app.dialog.GameFragment;
import app.dialog.PlayAgainDialog;
import app.listeners.AdIds;
import app.listeners.GameSpeakListener;
import app.utils2.PrefsManager;
import app.kids.games.database.GameDbHelper;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class GameActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Engine for reading words aloud; its language is set in onInit once the engine reports it is
     * ready.
     */
    public TextToSpeech textToSpeech;
    /**
     * Platform fragment manager, used only for PlayAgainDialog; question fragments go through the
     * support manager.
     */
    public FragmentManager fragmentManager;
    public ImageView soundButton;
    public TextView questionNumberText, countText;
    /**
     * Number of questions shown so far. It is compared with words.size() to choose between the
     * next question and the result dialog, and saved as question_no_<category>.
     */
    public int questionIndex = 0;
    /**
     * Holds the latest activity created by onCreate.
     */
    public static GameActivity instance=null;
    public String category,imageName;
    public PrefsManager prefHelper;
    /**
     * Parallel lists from the database: position i in each belongs to the same question, so all
     * three must be the same length.
     */
    public ArrayList<String> words, images,wordsMarathi;
    /**
     * Set true by saveProgress and false when loadProgress restores; the stored preference flag,
     * not this field, decides whether to restore.
     */
    public boolean paused = false;
    public GameDbHelper database;
    /**
     * Position in the three lists for the next question; it advances together with questionIndex
     * and is restored from the same value, so the two stay equal.
     */
    public int wordIndex=0;
    /**
     * Restored from score_<category> and saved back there; this class compares it with
     * words.size() but never changes it.
     */
    public int score=0;
    public PlayAgainDialog resultDialog;
    public String word;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdIds.testDeviceId)
                .build();
        adView.loadAd(adRequest);
        instance = this;
        fragmentManager = getFragmentManager();

        // Created on every start, a recreation from saved state included; shut down in onDestroy.
        textToSpeech = new TextToSpeech(getApplicationContext(),this);
        prefHelper = new PrefsManager(this);
        words = new ArrayList<String>();
        wordsMarathi = new ArrayList<String>();
        images = new ArrayList<String>();
        category = getIntent().getStringExtra("category");

        // Created once and reused by later screens through the static field.
        if(GameDbHelper.instance == null)
            GameDbHelper.instance = new GameDbHelper(this);
        database = GameDbHelper.instance;
        // A writable database is opened for the three loads and closed right after them, so no
        // database stays open while the game runs.
        database.sqliteDb = database.helper.getWritableDatabase();

        words = database.loadWords(category);
        wordsMarathi = database.loadWordsMarathi(category);
        images = database.loadImages(category);
        if (database.sqliteDb != null)
            database.sqliteDb.close();

        System.out.println("word list = " + words);
        System.out.println("word list = " + wordsMarathi);
        questionNumberText = findViewById(R.id.question_no);
        countText = findViewById(R.id.txt_count);
        soundButton = findViewById(R.id.btn_sound);
        // Total shown next to the current number, e.g. " / 10" for ten words.
        countText.setText(" / " + words.size());
        // Progress must be restored before the first showQuestion, which reads questionIndex and
        // wordIndex.
        loadProgress();
        // 0 means nothing is saved for this first display.
        showQuestion(0);
        soundButton.setOnClickListener(new GameSpeakListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Frees the engine started in onCreate so its service connection does not outlive the
        // activity.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        System.out.println("in onInit status = " + status);
        if (status == TextToSpeech.SUCCESS) {
            // The language is chosen only after a successful start; a failed start leaves the
            // engine untouched.
            int result = textToSpeech.setLanguage(Locale.UK);
            // Speech may still be attempted after this.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
            }
        }
        else
            Log.e("error", "Initilization Failed!");

    }

    /**
     * Saves the current counters first when toSave is 1; any other value skips saving. Example:
     * with 10 words and questionIndex 3, the word at position 3 is shown, both counters become 4
     * and the label reads 4. When questionIndex reaches 10, the next call shows the result dialog
     * instead.
     */
    public void showQuestion(int toSave) {
        if(toSave==1)
            saveProgress();
        // Runs before the index check, so an empty word list with score 0 marks the category
        // solved and goes straight to the dialog. The flag under the category name is the same one
        // loadProgress checks, so a solved category is restored from its saved score on the next
        // start.
        if(score==words.size()){
            prefHelper.open();
            prefHelper.putBoolean(category,true);
            prefHelper.editor.putString("solved", category);
            prefHelper.editor.commit();
        }
        if (questionIndex < words.size()) {

            // The word is trimmed and upper-cased before the fragment gets it; the image name is
            // only trimmed, and the Marathi word is passed unchanged.
            word = words.get(wordIndex).trim().toUpperCase();
            imageName = images.get(wordIndex).trim();
            System.out.println("Game 2 Activity words = " + words);
            Bundle args = new Bundle();
            args.putString("word", word);
            args.putString("category", category);
            args.putString("image", imageName);
            args.putString("word_marathi", wordsMarathi.get(wordIndex));
            Fragment fragment = new GameFragment();
            fragment.setArguments(args);
            // replace swaps the previous question's fragment out of content_frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "").commit();
            // The counters advance only after the fragment has been built from the current
            // position.
            wordIndex++;
            System.out.println("Solved score= " + score);
            questionIndex++;
            questionNumberText.setText(String.valueOf(questionIndex));
            System.out.println("GameActivity Wordcnt = " + questionIndex + " word = " + word);
        } else if (questionIndex >= words.size()) {
            resultDialog = new PlayAgainDialog();
            // The dialog gets the category as its level key.
            resultDialog.levelKey=category;
            resultDialog.show(fragmentManager, "dialog");
        }

    }

    /**
     * Restores progress only when the boolean stored under the category name is true. All three
     * counters come from score_<category>, so play resumes at the position given by the saved
     * score: a score of 4 restarts at index 4, shown as question 5. An unknown category leaves the
     * counters at zero, and a null category throws from the switch.
     */
    public void loadProgress(){
        switch(category){
            case "animal":
                prefHelper.open();
                boolean p1 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p1) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_animal");
                    questionIndex = prefHelper.getInt("score_animal");
                    wordIndex = prefHelper.getInt("score_animal");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
            // Same restore as animal, reading score_bird.
            case "bird":
                prefHelper.open();
                boolean p2 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p2) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_bird");
                    questionIndex = prefHelper.getInt("score_bird");
                    wordIndex = prefHelper.getInt("score_bird");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
            case "fruit":
                prefHelper.open();
                boolean p3 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p3) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_fruit");
                    questionIndex = prefHelper.getInt("score_fruit");
                    wordIndex = prefHelper.getInt("score_fruit");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
            // Same restore, reading score_flower; the order of the assignments makes no
            // difference.
            case "flower":
                prefHelper.open();
                boolean p4 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p4) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_flower");
                    wordIndex = prefHelper.getInt("score_flower");
                    questionIndex = prefHelper.getInt("score_flower");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
            case "vegetable":
                prefHelper.open();
                boolean p5 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p5) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_vegetable");
                    wordIndex = prefHelper.getInt("score_vegetable");
                    questionIndex = prefHelper.getInt("score_vegetable");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
            case "vehicle":
                prefHelper.open();
                boolean p6 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p6) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_vehicle");
                    questionIndex = prefHelper.getInt("score_vehicle");
                    wordIndex = prefHelper.getInt("score_vehicle");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
            // Same restore, reading score_bodyparts.
            case "bodyparts":
                prefHelper.open();
                boolean p7 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p7) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_bodyparts");
                    questionIndex = prefHelper.getInt("score_bodyparts");
                    wordIndex = prefHelper.getInt("score_bodyparts");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
            case "misc":
                prefHelper.open();
                boolean p8 = prefHelper.getBoolean(category);
                prefHelper.editor.commit();
                if(p8) {
                    prefHelper.open();
                    score = prefHelper.getInt("score_misc");
                    questionIndex = prefHelper.getInt("score_misc");
                    wordIndex = prefHelper.getInt("score_misc");
                    prefHelper.editor.commit();
                    System.out.println("in loadfrg = " + prefHelper.getInt("question_no"));
                    paused = false;
                }
                break;
        }
    }

    /**
     * Marks the category as paused and stores questionIndex under question_no_<category>, score
     * under score_<category> and true under the category name. Animal and bird store the category
     * name under paused_category; the others use paused_category_<category>. An unknown category
     * writes nothing.
     */
    public void saveProgress(){
        switch (category){
            case "animal":
                paused = true;
                // prefHelper.open() comes before each group of editor writes, and commit()
                // persists them.
                prefHelper.open();
                prefHelper.editor.putString("paused_category", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_animal", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_animal", score);
                prefHelper.editor.commit();
                // This flag is what loadProgress checks before it restores anything.
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
            case "bird":
                paused = true;
                prefHelper.open();
                prefHelper.editor.putString("paused_category", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_bird", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_bird", score);
                prefHelper.editor.commit();
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
            case "fruit":
                paused = true;
                prefHelper.open();
                // From here on the paused-category key carries the category suffix.
                prefHelper.editor.putString("paused_category_fruit", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_fruit", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_fruit", score);
                prefHelper.editor.commit();
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
            case "flower":
                paused = true;
                prefHelper.open();
                prefHelper.editor.putString("paused_category_flower", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_flower", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_flower", score);
                prefHelper.editor.commit();
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
            case "vegetable":
                paused = true;
                prefHelper.open();
                prefHelper.editor.putString("paused_category_vegetable", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_vegetable", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_vegetable", score);
                prefHelper.editor.commit();
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
            case "vehicle":
                paused = true;
                prefHelper.open();
                prefHelper.editor.putString("paused_category_vehicle", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_vehicle", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_vehicle", score);
                prefHelper.editor.commit();
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
            // Same sequence as the cases above, using bodyparts keys.
            case "bodyparts":
                paused = true;
                prefHelper.open();
                prefHelper.editor.putString("paused_category_bodyparts", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_bodyparts", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_bodyparts", score);
                prefHelper.editor.commit();
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
            // Same sequence, using misc keys.
            case "misc":
                paused = true;
                prefHelper.open();
                prefHelper.editor.putString("paused_category_misc", category);
                prefHelper.open();
                prefHelper.editor.putInt("question_no_misc", questionIndex);
                prefHelper.editor.commit();
                prefHelper.open();
                prefHelper.editor.putInt("score_misc", score);
                prefHelper.editor.commit();
                prefHelper.putBoolean(category,paused);
                prefHelper.editor.commit();
                System.out.println("word count = " + questionIndex);
                break;
        }
    }
}
