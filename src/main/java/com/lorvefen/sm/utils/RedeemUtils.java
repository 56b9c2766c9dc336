package com.lorvefen.sm.utils;

import com.tencent.mmkv.MMKV;

public class RedeemUtils {
    //兑换广告的次数
    public static final String REDEEM_AD_SIZE = "REDEEM_AD_SIZE";
    public static final String IS_REDEEM_AD_SIZE = "IS_REDEEM_AD_SIZE";

    public static int getRedeemAdSize() {
        return MMKV.h().d(0, REDEEM_AD_SIZE);
    }

    /**
     * Read-then-write increment, so the two steps are not atomic together.
     */
    public static void setExchangeAdSize() {
        int num = getRedeemAdSize();
        MMKV.h().i(num + 1, REDEEM_AD_SIZE);
    }
}
