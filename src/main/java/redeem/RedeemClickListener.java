package redeem;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.lorvefen.sm.model.GiftCardBean;
import com.lorvefen.sm.model.PayPalBean;
import com.lorvefen.sm.utils.RedeemUtils;

/**
 * Submit button of the redeem form (dialog_reg). Email and phone must both be filled, else the
 * form stays open with "Please input"; then the form closes and the card (a GiftCardBean, or a
 * PayPalBean from the PayPal list) takes its next redeem step through RedeemUtils.redeem.
 */
public class RedeemClickListener implements View.OnClickListener {

    public final EditText emailEt, phoneEt;
    public final View view;
    public final Activity activity;
    public final Object card;
    public final Dialog dialog;

    public RedeemClickListener(EditText emailEt, View view, EditText phoneEt, Activity activity, Object card, Dialog dialog) {
        this.emailEt = emailEt;
        this.view = view;
        this.phoneEt = phoneEt;
        this.activity = activity;
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(emailEt.getText().toString()) || TextUtils.isEmpty(phoneEt.getText().toString())) {
            Snackbar.make(view, "Please input", Snackbar.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        if (card instanceof GiftCardBean) {
            RedeemUtils.redeem(activity, (GiftCardBean) card);
        } else {
            RedeemUtils.redeem(activity, (PayPalBean) card);
        }
    }
}
