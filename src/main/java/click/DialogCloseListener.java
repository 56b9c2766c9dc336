package click;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog when the view it is set on is clicked (the offer reward dialog's close icon,
 * the gift card tips dialog's button). Every kind of the two-argument form closes the dialog.
 */
public class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public DialogCloseListener(Dialog dialog, int kind) {
        this(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
