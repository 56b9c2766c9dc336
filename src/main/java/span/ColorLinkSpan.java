package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable link drawn in the given colour. A tap calls the listener; start and end are the range
 * the span is meant for.
 */
public class ColorLinkSpan extends ClickableSpan {
    public final View.OnClickListener listener;
    public final int color;
    public final int start;
    public final int end;

    public ColorLinkSpan(View.OnClickListener listener, int color, int start, int end) {
        this.listener = listener;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
    }
}
