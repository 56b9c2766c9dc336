package redeem;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels the redeem form dialog from its back icon, leaving the card as it was.
 */
public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
