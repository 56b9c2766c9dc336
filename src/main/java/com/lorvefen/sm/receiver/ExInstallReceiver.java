/*
 * Rewards the user for installing an offered app. On a broadcast it checks whether the package of
 * the current offer held by DataHelper is installed. If it is, it passes the offer id to
 * DataHelper.setCompleteOfferId, drops the offer from the offer fragment's list, credits coins
 * through CoinsUtils and shows a reward dialog on the fragment's activity. The receiver does
 * anything only after its offerFragment field is set to an OfferFragment that is still attached,
 * since requireActivity is called. The current offer must already be set in DataHelper when the
 * broadcast arrives.
 */
package com.lorvefen.sm.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import offer.OfferFragment;
import offer.OfferRewardAction;

import com.galbelix.makemoneysdk.model.DataHelper;
import com.galbelix.makemoneysdk.model.OfferModel;
import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.ImageLoadUtils;
import com.lorvefen.sm.utils.RankManager;

import listener.OfferListener;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import adapter.OfferDescriptionAdapter;

import click.DialogCloseListener;
import click.OfferRewardClickListener;

public class ExInstallReceiver extends BroadcastReceiver {

    /**
     * Any non-null value must be an OfferFragment, because onReceive casts it; while it is null, a
     * broadcast only logs.
     */
    public OfferListener offerFragment;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("wwww", "onReceive");
        // Every broadcast with a non-null action is handled the same way; whether the install
        // happened is decided by checking the current offer's package, not by reading the intent.
        if (intent != null && intent.getAction() != null) {
            if (offerFragment != null) {
                OfferFragment fragment = (OfferFragment) offerFragment;
                if (context != null) {
                    OfferModel offerModel = DataHelper.INSTANCE.getCurOffer();
                    boolean isInstallOk = RankManager.INSTANCE.isPackageInstalled(context, offerModel.getPkgName());
                    if (isInstallOk) {
                        DataHelper.INSTANCE.setCompleteOfferId(offerModel.getOfferId());
                        String offerId = offerModel.getOfferId();
                        // Entries with the current offer's id are removed from the fragment's
                        // list, and the adapter is pointed at that same list and redrawn so the
                        // completed offer disappears.
                        for (int i = 0; i < fragment.offerList.size(); i++) {
                            if (fragment.offerList.get(i).getOfferId().equals(offerId)) {
                                fragment.offerList.remove(i);
                                fragment.adapter.mList = fragment.offerList;
                                fragment.adapter.notifyDataSetChanged();
                            }
                        }
                        // The coins credited are rate × payout, taken in decimal and truncated
                        // toward zero. For example, rate 100 and payout 0.257 give 25.7, and 25
                        // coins are credited; rate 10000 and payout 0.0029 give 29.
                        double payout = offerModel.getPayout();
                        double rate = RankManager.INSTANCE.getRate();
                        int taskMoney = BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(payout)).intValue();
                        CoinsUtils.addCoinsNumber(taskMoney);
                        FragmentActivity activity = fragment.requireActivity();
                        OfferRewardAction rewardAction = new OfferRewardAction(fragment, offerModel);
                        final Dialog dialog = new Dialog(activity, R.style.wifi_ssid_dialog);
                        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_offer_reward, null);
                        ImageView ivClose = v.findViewById(R.id.ivClose);
                        ivClose.setOnClickListener(new DialogCloseListener(dialog));
                        ImageView ivCoin = v.findViewById(R.id.ivCoin);
                        ImageLoadUtils.loadRoundCornersImage(activity, offerModel.getIcons(), ivCoin, 20);
                        TextView tvTaskName = v.findViewById(R.id.tvTaskName);
                        tvTaskName.setText(offerModel.getOfferName());
                        TextView tvCoin = v.findViewById(R.id.tvCoin);
                        // The dialog shows the exact product as a double, while the credited
                        // amount above is truncated, so rate 100 and payout 0.257 show 25.7 but
                        // add 25.
                        double rewardCoins = BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(payout)).doubleValue();
                        tvCoin.setText(activity.getString(R.string.ran_coin_number, String.valueOf(rewardCoins)));
                        RecyclerView recyclerView = v.findViewById(R.id.mRecyclerView);
                        String step = offerModel.getOfferDescription();
                        // Each comma-separated piece of the offer description becomes one row, so
                        // "Open,Register,Play" gives three rows; a description with no comma gives
                        // a single row.
                        String[] stepArray = step.split(",");
                        List<String> list = Arrays.asList(stepArray);
                        OfferDescriptionAdapter adapter = new OfferDescriptionAdapter(list);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        TextView tvReward = v.findViewById(R.id.tvReward);
                        tvReward.setOnClickListener(new OfferRewardClickListener(dialog, rewardAction));
                        dialog.setContentView(v);
                        // Touching outside the dialog doesn't close it, which leaves the close
                        // icon and the reward button as the views wired with click listeners.
                        dialog.setCanceledOnTouchOutside(false);
                        Window window = dialog.getWindow();
                        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                        WindowManager.LayoutParams params = window.getAttributes();
                        // The dialog window is widened to the full default display width and
                        // centered; the changed params take effect only once they are passed back
                        // through setAttributes.
                        params.width = manager.getDefaultDisplay().getWidth();
                        window.setGravity(Gravity.CENTER);
                        window.setAttributes(params);
                        dialog.show();
                    }
                }
            }
        }
    }
}
