/*
 * Models one entry of a multi-type sign-in list. The item type, fixed at construction as SIGN or
 * SIGN_LAST, is what getItemType hands the adapter to pick a layout. Callers set day, state
 * (SIGNED, NEED_SIGN or AFTER_SIGN), reward coins and needSign directly.
 */
package com.galbelix.makemoneysdk.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiSignBean implements MultiItemEntity {
    private final int itemType;
    public static final int SIGN = 1;
    public static final int SIGN_LAST = 2;
    public int day;
    public static final int SIGNED = 10;
    public static final int NEED_SIGN = 11;
    public static final int AFTER_SIGN = 12;
    public int state;
    public int rewardCoins;
    public boolean needSign;

    /**
     * With this constructor rewardCoins keeps its default of 0.
     */
    public MultiSignBean(int itemType, int day) {
        this.itemType = itemType;
        this.day = day;
    }

    public MultiSignBean(int itemType, int day, int rewardCoins) {
        this.itemType = itemType;
        this.day = day;
        this.rewardCoins = rewardCoins;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
