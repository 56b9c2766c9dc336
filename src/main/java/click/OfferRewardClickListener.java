package click;

import android.app.Dialog;
import android.view.View;

/**
 * The reward dialog's button: runs the reward action and closes the dialog.
 */
public class OfferRewardClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Runnable action;

    public OfferRewardClickListener(Dialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.run();
        dialog.dismiss();
    }
}
