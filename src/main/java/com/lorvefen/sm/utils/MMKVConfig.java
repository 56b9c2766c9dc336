/*
 * Persists a list of sign-in records in the default MMKV store as one JSON string per index plus a
 * count key, and reads them back in index order. Writers set the count before the entries, and
 * readers trust only that count. Keys at indexes past it are therefore ignored, and removing the
 * count hides every entry without deleting any of them.
 */
package com.lorvefen.sm.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.model.StepSignInBean;

import java.util.ArrayList;
import java.util.List;

public class MMKVConfig {
    /* 步数金币价值 */
    public static String COIN_1_SIZE = "COIN_1_SIZE";
    public static String COIN_2_SIZE = "COIN_2_SIZE";
    public static String COIN_3_SIZE = "COIN_3_SIZE";
    public static String COIN_4_SIZE = "COIN_4_SIZE";
    /* 用户签到数据更新 */
    public static String DEFAULT_SIGN_IN_DATE = "DEFAULT_SIGN_IN_DATE";
    public static String IS_OPEN_EARN_VIEW = "IS_OPEN_EARN_VIEW";
    public static String DEFAULT_PRIVATE_STATE = "DEFAULT_SIGN_IN_STATE";
    public static String HABIT_LIST_DATA = "HABIT_LIST_DATA";

    //保存到MMKV中：
    public static <T> Boolean setSignInList(List<StepSignInBean> datas) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (!(datas == null || datas.size() == 0)) {
            //超过10条时删除最早的一条
            if (datas.size() > 10) {
                datas.remove(0);
            }
            // The count is written after trimming, so it is the number of entries written below.
            mmkv.putInt(DEFAULT_SIGN_IN_DATE + "size", datas.size());
            // Record i goes to key DEFAULT_SIGN_IN_DATE + i, so after the trim the oldest kept
            // record sits at index 0 and earlier keys are overwritten in place.
            for (int i = 0; i < datas.size(); i++) {
                //先移除
                mmkv.remove(DEFAULT_SIGN_IN_DATE + i);
                mmkv.remove(new Gson().toJson(datas.get(i)));
                mmkv.putString(DEFAULT_SIGN_IN_DATE + i, new Gson().toJson(datas.get(i)));
            }
        } else {
            mmkv.putInt(DEFAULT_SIGN_IN_DATE + "size", 0);
            int size = mmkv.getInt(DEFAULT_SIGN_IN_DATE + "size", 0);
            for (int i = 0; i < size; i++) {
                if (!(mmkv.getString(DEFAULT_SIGN_IN_DATE + i, null) == null)) {
                    mmkv.remove(DEFAULT_SIGN_IN_DATE + i);
                }
            }
        }
        // Returns true on both branches, whether or not anything was written.
        mmkv.commit();
        return true;
    }

    public static void clearSignDataList() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove(DEFAULT_SIGN_IN_DATE + "size");
    }

    /**
     * Skips missing keys and entries Gson cannot parse, so the result can be shorter than the
     * stored count; with no count key it is empty.
     */
    public static List<StepSignInBean> getSignInList() {
        MMKV mmkv = MMKV.defaultMMKV();
        List<StepSignInBean> datas = new ArrayList<>();
        int size = mmkv.getInt(DEFAULT_SIGN_IN_DATE + "size", 0);
        for (int i = 0; i < size; i++) {
            if (!(mmkv.getString(DEFAULT_SIGN_IN_DATE + i, null) == null)) {
                try {
                    StepSignInBean signInBean = new Gson().fromJson(mmkv.getString(DEFAULT_SIGN_IN_DATE + i, null), StepSignInBean.class);
                    datas.add(signInBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return datas;
    }
}
