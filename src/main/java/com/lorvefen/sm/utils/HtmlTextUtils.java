/*
 * Builds SpannableStrings that style a string in two parts split at a fixed character index, by
 * color, by text size in dp, or both. Each method hard-codes its index, so the input must be at
 * least that long or setSpan throws. The first part is always exactly that many characters,
 * whatever the text holds.
 */
package com.lorvefen.sm.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class HtmlTextUtils {
    //获取订单时间不同颜色
    public static SpannableString getOrderTimeByColor(String orderTime) {
        SpannableString spannableString = new SpannableString(orderTime);
        // For "ABCDEFGH", "ABCDE" gets the first color and "FGH" the second; with
        // EXCLUSIVE_EXCLUSIVE, text inserted later at a span's edge is not covered.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#767676")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B1B1B1")), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //获取不同字号
    public static SpannableString getCpDetailIngBySize2(String cpDetailIng) {
        SpannableString spannableString = new SpannableString(cpDetailIng);
        // The true flag makes the sizes dp: the first seven characters are 18dp and the rest 13dp;
        // getCpDetailIngBySize3 reverses the sizes and splits after four characters.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //获取不同字号
    public static SpannableString getCpDetailIngBySize3(String cpDetailIng) {
        SpannableString spannableString = new SpannableString(cpDetailIng);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //价格不同字号不同颜色
    public static SpannableString getCpDetailPriceByColorAndSize(String cpDetailIng) {
        SpannableString spannableString = new SpannableString(cpDetailIng);
        // Size splits after five characters but color splits after four, so character index 4 is
        // 12dp in the second color; the input needs at least five characters.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#767676")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //价格不同字号不同颜色
    public static SpannableString getOrderTotalByColorAndSize(String cpDetailIng) {
        // Same spans and split points as getCpDetailPriceByColorAndSize.
        SpannableString spannableString = new SpannableString(cpDetailIng);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#767676")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //获取价格不同颜色
    public static SpannableString getPriceByColor(String priceNo) {
        SpannableString spannableString = new SpannableString(priceNo);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6D6D6D")), 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //获取coin不同颜色
    public static SpannableString getRedeemCoinsByColor(String orderTime) {
        SpannableString spannableString = new SpannableString(orderTime);
        // The 13-character first part here and the 6-character one in getPriceByColor use the same
        // pair of colors.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6D6D6D")), 13, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
