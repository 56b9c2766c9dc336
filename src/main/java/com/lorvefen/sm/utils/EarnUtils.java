/*
 * Keeps three counters in MMKV; each set method adds one to its stored value rather than setting
 * it, and BubbleUtils.checkToday zeroes all three on a new day.
 */
package com.lorvefen.sm.utils;

import com.tencent.mmkv.MMKV;

public class EarnUtils {
    public static final String HUGE_REWARD = "HUGE_REWARD";
    public static final String FREE_COINS_SIZE = "FREE_COINS_SIZE";
    public static final String SCAN_SIZE = "SCAN_SIZE";

    /**
     * The methods use literal keys equal to the constants above, the same strings checkToday
     * resets.
     */
    public static int getFreeCoinSize() {
        return MMKV.defaultMMKV().decodeInt("FREE_COINS_SIZE", 0);
    }

    public static int getHugeRewardSize() {
        return MMKV.defaultMMKV().decodeInt("HUGE_REWARD", 0);
    }

    public static int getScanSize() {
        return MMKV.defaultMMKV().decodeInt("SCAN_SIZE", 0);
    }

    public static void setFreeCoinSize() {
        MMKV.defaultMMKV().encode("FREE_COINS_SIZE", getFreeCoinSize() + 1);
    }

    public static void setHugeRewardSize() {
        MMKV.defaultMMKV().encode("HUGE_REWARD", getHugeRewardSize() + 1);
    }

    public static void setScanSize() {
        MMKV.defaultMMKV().encode("SCAN_SIZE", getScanSize() + 1);
    }
}
