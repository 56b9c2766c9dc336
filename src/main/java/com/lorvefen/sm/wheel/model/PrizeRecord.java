package com.lorvefen.sm.wheel.model;

/**
 * 奖品记录: one spin of the wheel and the score it won.
 */
public class PrizeRecord {
    public int score;
    public long time;
}
