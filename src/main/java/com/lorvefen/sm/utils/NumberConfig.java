package com.lorvefen.sm.utils;

/**
 * Event posted when a balance changes: state 1 for coins, 2 for money (CoinsUtils), which also
 * makes PayPalFragment reload its list.
 */
public class NumberConfig {

    private final int state;

    public NumberConfig(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
