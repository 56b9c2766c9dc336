package com.lorvefen.sm.wheel.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView the lucky wheel page runs in.
 */
public class AppWebView extends WebView {
    public AppWebView(Context context) {
        super(context);
    }
}
