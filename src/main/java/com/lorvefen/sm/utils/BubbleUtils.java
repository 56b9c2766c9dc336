package com.lorvefen.sm.utils;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;

/**
 * Daily limits for the four coin bubbles. checkToday resets their counters.
 */
public class BubbleUtils {

    /**
     * The bubble is available while its counter is 0 to 4. All four bubbles use the same limit of
     * 5.
     */
    public static boolean isCoin1View() {
        int size = MMKV.h().d(0, MMKVConfig.COIN_1_SIZE);
        return size < 5;
    }

    public static boolean isCoin2View() {
        int size = MMKV.h().d(0, MMKVConfig.COIN_2_SIZE);
        return size < 5;
    }

    public static boolean isCoin3View() {
        int size = MMKV.h().d(0, MMKVConfig.COIN_3_SIZE);
        return size < 5;
    }

    public static boolean isCoin4View() {
        int size = MMKV.h().d(0, MMKVConfig.COIN_4_SIZE);
        return size < 5;
    }

    /**
     * Only the day of month (1 to 31) is stored and compared. Any difference resets every daily
     * counter, including the three used by EarnUtils.
     */
    public static void checkToday() {
        int day = MMKV.h().d(0, "Day");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (day != today) {
            MMKV.h().i(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), "Day");
            MMKV.h().i(0, MMKVConfig.COIN_1_SIZE);
            MMKV.h().i(0, MMKVConfig.COIN_2_SIZE);
            MMKV.h().i(0, MMKVConfig.COIN_3_SIZE);
            MMKV.h().i(0, MMKVConfig.COIN_4_SIZE);
            // These key strings must stay spelled exactly as the constants in EarnUtils.
            MMKV.h().i(0, "FREE_COINS_SIZE");
            MMKV.h().i(0, "HUGE_REWARD");
            MMKV.h().i(0, "SCAN_SIZE");
        }
    }
}
