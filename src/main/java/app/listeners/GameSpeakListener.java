/*
 * Click handler that speaks the activity's current word aloud and flushes any speech already
 * queued. It speaks through the static GameActivity.instance engine, while the word comes from the
 * stored activity.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.jalvonex.puzzlesandgamesforkid.GameActivity;

public class GameSpeakListener implements View.OnClickListener {
    public final GameActivity activity;
    public GameSpeakListener(GameActivity activity) {
        this.activity = activity;
    }
    public void onClick(View button) {
         GameActivity.instance.textToSpeech.speak(activity.word, TextToSpeech.QUEUE_FLUSH, null);
    }

}
