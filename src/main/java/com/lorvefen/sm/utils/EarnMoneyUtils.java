/*
 * Loads the offer list from the earn_money.json asset with Gson; both streams close through
 * try-with-resources, and a read failure leaves the empty list created at the start.
 */
package com.lorvefen.sm.utils;

import android.app.Activity;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbelix.makemoneysdk.model.OfferModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EarnMoneyUtils {
    public static List<OfferModel> getEarnMoneyList(Activity mActivity) {
        List<OfferModel> offerModelList = new ArrayList<>();
        AssetManager am = mActivity.getResources().getAssets();
        try (InputStream is = am.open("earn_money.json"); InputStreamReader reader = new InputStreamReader(is)) {
            Gson gson = new Gson();
            offerModelList = gson.fromJson(reader, new TypeToken<List<OfferModel>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offerModelList;
    }
}
