package com.lorvefen.sm.utils;

/**
 * Shared static state: the time of the last accepted click, the feedback title's tap count, and
 * the log tag.
 */
public final class AppState {
    /** System.currentTimeMillis() of the last click a double-tap guard saw. */
    public static long lastClickTime;
    /** Taps on the feedback title so far. */
    public static int feedbackTitleTaps;

    private AppState() {
    }

    /** Log tag of the app's warnings. */
    public static String logTag() {
        return "QrScanner";
    }
}
