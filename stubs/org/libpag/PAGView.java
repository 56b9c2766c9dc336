package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for libpag's PAGView (libpag is not served): a blank view that keeps the composition,
 * the repeat count (0 = forever) and whether it plays. It draws nothing.
 */
public class PAGView extends View {
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        playing = composition != null;
    }
}
