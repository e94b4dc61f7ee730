/*
 * Runs a spell-the-word round. onCreateView reads the word, its displayed translation, image name
 * and category from the arguments. It pads the word's letters with distinct random letters up to
 * 16, shuffles them into a TextGridAdapter grid, and lays out one blank slot per letter in two
 * rows of eight word positions each. Grid taps go to GridItemClickListener. ttsPrimary speaks
 * plain text through speak(), while ttsSecondary speaks the spelled answer in speakSpelling() and
 * carries SpeechProgressListener, whose onDone posts ShowDialogRunnable to the UI thread when the
 * utterance id matches. Both engines stop on pause and shut down on destroy.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvonex.puzzlesandgamesforkid.GameActivity;
import com.jalvonex.puzzlesandgamesforkid.R;

import app.puzzle.grid.TextGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Custom display word to match image
 *
 */
@SuppressLint("WrongConstant")
public class GameFragment extends Fragment implements
        TextToSpeech.OnInitListener,
        TextToSpeech.OnUtteranceCompletedListener {
    /**
     * Answer word as passed in; it may contain spaces, which become gaps in the slot rows.
     */
    public String word;
    /**
     * Shown in wordView as the prompt.
     */
    public String wordMarathi;
    /**
     * Letters of word with whitespace removed; its length tells the padding loop how many extras
     * to add.
     */
    public char[] wordChars;
    public String category;
    public String imageName;
    public ImageDialogFragment winDialog;
    public GridView gridView;
    public TextView wordView;
    public TextView tempLetterView;
    /**
     * The padded letter pool after shuffling; shuffledLetters holds the same letters as
     * one-character strings for the grid adapter.
     */
    public char[] shuffledChars;
    public ArrayList<String> shuffledLetters;
    public Animation shakeAnimation;
    public String spokenText = "";
    public LinearLayout firstRow;
    public LinearLayout secondRow;
    public TextToSpeech ttsPrimary;
    public TextToSpeech ttsSecondary;
    /**
     * Rebuilt on each speakSpelling call to tag that utterance with utteranceId.
     */
    public HashMap<String, String> speechParams;
    /**
     * One utterance id shared by speakSpelling, onUtteranceCompleted and
     * SpeechProgressListener.onDone; in this class only utterances carrying it lead to the image
     * dialog.
     */
    public String utteranceId = "test";
    /**
     * Slot views for the word's non-space characters, filled in word order through
     * nextLetterIndex.
     */
    public TextView[] letterViews;
    public TextGridAdapter gridAdapter;
    public FragmentManager fragmentManager;
    public char[] alphabet = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
            'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    /**
     * Slot text size in sp; set to 40 on extra-large screens, and that value then stays for every
     * later slot.
     */
    public int textSize = 25;
    public int placedCount = 0;
    /**
     * Padding letters already added, so each filler letter appears only once.
     */
    public ArrayList<String> usedLetters = new ArrayList<>();
    public TextView messageView;

    public int fillCount = 0;
    /**
     * Next free index in letterViews; advances only for underscore slots, so spaces do not use an
     * index.
     */
    public int nextLetterIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        // Both engines use this fragment as their init listener, so onInit runs once for each
        // engine.
        ttsPrimary = new TextToSpeech(getActivity(), this);
        ttsSecondary = new TextToSpeech(getActivity(), this);
        progressListener = new SpeechProgressListener();

        // The arguments must carry word, word_marathi, image and category; word must be non-null
        // for the replaceAll below.
        word = getArguments().getString("word");
        wordMarathi = getArguments().getString("word_marathi");
        imageName = getArguments().getString("image");
        category = getArguments().getString("category");
        System.out.println("Game frag word = " + word);
        shuffledLetters = new ArrayList<>();
        // The platform FragmentManager is kept because ImageDialogFragment is shown through it in
        // onUtteranceCompleted.
        fragmentManager = getActivity().getFragmentManager();
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.shake);

        firstRow = view.findViewById(R.id.correctword1);
        secondRow = view.findViewById(R.id.correctword2);

        gridView = view.findViewById(R.id.grid);
        gridView.setVisibility(View.VISIBLE);
        wordView = view.findViewById(R.id.text_word);
        wordView.setText(wordMarathi);

        // The word's letters without spaces, padded up to 16 with random letters not in the word
        String letters = word.replaceAll("\\s+", "");
        wordChars = letters.toCharArray();
        // Example: "RED CAT" gives letters "REDCAT" of length 6, so i runs from 7 to 16 and ten
        // filler letters are accepted, for 16 in total. A word with 16 or more letters gets no
        // padding.
        if (wordChars.length != 16) {
            Random rand = new Random();
            for (int i = wordChars.length + 1; i <= 16; i++) {
                System.out.println("i = " + i);
                // Uniform index 0..25.
                char randomLetter = alphabet[rand.nextInt(alphabet.length)];
                // A candidate is rejected if it occurs anywhere in word or has already been added.
                // i-- repeats that iteration, so only accepted letters count toward the 16.
                if (!(word.indexOf(randomLetter) >= 0) && !usedLetters.contains(String.valueOf(randomLetter))) {
                    letters += randomLetter;
                    usedLetters.add(String.valueOf(randomLetter));
                } else {
                    i--;
                }
            }
        }
        // Each shuffleWord call draws a fresh order, so the shuffles logged below differ from the
        // grid's order.
        shuffledChars = shuffleWord(letters).toCharArray();
        for (char shuffledChar : shuffledChars) {
            shuffledLetters.add(String.valueOf(shuffledChar));
        }
        for (String shuffledLetter : shuffledLetters) {
            System.out.println("shuffled word letters = " + shuffledLetter);
        }
        System.out.println("shuffled lword = " + shuffleWord(letters));
        System.out.println("shuffled word = " + shuffleWord(word));
        gridAdapter = new TextGridAdapter(getActivity(), shuffledLetters);
        gridView.setAdapter(gridAdapter);
        // This local shadows the field and keeps the spaces, so each space gets its own gap view
        // in the rows.
        char[] wordChars = word.toCharArray();
        letterViews = new TextView[wordChars.length];
        for (int i = 0; i < wordChars.length; i++) {
            LinearLayout.LayoutParams textParams;
            // Word positions 0..7, spaces included, go in firstRow and later positions go in
            // secondRow. For "RED CAT" all seven fit in firstRow: slots 0..2 for R, E and D, a
            // gap, then slots 3..5 for C, A and T.
            if (i < 8) {
                if (Character.isWhitespace(wordChars[i])) {
                    // On extra-large screens the view uses the large dimensions and 40 sp text;
                    // otherwise it uses the default dimensions and the current textSize.
                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        textSize = 40;
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height_large),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width_large));
                    } else {
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width));
                    }
                    textParams.setMargins(0, 1, 0, 1);
                    tempLetterView = new TextView(getActivity());
                    tempLetterView.setLayoutParams(textParams);
                    RelativeLayout.LayoutParams relParams1 = (RelativeLayout.LayoutParams) firstRow.getLayoutParams();
                    // While the word still fits in one row, that row is centred in its parent.
                    relParams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    firstRow.setLayoutParams(relParams1);
                    // A space becomes a blank view that is not stored in letterViews, so it takes
                    // no answer slot.
                    tempLetterView.setText(" ");
                    tempLetterView.setTextSize(textSize);
                    tempLetterView.setTypeface(null, Typeface.BOLD);
                    tempLetterView.setTextColor(getResources().getColor(R.color.white));
                    tempLetterView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    firstRow.addView(tempLetterView);
                } else {
                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        textSize = 40;
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height_large),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width_large));
                    } else {
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width));
                    }
                    textParams.setMargins(0, 1, 0, 1);
                    tempLetterView = new TextView(getActivity());
                    tempLetterView.setLayoutParams(textParams);
                    RelativeLayout.LayoutParams relParams1 = (RelativeLayout.LayoutParams) firstRow.getLayoutParams();
                    relParams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    firstRow.setLayoutParams(relParams1);
                    tempLetterView.setText("_");
                    tempLetterView.setTextSize(textSize);
                    tempLetterView.setTypeface(null, Typeface.BOLD);
                    tempLetterView.setTextColor(getResources().getColor(R.color.white));
                    tempLetterView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // Underscore slots are stored at nextLetterIndex, so slot numbers skip spaces.
                    letterViews[nextLetterIndex] = tempLetterView;
                    ++nextLetterIndex;
                    firstRow.addView(tempLetterView);
                }
            } else if (i >= 8) {
                if (Character.isWhitespace(wordChars[i])) {
                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        textSize = 40;
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height_large),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width_large));
                    } else {
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width));
                    }
                    textParams.setMargins(0, 1, 0, 1);
                    tempLetterView = new TextView(getActivity());
                    tempLetterView.setLayoutParams(textParams);
                    RelativeLayout.LayoutParams relParams1 = (RelativeLayout.LayoutParams) firstRow.getLayoutParams();
                    // From the ninth position on, both rows are centred horizontally and secondRow
                    // is placed below correctword1.
                    relParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    firstRow.setLayoutParams(relParams1);
                    RelativeLayout.LayoutParams relParams2 = (RelativeLayout.LayoutParams) secondRow.getLayoutParams();
                    relParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    relParams2.addRule(RelativeLayout.BELOW, R.id.correctword1);
                    secondRow.setLayoutParams(relParams2);
                    tempLetterView.setText(" ");
                    tempLetterView.setTextSize(textSize);
                    tempLetterView.setTypeface(null, Typeface.BOLD);
                    tempLetterView.setTextColor(getResources().getColor(R.color.white));
                    tempLetterView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    letterViews[i] = tempLetterView;
                    secondRow.addView(tempLetterView);
                } else {
                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        textSize = 40;
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height_large),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width_large));
                    } else {
                        textParams = new LinearLayout.LayoutParams(
                                getResources().getDimensionPixelSize(R.dimen.text_view_height),
                                getResources().getDimensionPixelSize(R.dimen.text_view_width));
                    }
                    textParams.setMargins(0, 1, 0, 1);
                    tempLetterView = new TextView(getActivity());
                    tempLetterView.setLayoutParams(textParams);
                    RelativeLayout.LayoutParams relParams1 = (RelativeLayout.LayoutParams) firstRow.getLayoutParams();
                    relParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    firstRow.setLayoutParams(relParams1);
                    RelativeLayout.LayoutParams relParams2 = (RelativeLayout.LayoutParams) secondRow.getLayoutParams();
                    relParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    relParams2.addRule(RelativeLayout.BELOW, R.id.correctword1);
                    secondRow.setLayoutParams(relParams2);
                    tempLetterView.setText("_");
                    tempLetterView.setTextSize(textSize);
                    tempLetterView.setTypeface(null, Typeface.BOLD);
                    tempLetterView.setTextColor(getResources().getColor(R.color.white));
                    tempLetterView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    letterViews[nextLetterIndex] = tempLetterView;
                    ++nextLetterIndex;
                    secondRow.addView(tempLetterView);
                }
            }
        }
        // GridItemClickListener receives this fragment and handles taps on the letter grid.
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        return view;

    }

    @Override
    public void onDestroy() {
        // onPause only stops both engines, so a resumed word still speaks; they are shut down here.
        if (ttsPrimary != null) {
            ttsPrimary.stop();
            ttsPrimary.shutdown();
        }
        if (ttsSecondary != null) {
            ttsSecondary.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // status is SUCCESS only when the engine that is calling back has started.
        System.out.println("in onInit status = " + status);
        if (status == TextToSpeech.SUCCESS) {
            // setOnUtteranceProgressListener exists from API 15, so on older devices onDone never
            // fires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ttsSecondary.setOnUtteranceProgressListener(progressListener);
            }
            // Both engines are set to UK English on each init callback, but only the primary
            // engine's result is checked.
            int result = ttsPrimary.setLanguage(Locale.UK);
            ttsSecondary.setLanguage(Locale.UK);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }

    @Override
    public void onPause() {
        // Stopping both engines cuts speech off when the screen is left; the engines stay usable
        // when the screen returns.
        if (ttsPrimary != null) {
            ttsPrimary.stop();
        }
        if (ttsSecondary != null) {
            ttsSecondary.stop();
        }
        super.onPause();
    }

    @Override
    public void onUtteranceCompleted(String completedId) {

        System.out.println("here in completed = " + completedId);
        System.out.println("asset image : " + category + " " + imageName);
        // When the finished utterance carries utteranceId, shows a non-cancelable
        // ImageDialogFragment for category and imageName, then schedules DismissRunnable through
        // scheduleSpeak.
        if (completedId.equals(utteranceId)) {
            winDialog = new ImageDialogFragment();
            winDialog.setCancelable(false);
            winDialog.folder = category;
            winDialog.imageName = imageName;
            winDialog.show(fragmentManager, "dialog");
            scheduleSpeak();
        }

    }

    /**
     * Builds a random permutation by removing a uniformly chosen character from the remaining list
     * each time. For "CAT" the first pick is index 0..2, the next 0..1, then the last, so each of
     * the 6 orders is equally likely. An empty string returns empty.
     */
    public String shuffleWord(String word) {
        List<Character> characters = new ArrayList<Character>();
        for (char c : word.toCharArray()) {
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(word.length());
        while (characters.size() != 0) {
            int randPicker = (int) (Math.random() * characters.size());
            output.append(characters.remove(randPicker));
        }
        System.out.println(output.toString());
        return output.toString();
    }

    /**
     * Speak the user text.
     *
     * @param text the text to speak
     */
    public final void speak(String text) {
        System.out.println("in convertTextToSpeech word = " + text);
        // A null or empty text is replaced by a fixed prompt, so the engine always has something
        // to say.
        if (text == null || "".equals(text)) {
            text = "Please give some input.";
        }
        // QUEUE_FLUSH drops anything ttsPrimary was still saying; with null params this utterance
        // has no id that could match utteranceId.
        ttsPrimary.speak(text, TextToSpeech.QUEUE_FLUSH, null);

    }

    public void scheduleSpeak() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the UI thread; DismissRunnable runs 2000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new DismissRunnable(this), 2000);
    }

    /**
     * Adds 1 to GameActivity.instance.score on every call, then speaks spokenText letter by letter
     * on ttsSecondary, followed by the whole word. For spokenText "CAT" and word "CAT" the text is
     * "C ,A ,T ,.CAT". The utterance is tagged with utteranceId, so when it finishes,
     * SpeechProgressListener.onDone posts ShowDialogRunnable.
     */
    public void speakSpelling() {
        GameActivity.instance.score += 1;
        speechParams = new HashMap<>();
        speechParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        char[] spokenTextChars = spokenText.toCharArray();
        String spelling = "";
        for (char character : spokenTextChars) {
            spelling += character + " ,";
        }
        String dotWord = ".";
        spelling = spelling + dotWord + word;
        ttsSecondary.speak(spelling, TextToSpeech.QUEUE_FLUSH, speechParams);
    }

    /**
     * Created in onCreateView and attached to ttsSecondary in onInit.
     */
    public SpeechProgressListener progressListener;

    /**
     * Inner class, so it can read the fragment's fields; fragment exposes the same outer instance
     * to ShowDialogRunnable, which receives this listener.
     */
    class SpeechProgressListener extends UtteranceProgressListener {
        public final GameFragment fragment = GameFragment.this;

        /**
         * Start and error callbacks are ignored, so an utterance that ends in error posts no
         * dialog.
         */
        @Override
        public void onStart(String s) {

        }

        @Override
        public void onDone(String utteranceId) {
            System.out.println("in onDone..");
            System.out.println("asset image : " + category + " " + imageName);
            // The parameter shadows the outer field, hence GameFragment.this.utteranceId in the
            // comparison.
            if (utteranceId.equals(GameFragment.this.utteranceId)) {
                System.out.println("in onDone in if..");
                // Called on a background thread, so the UI work is posted to the UI thread
                getActivity().runOnUiThread(new ShowDialogRunnable(this));
            }
        }

        @Override
        public void onError(String s) {

        }
    }

}
