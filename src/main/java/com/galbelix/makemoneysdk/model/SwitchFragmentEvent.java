package com.galbelix.makemoneysdk.model;

/**
 * EventBus event asking MainActivity to show the home tab at position.
 */
public class SwitchFragmentEvent {
    public int position;

    public SwitchFragmentEvent(int position) {
        this.position = position;
    }
}
