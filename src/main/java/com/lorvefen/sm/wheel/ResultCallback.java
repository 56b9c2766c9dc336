/*
 * Receives the result of JavaScript run in the page and casts it to a String.
 */
package com.lorvefen.sm.wheel;

import android.webkit.ValueCallback;

/**
 * js回调接口
 */
public final class ResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
