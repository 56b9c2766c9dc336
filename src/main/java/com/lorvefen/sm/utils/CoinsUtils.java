package com.lorvefen.sm.utils;

import org.greenrobot.eventbus.EventBus;

import com.tencent.mmkv.MMKV;

/**
 * The coin and money balances are running int totals. Both setters add to the total.
 */
public class CoinsUtils {

    public static String COINS_NUMBER = "COINS_NUMBER";
    public static String MONEY_NUMBER = "MONEY_NUMBER";

    public static int getCoinsNumber() {
        return MMKV.h().d(0, COINS_NUMBER);
    }

    public static int getMoneyNumber() {
        return MMKV.h().d(0, MONEY_NUMBER);
    }

    /**
     * This posts NumberConfig(1) after saving so listeners can refresh. setMoneyNumber posts
     * NumberConfig(2).
     */
    public static void setCoinsNumber(int number) {
        MMKV.h().i(getCoinsNumber() + number, COINS_NUMBER);
        EventBus.getDefault().post(new NumberConfig(1));
    }

    public static void setMoneyNumber(int number) {
        MMKV.h().i(getMoneyNumber() + number, MONEY_NUMBER);
        EventBus.getDefault().post(new NumberConfig(2));
    }
}
