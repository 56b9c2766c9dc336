/*
 * Routes a row click from the gift card list or the PayPal list to one fixed action chosen when
 * the listener is built. The adapter argument is cast to the adapter type that action expects, so
 * each action number must be paired with its matching adapter or the cast throws. For a PayPal
 * entry still in state 0, it builds a full-width, centred dialog whose content depends on the
 * money balance. Other states go straight to RedeemUtils.
 */
package click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.MyGiftActivity;
import com.lorvefen.sm.model.PayPalBean;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.RedeemUtils;

import redeem.DialogCancelListener;
import redeem.RedeemClickListener;
import adapter.GiftCardAdapter;
import adapter.OnItemClickListener;
import adapter.PayPalAdapter;

/**
 * Row clicks of the redeem lists, one action per number. 16 (GiftCardFragment): opens the tapped
 * card in MyGiftActivity as "bean". 17 (PayPalFragment): redeems the tapped entry the way
 * MyGiftActivity redeems a card, against the money balance: in state 0 too little money shows the
 * tips dialog, enough shows the email/phone form; past state 0 it takes the next redeem step.
 */
public class ItemClickDispatcher implements OnItemClickListener {

    public final Fragment fragment;
    /**
     * Only 16 and 17 do anything; any other value makes a click do nothing beyond the
     * requireActivity call.
     */
    public final int action;

    public ItemClickDispatcher(Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        Activity activity = fragment.requireActivity();
        switch (action) {
            case 16:
                // For this putExtra call to compile, GiftCardBean must be Parcelable or
                // Serializable. A position of -1 from a row being removed makes data.get throw.
                activity.startActivity(new Intent(activity, MyGiftActivity.class).putExtra("bean", ((GiftCardAdapter) adapter).data.get(position)));
                break;
            case 17:
                PayPalBean bean = ((PayPalAdapter) adapter).data.get(position);
                // Any non-zero state skips the dialog and leaves the next step to RedeemUtils.
                if (bean.getState() != 0) {
                    RedeemUtils.redeem(activity, bean);
                    break;
                }
                Dialog dialog = new Dialog(activity, R.style.dialog);
                View mView;
                // The comparison is a strict less-than, so a balance exactly equal to the amount
                // opens the form. Example: balance 5 with amount 5 shows the form; balance 4.99
                // shows the tips.
                if (CoinsUtils.getMoneyNumber() < bean.getAmount()) {
                    mView = LayoutInflater.from(activity).inflate(R.layout.dialog_reg_tips, null);
                    mView.findViewById(R.id.backBtn).setOnClickListener(new DialogCloseListener(dialog, 1));
                    // The tips dialog can be closed by tapping outside it, while the form below
                    // turns this off.
                    dialog.setCanceledOnTouchOutside(true);
                } else {
                    mView = LayoutInflater.from(activity).inflate(R.layout.dialog_reg, null);
                    mView.findViewById(R.id.dialogBackIv).setOnClickListener(new DialogCancelListener(dialog));
                    ((TextView) mView.findViewById(R.id.giftTitle)).setText("$" + bean.getAmount());
                    EditText emailEt = mView.findViewById(R.id.emailEditText);
                    EditText phoneEt = mView.findViewById(R.id.phoneEditText);
                    // Reading the email and phone fields and submitting them are left to
                    // RedeemClickListener.
                    mView.findViewById(R.id.regButton).setOnClickListener(new RedeemClickListener(emailEt, mView, phoneEt, activity, bean, dialog));
                    dialog.setCanceledOnTouchOutside(false);
                }
                dialog.setContentView(mView);
                Window dialogWindow = dialog.getWindow();
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // Attributes are edited on the window after setContentView and only take effect
                // when written back with setAttributes.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Width is the full display width in pixels; height keeps the window's default.
                lp.width = (windowManager.getDefaultDisplay().getWidth());
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setAttributes(lp);
                dialog.show();
                break;
        }
    }
}
