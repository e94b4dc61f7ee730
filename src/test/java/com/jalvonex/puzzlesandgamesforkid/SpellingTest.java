/*
 * Tests the spelling game: a levels list of word categories, GameActivity showing one word at a
 * time in a GameFragment, and GameDbHelper supplying each category's English words, Devanagari
 * words and picture names. The player taps shuffled letters in a grid. A right letter fills a slot
 * and is spoken, a wrong one leaves the slots as they were and animates the message view, and a
 * finished word shows its picture before the next word follows. Progress is kept through
 * PrefsManager, so a reopened game resumes at the saved word.
 */
package com.jalvonex.puzzlesandgamesforkid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.GameFragment;
import app.dialog.GameSelectFragment;
import app.dialog.ImageDialogFragment;
import app.dialog.PlayAgainDialog;
import app.kids.games.database.GameDbHelper;
import app.utils2.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The 1100 dp tall screen gives room to lay out all eight level rows, so view holders up to
 * position 7 exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1100dp")
public class SpellingTest {
    /**
     * GameDbHelper and GameActivity keep static instances; closing the open helper and nulling
     * both makes each test build fresh ones for its own application and database.
     */
    @Before
    public void forgetSharedState() {
        if (GameDbHelper.instance != null) {
            GameDbHelper.instance.helper.close();
        }
        GameDbHelper.instance = null;
        GameActivity.instance = null;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static GameActivity openGame(String category) {
        Intent intent = new Intent().putExtra("category", category);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idleFor(10);
        return game;
    }

    private static GameFragment word(GameActivity game) {
        return (GameFragment) game.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Finds the letter's first index in shuffledLetters, which holds one-character strings, and
     * clicks that grid cell; a letter absent from the grid gives position -1.
     */
    private static void tapLetter(GameFragment word, char letter) {
        int position = word.shuffledLetters.indexOf(String.valueOf(letter));
        shadowOf(word.gridView).performItemClick(position);
    }

    /** Taps the word's letters in order; the speech engine then spells it and reports it done. */
    private static void spell(GameFragment word) {
        // Reports the secondary engine ready by calling its init listener with SUCCESS before the
        // letters are tapped.
        shadowOf(word.ttsSecondary).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        for (char letter : word.wordChars) {
            tapLetter(word, letter);
        }
        // 600 ms of looper time runs the work posted after the last letter.
        idleFor(600);
    }

    /**
     * Joins the slot texts in order; empty slots show as underscores, so a fresh three-letter word
     * reads "___".
     */
    private static String slots(GameFragment word) {
        StringBuilder text = new StringBuilder();
        for (TextView slot : word.letterViews) {
            text.append(slot.getText());
        }
        return text.toString();
    }

    @Test
    public void levelsListEachCategoryWithItsScoreAndOpenTheGame() {
        SpellingGameLevelsActivity levels = Robolectric.buildActivity(SpellingGameLevelsActivity.class).setup().get();
        idleFor(10);
        RecyclerView list = levels.findViewById(R.id.my_recycler_view);
        // Eight categories; the first row shows its name and a score of 0 out of 4.
        assertEquals(8, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("जानवर", ((TextView) first.itemView.findViewById(R.id.cat_text)).getText().toString());
        assertEquals("0/4", ((TextView) first.itemView.findViewById(R.id.textView)).getText().toString());
        // With no category solved yet, the last one is not recorded as solved.
        GameSelectFragment select = (GameSelectFragment) levels.getFragmentManager().findFragmentByTag("spelling_game_cat_selection");
        assertEquals("misc_gray", select.choice[7]);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(7);
        assertEquals("व्यवसाय", ((TextView) last.itemView.findViewById(R.id.cat_text)).getText().toString());

        // Tapping the last row's image starts GameActivity with the category key misc.
        last.itemView.findViewById(R.id.cat_img).performClick();
        Intent started = shadowOf(levels).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("misc", started.getStringExtra("category"));
    }

    @Test
    public void spelledWordIsSpokenShownAndFollowedByTheNextWhichAReopenedGameKeeps() {
        GameActivity game = openGame("animal");
        GameFragment word = word(game);
        assertEquals("CAT", word.word);
        assertEquals("बिल्ली", ((TextView) word.getView().findViewById(R.id.text_word)).getText().toString());
        // A fresh CAT shows three empty slots, 16 letter cells and question number 1.
        assertEquals("___", slots(word));
        assertEquals(16, word.gridView.getAdapter().getCount());
        assertEquals("1", game.questionNumberText.getText().toString());

        game.findViewById(R.id.btn_sound).performClick();
        assertEquals("CAT", shadowOf(game.textToSpeech).getLastSpokenText());

        // Takes the first shuffled letter not found in CAT, to make a wrong tap.
        char wrong = word.shuffledLetters.stream().filter(l -> !"CAT".contains(l)).findFirst().get().charAt(0);
        tapLetter(word, wrong);
        assertEquals("___", slots(word));
        assertNotNull(word.messageView.getAnimation());

        tapLetter(word, 'C');
        assertEquals("C__", slots(word));
        assertEquals("C", shadowOf(word.ttsPrimary).getLastSpokenText());

        spell(word);
        // Once the word is spelled, the secondary engine speaks each letter followed by " ," and
        // then "." and the whole word: for CAT, "C ,A ,T ,.CAT".
        assertEquals("C ,A ,T ,.CAT", shadowOf(word.ttsSecondary).getLastSpokenText());
        // The win dialog shows picture 1_cat.png from the animal folder.
        ImageDialogFragment picture = word.winDialog;
        assertTrue(picture.getDialog().isShowing());
        assertEquals("animal", picture.folder);
        assertEquals("1_cat.png", picture.imageName);

        // After 2000 ms the next word, DOG, is question 2, and a newly opened animal game starts
        // there too, so the progress was stored.
        idleFor(2000);
        assertEquals("DOG", word(game).word);
        assertEquals("2", game.questionNumberText.getText().toString());

        GameActivity reopened = openGame("animal");
        assertEquals("DOG", word(reopened).word);
        assertEquals("2", reopened.questionNumberText.getText().toString());
    }

    @Test
    public void speechGoesOnAfterLeavingAndAfterRecreatingTheGame() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("category", "animal")).setup();
        idleFor(10);
        // Pausing and resuming leaves both of the fragment's engines running, and a recreated
        // activity still speaks the word through its own engine.
        controller.pause().resume();
        GameFragment word = word(controller.get());
        assertFalse(shadowOf(word.ttsPrimary).isShutdown());
        assertFalse(shadowOf(word.ttsSecondary).isShutdown());

        GameActivity recreated = controller.recreate().get();
        idleFor(10);
        recreated.findViewById(R.id.btn_sound).performClick();
        assertEquals("CAT", shadowOf(recreated.textToSpeech).getLastSpokenText());
    }

    @Test
    public void afterTheLastWordPlayAgainResetsTheScore() {
        // Stored progress with the animal flag set and score 3 opens at LION, the fourth word.
        // Spelling it raises the score to 4 and, after 2000 ms, brings up a PlayAgainDialog for
        // the animal level.
        PrefsManager progress = new PrefsManager(RuntimeEnvironment.getApplication());
        progress.putBoolean("animal", true);
        progress.putInt("score_animal", 3);
        GameActivity game = openGame("animal");
        assertEquals("LION", word(game).word);

        spell(word(game));
        idleFor(2000);
        PlayAgainDialog playAgain = (PlayAgainDialog) game.getFragmentManager().findFragmentByTag("dialog");
        assertEquals("animal", playAgain.levelKey);
        assertEquals(4, progress.getInt("score_animal"));

        // Play again sets the score back to 0 and finishes the activity.
        playAgain.playAgainButton.performClick();
        assertEquals(0, progress.getInt("score_animal"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void gameDataGivesEachCategorysWordsHindiWordsAndPicturesInStep() throws Exception {
        GameDbHelper data = GameDbHelper.getInstance(RuntimeEnvironment.getApplication());
        // sqliteDb is opened here directly from the helper before any load call.
        data.sqliteDb = data.helper.getWritableDatabase();
        // For each of the eight categories: four words, with the same count of Devanagari words
        // and pictures. Each picture exists in the category's assets folder, and its name holds
        // the lower-case English word, as 1_cat.png holds cat.
        for (String category : new String[]{"animal", "bird", "fruit", "flower", "vegetable", "vehicle", "bodyparts", "misc"}) {
            List<String> words = data.loadWords(category);
            List<String> hindi = data.loadWordsMarathi(category);
            List<String> pictures = data.loadImages(category);
            assertEquals(4, words.size());
            assertEquals(words.size(), hindi.size());
            assertEquals(words.size(), pictures.size());
            List<String> files = Arrays.asList(RuntimeEnvironment.getApplication().getAssets().list(category));
            for (int i = 0; i < words.size(); i++) {
                assertTrue(pictures.get(i), files.contains(pictures.get(i)));
                assertTrue(pictures.get(i).contains(words.get(i).toLowerCase()));
            }
        }
        // The animal lists are pinned in the order in which the game serves its words.
        assertEquals(Arrays.asList("CAT", "DOG", "COW", "LION"), data.loadWords("animal"));
        assertEquals(Arrays.asList("बिल्ली", "कुत्ता", "गाय", "शेर"), data.loadWordsMarathi("animal"));
        // Closes the database opened above.
        data.sqliteDb.close();
    }
}
