/*
 * Tracks four per-day coin counters stored in MMKV: each isCoinNView reports whether its counter
 * is still below 5, and checkToday zeroes all four, plus the three EarnUtils counters, the first
 * time it runs on a new day.
 */
package com.lorvefen.sm.utils;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;

public class BubbleUtils {

    /**
     * A missing key reads as 0, so the view shows on a fresh install; it stops once the counter
     * reaches 5.
     */
    public static boolean isCoin1View() {
        int size = MMKV.defaultMMKV().decodeInt(MMKVConfig.COIN_1_SIZE, 0);
        return size < 5;
    }

    public static boolean isCoin2View() {
        int size = MMKV.defaultMMKV().decodeInt(MMKVConfig.COIN_2_SIZE, 0);
        return size < 5;
    }

    public static boolean isCoin3View() {
        int size = MMKV.defaultMMKV().decodeInt(MMKVConfig.COIN_3_SIZE, 0);
        return size < 5;
    }

    public static boolean isCoin4View() {
        int size = MMKV.defaultMMKV().decodeInt(MMKVConfig.COIN_4_SIZE, 0);
        return size < 5;
    }

    /**
     * The day is stored and compared as year * 1000 + day of year. Any difference resets every
     * daily counter, including the three used by EarnUtils.
     */
    public static void checkToday() {
        int day = MMKV.defaultMMKV().decodeInt("Day", 0);
        Calendar now = Calendar.getInstance();
        // Day of year never exceeds 366, so the code is unique per date; the last day of one year
        // and the first of the next differ and trigger a reset.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        if (day != today) {
            MMKV.defaultMMKV().encode("Day", today);
            MMKV.defaultMMKV().encode(MMKVConfig.COIN_1_SIZE, 0);
            MMKV.defaultMMKV().encode(MMKVConfig.COIN_2_SIZE, 0);
            MMKV.defaultMMKV().encode(MMKVConfig.COIN_3_SIZE, 0);
            MMKV.defaultMMKV().encode(MMKVConfig.COIN_4_SIZE, 0);
            MMKV.defaultMMKV().encode("FREE_COINS_SIZE", 0);
            MMKV.defaultMMKV().encode("HUGE_REWARD", 0);
            MMKV.defaultMMKV().encode("SCAN_SIZE", 0);
        }
    }
}
