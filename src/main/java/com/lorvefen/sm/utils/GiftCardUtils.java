/*
 * Keeps the gift card list as Gson JSON in MMKV under GIFT_CARD_DATA. The first read with nothing
 * stored builds four default cards, saves them and returns them; later reads parse the stored
 * JSON. upDateGiftCardBean reads that list, copies the given card's state onto entries with the
 * same id and writes the whole list back.
 */
package com.lorvefen.sm.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.R;
import com.lorvefen.sm.model.GiftCardBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GiftCardUtils {

    public static final String GIFT_CARD_DATA = "GIFT_CARD_DATA";

    public static void upDateGiftCardBean(GiftCardBean giftCardBean) {
        List<GiftCardBean> giftCardBeanList = getGiftCardList();
        for (int i = 0; i < giftCardBeanList.size(); i++) {
            // Only the state is copied from the argument; an id with no match leaves the list as
            // it was read, and the list is still written back.
            if (giftCardBeanList.get(i).getId()==giftCardBean.getId()) {
                giftCardBeanList.get(i).setState(giftCardBean.getState());
            }
        }
        Gson gson = new Gson();
        String dataJson = gson.toJson(giftCardBeanList);
        MMKV.defaultMMKV().encode(GIFT_CARD_DATA, dataJson);
    }

    public static List<GiftCardBean> getGiftCardList() {
        List<GiftCardBean> giftCardList = new ArrayList<>();
        String gifts = MMKV.defaultMMKV().decodeString(GIFT_CARD_DATA);
        // TextUtils.isEmpty treats a missing key as empty, so the defaults are built and saved
        // once, on the first read.
        if (TextUtils.isEmpty(gifts)) {
            giftCardList.add(new GiftCardBean(1, R.drawable.target_card, R.drawable.target_card_bg, "Target Gift Card", 200, 2000000, 0));
            giftCardList.add(new GiftCardBean(2, R.drawable.walmart_card, R.drawable.walmart_card_bg, "Walmart Gift Card", 200, 2000000, 0));
            giftCardList.add(new GiftCardBean(3, R.drawable.amazon_card, R.drawable.amazon_card_bg, "Amazon Gift Card", 300, 3000000, 0));
            giftCardList.add(new GiftCardBean(4, R.drawable.bestbuy_card, R.drawable.bestbuy_card_bg, "Best Buy Gift Card", 300, 3000000, 0));
            Gson gson = new Gson();
            String dataJson = gson.toJson(giftCardList);
            MMKV.defaultMMKV().encode(GIFT_CARD_DATA, dataJson);
        } else {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<GiftCardBean>>() {
            }.getType();
            giftCardList = gson.fromJson(gifts, listType);
        }
        return giftCardList;
    }
}
