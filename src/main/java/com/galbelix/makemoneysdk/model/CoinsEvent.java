package com.galbelix.makemoneysdk.model;

/**
 * EventBus event telling screens that coins were won; coins is the amount just added, as text.
 */
public class CoinsEvent {
    public String coins;

    public CoinsEvent(String coins) {
        this.coins = coins;
    }
}
