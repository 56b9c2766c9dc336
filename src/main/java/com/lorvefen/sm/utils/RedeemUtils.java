package com.lorvefen.sm.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.R;
import com.lorvefen.sm.model.GiftCardBean;
import com.lorvefen.sm.model.PayPalBean;

import org.greenrobot.eventbus.EventBus;

import click.DialogCloseListener;

public class RedeemUtils {
    //兑换广告的次数
    public static final String REDEEM_AD_SIZE = "REDEEM_AD_SIZE";
    public static final String IS_REDEEM_AD_SIZE = "IS_REDEEM_AD_SIZE";

    public static int getRedeemAdSize() {
        return MMKV.defaultMMKV().decodeInt(REDEEM_AD_SIZE, 0);
    }

    /**
     * Read-then-write increment, so the two steps are not atomic together.
     */
    public static void setExchangeAdSize() {
        int num = getRedeemAdSize();
        MMKV.defaultMMKV().encode(REDEEM_AD_SIZE, num + 1);
    }

    /**
     * Submits one redeem step of a gift card: stores it one state further (0 Redeem, 1 In Pay
     * Process, 2 In Review, 3 Redeem Now, where it stays) and posts RedeemConfig so the screens
     * showing it reload. The bean passed in keeps its state.
     */
    public static void redeem(Context context, GiftCardBean card) {
        GiftCardUtils.upDateGiftCardBean(new GiftCardBean(card.getId(), card.getIcon(), card.getBg(), card.getName(), card.getMoney(), card.getCoins(), Math.min(card.getState() + 1, 3)));
        EventBus.getDefault().post(new RedeemConfig());
        Toast.makeText(context, "success", Toast.LENGTH_SHORT).show();
    }

    /**
     * The same step for a PayPal entry, stored through PayPalUtils; NumberConfig(2) reloads the
     * PayPal list.
     */
    public static void redeem(Context context, PayPalBean bean) {
        PayPalUtils.upDatePayPalBean(new PayPalBean(bean.getId(), bean.getAmount(), Math.min(bean.getState() + 1, 3)));
        EventBus.getDefault().post(new NumberConfig(2));
        Toast.makeText(context, "success", Toast.LENGTH_SHORT).show();
    }

    /**
     * The coin reward popup: shows "+coins" until its button closes it; cancelable says whether a
     * tap outside closes it too. It only shows the amount; it credits nothing.
     */
    public static void showReward(Activity activity, int coins, boolean cancelable) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_coin_reward, null);
        ((TextView) view.findViewById(R.id.rewardCoins)).setText(activity.getString(R.string.ran_coin_number, String.valueOf(coins)));
        view.findViewById(R.id.rewardClose).setOnClickListener(new DialogCloseListener(dialog));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
