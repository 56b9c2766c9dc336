package luckywheel;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvefen.sm.wheel.WebViewActivity;

/**
 * Chrome client of the lucky wheel page: the page's title goes to the nav bar's title.
 */
public class WheelChromeClient extends WebChromeClient {
    private final WebViewActivity activity;

    public WheelChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (activity.titleView != null) {
            activity.titleView.setText(title);
        }
    }
}
