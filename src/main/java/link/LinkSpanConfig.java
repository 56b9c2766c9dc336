package link;

import android.view.View;

/**
 * One link of a text: the character range [start, end) and the listener its tap calls.
 */
public class LinkSpanConfig {
    public final int start;
    public final int end;
    public final View.OnClickListener listener;

    public LinkSpanConfig(int start, int end, View.OnClickListener listener) {
        this.start = start;
        this.end = end;
        this.listener = listener;
    }
}
