/*
 * Shows the coin balance and how many whole money units it converts to, at 10000 coins per unit.
 * The exchange button is dimmed and inert below one unit. When tapped it adds the units to the
 * money total, deducts their coins, posts NumberConfig(1) on EventBus and closes.
 */
package com.lorvefen.sm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.NumberConfig;

import org.greenrobot.eventbus.EventBus;

import base.BaseActivity;

public class MyCoinActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coin);
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView coinsText = findViewById(R.id.coins);
        TextView moneyText = findViewById(R.id.money_number);
        TextView exchangeText = findViewById(R.id.exchange);

        // 10000 coins make one unit of money
        coinsText.setText(String.valueOf(CoinsUtils.getCoinsNumber()));
        // Integer division drops the remainder, so 25000 coins show as 2.
        moneyText.setText(String.valueOf(CoinsUtils.getCoinsNumber() / 10000));
        float exchangeAlpha = (CoinsUtils.getCoinsNumber() / 10000 >= 1) ? 1 : 0.5f;
        exchangeText.setAlpha(exchangeAlpha);

        exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: with 25000 coins the text reads 2, so 2 is added to money and 25000 - 2 *
                // 10000 = 5000 coins are stored back.
                CoinsUtils.addMoneyNumber(Integer.parseInt(moneyText.getText().toString()));
                MMKV.defaultMMKV().encode(CoinsUtils.COINS_NUMBER, CoinsUtils.getCoinsNumber() - Integer.parseInt(moneyText.getText().toString()) * 10000);
                EventBus.getDefault().post(new NumberConfig(1));
                finish();
            }
        });

        // setOnClickListener turns clickable on, so this call must come after it to keep the
        // button inert below 10000 coins.
        exchangeText.setClickable(CoinsUtils.getCoinsNumber() / 10000 >= 1);
    }


}
