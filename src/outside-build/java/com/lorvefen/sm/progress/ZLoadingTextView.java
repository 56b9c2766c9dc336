/*
 * Fixes a ZLoadingView to the text animation and shows a configurable string. The constructor
 * forces LoadingType.TEXT and reads the text from the XML attribute, keeping "Loading" when that
 * attribute is missing or empty. On attach the stored text is pushed into the TextLoadingBuilder,
 * shrinking its paint when the text would reach the builder's maximum width.
 */
package com.lorvefen.sm.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import loading.LoadingBuilder;
import loading.LoadingType;

import com.lorvefen.sm.R;

import loadingtext.TextLoadingBuilder;

/**
 * ClassName:ZLoadingTextView
 */
public class ZLoadingTextView extends ZLoadingView {

    public String text = "Loading";

    public ZLoadingTextView(Context context) {
        this(context, null);
    }

    public ZLoadingTextView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr.
        this(context, attrs, -1);
    }

    public ZLoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the parent's method directly.
        super.setLoadingBuilder(LoadingType.TEXT);
        // Load attributes
        try {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ZLoadingTextView);
            // Index 0 is the first attribute of the ZLoadingTextView styleable.
            String text = array.getString(0);
            array.recycle();

            if (!TextUtils.isEmpty(text)) {
                this.text = text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    @Override
    public void setLoadingBuilder(LoadingType loadingType) {
        // Ignores the argument, so the builder stays a text builder.
        super.setLoadingBuilder(LoadingType.TEXT);
    }

    @Override
    public final void onAttachedToWindow() {
        // Sets the text before the parent's attach logic runs.
        setText(text);
        super.onAttachedToWindow();
    }

    public void setText(String text) {
        this.text = text;
        // loadingBuilder is inherited; for any other builder type only this.text changes.
        final LoadingBuilder what = loadingBuilder;
        if (what instanceof TextLoadingBuilder) {
            final TextLoadingBuilder textBuilder = (TextLoadingBuilder) what;
            // Null or empty text is stored in this.text but leaves the builder's text and paint
            // unchanged.
            if (!TextUtils.isEmpty(text)) {
                float measureText = textBuilder.textPaint.measureText(text);
                float maxTextWidth = textBuilder.maxTextWidth;
                // Shrink the font so the text fits into the maximum width
                if (measureText >= maxTextWidth) {
                    // The scale is taken against the paint's current size, the one the text was
                    // measured at. Example: 300 px measured at size 30 gives scale 10; with a
                    // 200 px max the paint size becomes 20.
                    float scale = measureText / textBuilder.textPaint.getTextSize();
                    textBuilder.textPaint.setTextSize(maxTextWidth / scale);
                }
                // The paint size only ever shrinks here; a later shorter text does not bring back
                // a larger size.
                textBuilder.text = text;
            }
        }
    }
}
