package com.lorvefen.sm.wheel.model;

/**
 * 转盘配置: the lucky wheel's state read from assets/lucky_config.json and kept by the page; curScore is
 * the score won so far.
 */
public class WheelConfig {
    private int curScore;

    public int getCurScore() {
        return curScore;
    }

    public void setCurScore(int curScore) {
        this.curScore = curScore;
    }
}
