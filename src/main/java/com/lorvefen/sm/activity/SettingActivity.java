/*
 * Settings screen that routes taps on its rows to other activities, to two web pages or back to
 * the hosting screen, and shows the coin and money balances. One click handler serves every
 * listener set in onCreate and picks the action by view id. It stays registered on the default
 * EventBus for its lifetime, so each CoinsEvent posted while it is open adds coins. It rereads
 * both balances from CoinsUtils on each resume, so values changed elsewhere appear when the user
 * comes back.
 */
package com.lorvefen.sm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.galbelix.makemoneysdk.model.CoinsEvent;
import com.galbelix.makemoneysdk.model.SwitchFragmentEvent;
import com.galbelix.mkfeature.scratchCard.ScratchCardActivity;
import com.galbelix.mkfeature.slotMachine.SlotMachineActivity;
import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.CoinsUtils;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Ids are compared one by one; an id that is not listed falls through every branch, and
        // the tap does nothing.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.feedback) {
            startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
        } else if (id == R.id.privacy) {
            startActivity(new Intent(SettingActivity.this, WebActivity.class).putExtra("webUrl", "https://app.example/privacy"));
        } else if (id == R.id.disalaimer) {
            startActivity(new Intent(SettingActivity.this, WebActivity.class).putExtra("webUrl", "https://app.example/terms"));
        } else if (id == R.id.coin_layout) {
            startActivity(new Intent(SettingActivity.this, MyCoinActivity.class));
        } else if (id == R.id.money) {
            // The screen closes before the SwitchFragmentEvent is posted. The event carries 4 here
            // and 3 for the shop row, and whichever subscriber receives it decides what those
            // numbers select.
            finish();
            EventBus.getDefault().post(new SwitchFragmentEvent(4));
        }else if (id == R.id.lh_btn){
            startActivity(new Intent(SettingActivity.this, SlotMachineActivity.class));
        }else if (id == R.id.lh_btn_3){
            startActivity(new Intent(SettingActivity.this, ScratchCardActivity.class));
        }else if (id == R.id.shop){
            finish();
            EventBus.getDefault().post(new SwitchFragmentEvent(3));
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // This registration is paired with the unregister in onDestroy; without that pairing, the
        // default bus would keep holding this finished activity.
        EventBus.getDefault().register(this);

        findViewById(R.id.coin_layout).setOnClickListener(this);
        findViewById(R.id.money).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        findViewById(R.id.disalaimer).setOnClickListener(this);
        findViewById(R.id.lh_btn).setOnClickListener(this);
        findViewById(R.id.lh_btn_3).setOnClickListener(this);
        findViewById(R.id.shop).setOnClickListener(this);

        // The flag is read from the default MMKV store and is false when it was never written. By
        // default, both the view found by the raw numeric id and try_it are therefore GONE and
        // take no layout space.
        if (MMKV.defaultMMKV().decodeBool("isNonOrganic", false)) {
            findViewById(2131231337).setVisibility(View.VISIBLE);
            findViewById(R.id.try_it).setVisibility(View.VISIBLE);
        }else {
            findViewById(2131231337).setVisibility(View.GONE);
            findViewById(R.id.try_it).setVisibility(View.GONE);
        }

        if (MMKV.defaultMMKV().decodeBool("isNonOrganic", false)) {
            findViewById(R.id.try_it).setVisibility(View.VISIBLE);
            findViewById(2131231337).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.try_it).setVisibility(View.GONE);
            findViewById(2131231337).setVisibility(View.GONE);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CoinsEvent event) {
        // event.coins is a string parsed with Integer.parseInt, so a non-numeric value or one
        // outside int range throws NumberFormatException on the main thread.
        CoinsUtils.addCoinsNumber(Integer.parseInt(event.coins));
    }

    @Override
    public final void onResume() {
        // Both balances are reread on every resume, not only in onCreate, so coins earned in
        // screens opened from here show on return. Both views must be TextViews, or the casts
        // fail.
        super.onResume();
        ((TextView) findViewById(R.id.coin_layout)).setText(String.valueOf(CoinsUtils.getCoinsNumber()));
        ((TextView)findViewById(R.id.money)).setText(String.valueOf(CoinsUtils.getMoneyNumber()));
    }
}
