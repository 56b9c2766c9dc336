package androidx.collection;

/**
 * Shared static state: the time of the last accepted click, the feedback title's tap count, and
 * the log tag.
 */
public final class d_2 {
    /** System.currentTimeMillis() of the last click a double-tap guard saw. */
    public static long d;
    /** Taps on the feedback title so far. */
    public static int e;

    private d_2() {
    }

    /** Log tag of the app's warnings. */
    public static String i() {
        return "QrScanner";
    }
}
