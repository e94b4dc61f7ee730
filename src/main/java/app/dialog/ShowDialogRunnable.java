package app.dialog;

import android.content.res.Resources;

public class ShowDialogRunnable implements Runnable {
    public final GridFragment.DialogSetup owner;

    public ShowDialogRunnable(GridFragment.DialogSetup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.grid.imageDialog = new ImageDialogFragment();
        owner.grid.imageDialog.setCancelable(false);
        Resources resources = owner.grid.getActivity().getResources();

        // resourceId is looked up but unused; the dialog loads its image from assets by folder and
        // imageName.
        final int resourceId = resources.getIdentifier(owner.grid.imageName, "drawable",
                owner.grid.getActivity().getPackageName());

        // Must be set before show, since onCreateDialog reads them when the dialog is built.
        owner.grid.imageDialog.folder = owner.grid.folder;
        owner.grid.imageDialog.imageName = owner.grid.imageName;

        owner.grid.imageDialog.show(owner.grid.fragmentManager, "dialog");
        // Puzzle setup runs after the dialog is queued to show.
        owner.grid.setupPuzzle();

    }
}
