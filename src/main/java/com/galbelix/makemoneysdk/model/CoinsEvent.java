package com.galbelix.makemoneysdk.model;

/**
 * EventBus event telling screens that the coin balance changed; coins is the new balance as text.
 */
public class CoinsEvent {
    public String coins;

    public CoinsEvent(String coins) {
        this.coins = coins;
    }
}
