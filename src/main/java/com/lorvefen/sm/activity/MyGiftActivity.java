/*
 * Shows one gift card passed in the intent under "bean" and drives its redemption from a single
 * button. onCreate reads the coin balance once, fills the card views and labels the button from
 * the card's state. A click then takes one of three paths: a tips dialog when the state is 0 and
 * the balance is short, a form dialog for email and phone when the state is 0 and coins suffice,
 * or RedeemUtils.redeem for any other state. The activity stays registered on the default EventBus
 * from onCreate to onDestroy, and each RedeemConfig event re-reads the stored card list to relabel
 * the button.
 */
package com.lorvefen.sm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.GiftCardBean;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.GiftCardUtils;
import com.lorvefen.sm.utils.HtmlTextUtils;
import com.lorvefen.sm.utils.RedeemConfig;
import com.lorvefen.sm.utils.RedeemUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import click.DialogCloseListener;

import redeem.DialogCancelListener;
import redeem.RedeemClickListener;

public class MyGiftActivity extends BaseActivity {

    /**
     * Card parsed from the intent extra; when the extra is missing it stays null, and then no view
     * is filled and no click listener is set.
     */
    public GiftCardBean giftCard;
    /**
     * Assigned only inside the non-null branch of onCreate; onReceiveMsg rewrites its label when a
     * redeem event arrives.
     */
    public TextView redeemButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        // Registered here and unregistered in onDestroy; the pair keeps the bus from holding or
        // calling into a destroyed screen.
        EventBus.getDefault().register(this);

        // Read once; the click lambda captures this value, so coins earned while the screen is
        // open are not seen until it is recreated.
        int coins = CoinsUtils.getCoinsNumber();

        findViewById(R.id.backIv).setOnClickListener(v -> finish());

        giftCard = (GiftCardBean) getIntent().getSerializableExtra("bean");

        if (giftCard != null) {
            final ImageView bgIcon = findViewById(R.id.bgIcon);
            final ImageView giftIcon = findViewById(R.id.giftIcon);
            final TextView giftName = findViewById(R.id.giftName);
            final TextView giftPrice = findViewById(R.id.ginfPrice);
            final TextView giftCoins = findViewById(R.id.ginfCoins);
            redeemButton = findViewById(R.id.redeemButton);


            // State maps to the label: 1 pay process, 2 review, 3 redeem now, while 0 and any
            // other value fall to plain Redeem.
            if (giftCard.getState() == 1) {
                redeemButton.setText("In Pay Process");
            } else if (giftCard.getState() == 2) {
                redeemButton.setText("In Review");
            } else if (giftCard.getState() == 3) {
                redeemButton.setText("Redeem Now");
            } else {
                redeemButton.setText("Redeem");
            }

            // Inside the lambda `this` is still the activity, so this.giftCard is the field.
            // Example: balance 800, cost 1000, state 0 gives the tips dialog; balance 1200 with
            // the same card gives the form dialog; state 2 with any balance calls
            // RedeemUtils.redeem, since the coin check applies only to state 0.
            redeemButton.setOnClickListener(v -> {
                //兑换
                if (coins < giftCard.getCoins() && giftCard.getState() == 0) {
                    //金币不足，弹窗提醒
                    final Activity context = MyGiftActivity.this;

                    // Tips dialog: the back button closes it through DialogCloseListener, and a
                    // tap outside also dismisses it.
                    Dialog regDialog = new Dialog(context, R.style.dialog);
                    View mView = LayoutInflater.from(context).inflate(R.layout.dialog_reg_tips, null);
                    mView.findViewById(R.id.backBtn).setOnClickListener(new DialogCloseListener(regDialog, 1));

                    regDialog.setContentView(mView);
                    regDialog.setCanceledOnTouchOutside(true);

                    Window dialogWindow = regDialog.getWindow();
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // Width is set to the full display width in pixels and the window is centered,
                    // so the dialog spans the screen.
                    lp.width = (windowManager.getDefaultDisplay().getWidth());
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setAttributes(lp);

                    regDialog.show();
                } else {
                    //直接兑换
                    if (giftCard.getState() == 0) {
                        //弹窗填写信息
                        final MyGiftActivity context = MyGiftActivity.this;

                        // Local copy of the field reference that shadows it for the dialog setup
                        // below.
                        GiftCardBean giftCard = this.giftCard;

                        Dialog regDialog = new Dialog(context, R.style.dialog);
                        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_reg, null);
                        mView.findViewById(R.id.dialogBackIv).setOnClickListener(new DialogCancelListener(regDialog));

                        ((ImageView) mView.findViewById(R.id.imageView2)).setImageResource(giftCard.getIcon());
                        ((TextView) mView.findViewById(R.id.giftTitle)).setText("$" + giftCard.getMoney());

                        EditText emailEt = mView.findViewById(R.id.emailEditText);//邮箱
                        EditText phoneEt = mView.findViewById(R.id.phoneEditText);//电话

                        // The submit button hands both inputs, the view, this activity, the card
                        // and the dialog to RedeemClickListener; what is checked and sent is
                        // decided there.
                        mView.findViewById(R.id.regButton).setOnClickListener(new RedeemClickListener(emailEt, mView, phoneEt, context, giftCard, regDialog));

                        regDialog.setContentView(mView);
                        // Unlike the tips dialog, a tap outside does not dismiss this form, so
                        // typed email and phone stay until the back icon is used.
                        regDialog.setCanceledOnTouchOutside(false);

                        Window dialogWindow = regDialog.getWindow();
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = (windowManager.getDefaultDisplay().getWidth());
                        dialogWindow.setGravity(Gravity.CENTER);
                        dialogWindow.setAttributes(lp);

                        regDialog.show();
                    } else {
                        //提交兑换
                        RedeemUtils.redeem(MyGiftActivity.this, this.giftCard);
                    }
                }
            });

            // The views are filled after the listener is set; both steps only read the card, so
            // their order does not matter.
            bgIcon.setImageResource(giftCard.getBg());
            giftIcon.setImageResource(giftCard.getIcon());
            giftName.setText(giftCard.getName());
            giftPrice.setText(HtmlTextUtils.getPriceByColor("Price:$" + giftCard.getMoney()));
            giftCoins.setText(HtmlTextUtils.getRedeemCoinsByColor("Redeem Coins:" + giftCard.getCoins() + "\tCoins"));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //receive on the main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(RedeemConfig event) {
        // Delivered on the main thread, so the label can be changed directly. The event's content
        // is not read: the stored list is fetched again, and the entry whose id equals the shown
        // card's id sets the label. States other than 1, 2 and 3 leave the current text unchanged.
        List<GiftCardBean> giftCardBeans = GiftCardUtils.getGiftCardList();

        for (int i = 0; i < giftCardBeans.size(); i++) {
            if (giftCardBeans.get(i).getId() == giftCard.getId()) {
                if (giftCardBeans.get(i).getState() == 1) {
                    redeemButton.setText("In Pay Process");
                } else if (giftCardBeans.get(i).getState() == 2) {
                    redeemButton.setText("In Review");
                } else if (giftCardBeans.get(i).getState() == 3) {
                    redeemButton.setText("Redeem Now");
                }
            }
        }
    }
}
