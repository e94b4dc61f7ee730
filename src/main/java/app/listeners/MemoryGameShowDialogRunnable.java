/*
 * Runnable that shows a result dialog the player cannot cancel. Its message is a string picked at
 * random from the right_ans resource array, and the same string is spoken aloud.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.jalvonex.puzzlesandgamesforkid.MemoryGameActivity;
import com.jalvonex.puzzlesandgamesforkid.R;

import app.kids.core.dialogs.ResultDialogFragment;

import java.util.Random;

public class MemoryGameShowDialogRunnable implements Runnable {
    public final MemoryGameActivity activity;
    public MemoryGameShowDialogRunnable(MemoryGameActivity activity) {
        this.activity = activity;
    }
    public void run() {
        Random random = new Random();
        // nextInt(3) gives 0, 1 or 2, so only the first three entries of right_ans are ever used
        // and the array needs at least three.
        int index = random.nextInt(3);
        String sRightAns[] = activity.getResources().getStringArray(R.array.right_ans);
        activity.fragmentManager = activity.getFragmentManager();
        activity.resultDialog = new ResultDialogFragment();
        activity.resultDialog.show(activity.fragmentManager, "dialog");
        // Because the dialog cannot be cancelled, it closes only from code, for example through
        // MemoryGameDismissRunnable.
        activity.resultDialog.setCancelable(false);
        activity.resultDialog.message = sRightAns[index];
            // Speech goes through the static MemoryGameActivity.instance engine and flushes
            // anything still being spoken.
            MemoryGameActivity.instance.textToSpeech.speak(sRightAns[index], TextToSpeech.QUEUE_FLUSH, null);
    }
}
