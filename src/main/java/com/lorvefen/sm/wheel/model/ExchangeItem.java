package com.lorvefen.sm.wheel.model;

/**
 * 兑换项: a prize the wheel page exchanges chips for.
 */
public class ExchangeItem {
    public String name;
    public int cost;
}
