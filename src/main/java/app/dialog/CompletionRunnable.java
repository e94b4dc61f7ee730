package app.dialog;

public class CompletionRunnable implements Runnable {
    public final GridItemClickListener owner;

    public CompletionRunnable(GridItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reaches the GameFragment through the listener's owner field.
        owner.owner.speakSpelling();
    }
}
