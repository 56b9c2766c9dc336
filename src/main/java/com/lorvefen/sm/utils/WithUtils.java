/*
 * Keeps a count under WITH_AD_SIZE in the default MMKV store, starting at 0; setWithAdSize adds
 * one by reading then writing back.
 */
package com.lorvefen.sm.utils;

import com.tencent.mmkv.MMKV;

public class WithUtils {
    //广告的次数
    public static final String WITH_AD_SIZE = "WITH_AD_SIZE";
    public static final String IS_WITH_AD_SIZE = "IS_WITH_AD_SIZE";

    public static int getWithAdSize() {
        return MMKV.defaultMMKV().decodeInt(WITH_AD_SIZE, 0);
    }

    public static void setWithAdSize() {
        int num = getWithAdSize();
        MMKV.defaultMMKV().encode(WITH_AD_SIZE, num + 1);
    }
}
