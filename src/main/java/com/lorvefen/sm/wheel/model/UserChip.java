package com.lorvefen.sm.wheel.model;

/**
 * 用户碎片: the chips of one kind the user holds.
 */
public class UserChip {
    public String name;
    public int count;
}
