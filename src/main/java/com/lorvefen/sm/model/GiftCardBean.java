package com.lorvefen.sm.model;

import java.io.Serializable;

/**
 * One gift card of the redeem list: its art (icon, bg drawables), name, price in money, price in
 * coins and redeem state (0 Redeem, 1 In Pay Process, 2 In Review, 3 Redeem Now). Passed to
 * MyGiftActivity as the "bean" extra and stored as JSON by GiftCardUtils.
 */
public class GiftCardBean implements Serializable {

    private int id;
    private int icon;
    private int bg;
    private String name;
    private int money;
    private int coins;
    private int state;

    public GiftCardBean(int id, int icon, int bg, String name, int money, int coins, int state) {
        this.id = id;
        this.icon = icon;
        this.bg = bg;
        this.name = name;
        this.money = money;
        this.coins = coins;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getBg() {
        return bg;
    }

    public String getName() {
        return name;
    }

    public int getMoney() {
        return money;
    }

    public int getCoins() {
        return coins;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
