/*
 * Carries no data; RedeemUtils posts an instance on EventBus after each gift card redeem step.
 */
package com.lorvefen.sm.utils;

public class RedeemConfig {
}
