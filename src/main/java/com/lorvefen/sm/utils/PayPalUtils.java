/*
 * Keeps the list of PayPal redeem entries as one JSON array under PAYPAL_DATA in the default MMKV
 * store. The first read seeds it with four entries of amount 1000, 1500, 2000 and 2500 at state 0.
 * Updates read that list, change matching entries and write the whole array back.
 */
package com.lorvefen.sm.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.model.PayPalBean;

import java.util.ArrayList;
import java.util.List;

public class PayPalUtils {
    public static final String PAYPAL_DATA = "PAYPAL_DATA";

    public static List<PayPalBean> getPayPalLists() {
        List<PayPalBean> lists = new ArrayList<>();
        String payPalBeanList = MMKV.defaultMMKV().decodeString(PAYPAL_DATA);
        if (TextUtils.isEmpty(payPalBeanList)) {
            lists.add(new PayPalBean(1, 1000, 0));
            lists.add(new PayPalBean(2, 1500, 0));
            lists.add(new PayPalBean(3, 2000, 0));
            lists.add(new PayPalBean(4, 2500, 0));
            MMKV.defaultMMKV().encode(PAYPAL_DATA, new Gson().toJson(lists));
        } else {
            lists = new Gson().fromJson(payPalBeanList, new TypeToken<List<PayPalBean>>() {
            }.getType());
        }
        return lists;
    }

    /**
     * Every entry whose id matches gets the new state; an unknown id rewrites the list unchanged.
     */
    public static void upDatePayPalBean(PayPalBean payPalBean) {
        List<PayPalBean> lists = getPayPalLists();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getId() == payPalBean.getId()) {
                lists.get(i).setState(payPalBean.getState());
            }
        }
        MMKV.defaultMMKV().encode(PAYPAL_DATA, new Gson().toJson(lists));
    }
}
