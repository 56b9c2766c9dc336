package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The feedback dialog FeedBackActivity opens from taps on its title: a note and a button that
 * closes it.
 */
public class FeedbackDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Feedback")
                .setMessage("Thank you for your feedback")
                .setPositiveButton("OK", null)
                .create();
    }
}
