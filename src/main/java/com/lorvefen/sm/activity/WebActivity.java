/*
 * Full-screen WebView that loads the URL passed in the webUrl intent extra, with JavaScript and
 * DOM storage on, zoom off and the page fitted to the screen width. Network images stay blocked
 * until PageWebViewClient sees the page finish loading. The cache mode is chosen once, from
 * connectivity, when the screen opens. onDestroy detaches and tears down the WebView so it does
 * not outlive the activity.
 */
package com.lorvefen.sm.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.NetworkUtil;

import base.BaseActivity;

public class WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        this.webView = findViewById(R.id.webview);
        // Both clients are static nested classes and hold no reference to this activity. The
        // chrome client and the request interceptor only pass through to the defaults.
        this.webView.setWebChromeClient(new TitleChromeClient());
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.setFocusable(true);
        this.webView.setFocusableInTouchMode(true);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        // Wide viewport plus overview mode lay the page out at its viewport width and zoom out so
        // it fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Images are blocked until the page has finished loading
        webSettings.setBlockNetworkImage(true);
        // Offline it serves cached copies where they exist.
        webSettings.setCacheMode(NetworkUtil.isNetworkConnected(this) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // File URLs may not read other files or cross-origin content, even though file access
        // itself is allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Third-party cookies are accepted for this WebView, so content embedded from other
        // domains keeps its cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        // Lets some http content load inside https pages.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String url = getIntent().getStringExtra("webUrl");
        this.webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            // The WebView is removed from its parent before destroy(), which expects the view to
            // be detached from the view hierarchy.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            // Loading is stopped and JavaScript is turned off first, so no script or request keeps
            // running while the view is cleared and destroyed.
            this.webView.stopLoading();
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.clearHistory();
            this.webView.clearView();
            this.webView.removeAllViews();
            this.webView.destroy();
        }
    }

    public static final class TitleChromeClient extends WebChromeClient {
        @Override
        public final void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    }

    public static final class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // This re-enables the images blocked in onCreate. Turning the block off makes the
            // WebView fetch the images the displayed page already references.
            webView.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }
}
