package luckywheel;

import android.webkit.WebViewClient;

/**
 * Web client of the lucky wheel page: with a client set, links the page opens load in the same
 * WebView instead of a browser.
 */
public class WheelWebViewClient extends WebViewClient {
}
