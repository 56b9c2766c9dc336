package com.lorvefen.sm.model;

/**
 * One PayPal cash-out entry: its amount of money and redeem state (0 Redeem, 1 In Pay Process,
 * 2 In Review, 3 Redeem Now). Stored as JSON by PayPalUtils.
 */
public class PayPalBean {

    private int id;
    private int amount;
    private int state;

    public PayPalBean(int id, int amount, int state) {
        this.id = id;
        this.amount = amount;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
