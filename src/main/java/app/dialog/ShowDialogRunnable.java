package app.dialog;

public class ShowDialogRunnable implements Runnable {
    public final GameFragment.SpeechProgressListener owner;

    public ShowDialogRunnable(GameFragment.SpeechProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.grid.winDialog = new ImageDialogFragment();
        owner.grid.winDialog.setCancelable(false);
        // Must be set before show, since onCreateDialog reads them when the dialog is built.
        owner.grid.winDialog.folder = owner.grid.category;
        owner.grid.winDialog.imageName = owner.grid.imageName;

        owner.grid.winDialog.show(owner.grid.fragmentManager, "dialog");
        // The next word is scheduled once the dialog is queued to show.
        owner.grid.scheduleSpeak();

    }
}
