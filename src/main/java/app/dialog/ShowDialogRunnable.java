/*
 * Builds the win dialog for the listener's fragment and points it at the fragment's category
 * folder and image name. It then shows the dialog through the fragment's manager.
 */
package app.dialog;

public class ShowDialogRunnable implements Runnable {
    public final GameFragment.SpeechProgressListener owner;

    public ShowDialogRunnable(GameFragment.SpeechProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.winDialog = new ImageDialogFragment();
        // Back presses and outside taps cannot close it, so it stays open until dismiss is called
        // on it.
        owner.fragment.winDialog.setCancelable(false);
        owner.fragment.winDialog.folder = owner.fragment.category;
        owner.fragment.winDialog.imageName = owner.fragment.imageName;

        owner.fragment.winDialog.show(owner.fragment.fragmentManager, "dialog");
        // The next word is scheduled once the dialog is queued to show.
        owner.fragment.scheduleSpeak();

    }
}
