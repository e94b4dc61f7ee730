package app.kids.core.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Shows the praise in message. Callers set message just after show(); it is read here, when the
 * dialog is built.
 */
public class ResultDialogFragment extends DialogFragment {
    public String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After the fragment is recreated, message is not restored, so the rebuilt dialog has no
        // text.
        return new AlertDialog.Builder(getActivity()).setMessage(message).create();
    }
}
