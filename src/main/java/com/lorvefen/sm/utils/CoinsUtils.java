package com.lorvefen.sm.utils;

import org.greenrobot.eventbus.EventBus;

import com.tencent.mmkv.MMKV;

/**
 * The coin and money balances are running int totals. Both add methods add to the total.
 */
public class CoinsUtils {

    public static String COINS_NUMBER = "COINS_NUMBER";
    public static String MONEY_NUMBER = "MONEY_NUMBER";

    public static int getCoinsNumber() {
        return MMKV.defaultMMKV().decodeInt(COINS_NUMBER, 0);
    }

    public static int getMoneyNumber() {
        return MMKV.defaultMMKV().decodeInt(MONEY_NUMBER, 0);
    }

    /**
     * This posts NumberConfig(1) after saving so listeners can refresh. addMoneyNumber posts
     * NumberConfig(2).
     */
    public static void addCoinsNumber(int number) {
        MMKV.defaultMMKV().encode(COINS_NUMBER, getCoinsNumber() + number);
        EventBus.getDefault().post(new NumberConfig(1));
    }

    public static void addMoneyNumber(int number) {
        MMKV.defaultMMKV().encode(MONEY_NUMBER, getMoneyNumber() + number);
        EventBus.getDefault().post(new NumberConfig(2));
    }
}
