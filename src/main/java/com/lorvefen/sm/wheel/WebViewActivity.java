/*
 * Hosts the wheel game as a bundled HTML page in a WebView and exposes WebApiBridge to its scripts
 * as "luckyWheelApi". Page calls either read and write WheelPreferences directly, or are posted
 * through the main-thread handler to the listener held by WheelManager. Exchange results come back
 * as the "action_wheel_exchange" broadcast, which ExchangeReceiver turns into an
 * exchangeResult(...) call in the page. onCreate installs the listener, receiver and WebView.
 * onDestroy takes them down in the order handler, listener, receiver, WebView, so late bridge
 * calls find null and do nothing.
 */
package com.lorvefen.sm.wheel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.wheel.model.ExchangeItem;
import com.lorvefen.sm.wheel.model.PrizeRecord;
import com.lorvefen.sm.wheel.model.UserChip;
import com.lorvefen.sm.wheel.model.WheelConfig;
import com.lorvefen.sm.wheel.view.AppWebView;

import java.util.List;

import luckywheel.ListenerTask;
import luckywheel.WheelChromeClient;
import luckywheel.WheelManager;
import luckywheel.WheelWebViewClient;

import tasks.ValueTask;

import wheellistener.WheelListener;

import wheelstorage.WheelPreferences;

public class WebViewActivity extends AppCompatActivity {

    public RelativeLayout navBar;
    public AppWebView webView;
    public FrameLayout webContainer;
    public RelativeLayout contentLayout;
    public TextView titleView;
    /**
     * Set to this in onCreate; bridge methods use it to reach the application context.
     */
    public WebViewActivity activity;
    public final Gson gson = new Gson();
    // Read by the page's bridge thread, and set to null on the main thread when the screen closes.
    public volatile Handler handler = new Handler(Looper.getMainLooper());
    public WebViewActivity.ExchangeReceiver exchangeReceiver;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onBackPressed() {
        // Page history is used first, so back steps within the page until none is left, and only
        // then closes the screen.
        boolean canGoBack = webView != null && webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        } else {
            if (handler != null) {
                // Clearing and nulling the handler here makes later bridge calls skip their posts
                // while the screen closes.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            finish();
        }


    }

    @SuppressLint({"ClickableViewAccessibility", "ObsoleteSdkInt", "SetJavaScriptEnabled"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ this replaces the flags set above with the same layout flag plus dark
            // status-bar icons, so they stay visible on the white bar.
            window.getDecorView().setSystemUiVisibility(option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.v_lucky_wheel_pop_web_view_q);

        webContainer = findViewById(R.id.web_container_fl);
        contentLayout = findViewById(R.id.content_rl);
        navBar = findViewById(R.id.nav_bar_rl);
        // Hidden at start; the page can show it later through showNavBar.
        navBar.setVisibility(View.GONE);
        titleView = findViewById(R.id.title_tv);
        activity = this;

        // webview
        webView = new AppWebView(getApplicationContext());
        // The WebView is built on the application context and added to the container in code, not
        // declared in the layout.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webContainer.addView(webView);
        webView.setWebChromeClient(new WheelChromeClient(this));
        webView.setWebViewClient(new WheelWebViewClient());

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // webview需要兼容支持插件
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setDomStorageEnabled(true);
        // 16 × 1024 × 1024 = 16,777,216 bytes of app cache.
        long maxSize = 16 * 1024 * 1024;
        settings.setAppCacheMaxSize(maxSize);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());

        settings.setAllowFileAccessFromFileURLs(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Scripts in the page reach these methods as window.luckyWheelApi; the page loads only
        // after the bridge is added.
        webView.addJavascriptInterface(new WebApiBridge(), "luckyWheelApi");
        webView.loadUrl("file:///android_asset/wheel/dist/index.html");
        findViewById(R.id.back).setOnClickListener(view -> finish());

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_wheel_exchange");
        exchangeReceiver = new WebViewActivity.ExchangeReceiver();
        // Registered here and unregistered in onDestroy; it delivers exchange results to the page.
        registerReceiver(exchangeReceiver, filter);

        // An empty listener is installed because most bridge methods do nothing while
        // WheelManager's listener is null; onDestroy clears it again.
        WheelManager.Holder.INSTANCE.listener = new WheelListener() {
        };
    }

    public final class WebApiBridge {

        @JavascriptInterface
        public void gameGetScore(int score) {
            // The new score is added to the curScore in the stored "wheel_config" JSON, not to the
            // in-memory config. For example, stored 120 plus score 30 sets 150 on
            // manager.wheelConfig, which is then saved; when manager.wheelConfig is null, nothing
            // is saved.
            WheelManager manager = WheelManager.Holder.INSTANCE;
            if (manager.listener != null) {
                // 从本地存储中获取旧积分
                WheelPreferences prefHelper = WheelPreferences.getInstance(activity.getApplicationContext());
                int lastScore = 0;
                String wheelConfigStr = prefHelper.getString("wheel_config", "");
                WheelConfig wheelConfig = null;
                if (!TextUtils.isEmpty(wheelConfigStr)) {
                    wheelConfig = prefHelper.gson.fromJson(wheelConfigStr, WheelConfig.class);
                }
                if (wheelConfig != null) {
                    lastScore = wheelConfig.getCurScore();
                }

                // 将积分相加
                int curScore = lastScore + score;
                WheelConfig managerConfig = manager.wheelConfig;
                if (managerConfig != null) {
                    managerConfig.setCurScore(curScore);
                    WheelPreferences managerPrefs = WheelPreferences.getInstance(manager.context);
                    // put takes the value first and the key second, as setStorage also shows.
                    managerPrefs.put(managerPrefs.gson.toJson(manager.wheelConfig), "wheel_config");
                }
            }
        }

        @JavascriptInterface
        public void gotoVideoPlayAddTimes() {
            WheelListener listener = WheelManager.Holder.INSTANCE.listener;
            // The field is copied to a local first, because the main thread may null it between
            // the check and the post.
            Handler uiHandler = handler;
            if (listener != null && uiHandler != null) {
                uiHandler.post(new ListenerTask(listener, 1));
            }
        }

        @JavascriptInterface
        public void gotoVideoPlayDoubleScore(int score) {
            WheelListener listener = WheelManager.Holder.INSTANCE.listener;
            Handler uiHandler = handler;
            if (listener != null && uiHandler != null) {
                uiHandler.post(new ValueTask(score, 1, listener));
            }
        }

        @JavascriptInterface
        public void doExchange(String json) {
            WheelListener listener = WheelManager.Holder.INSTANCE.listener;
            if (listener != null) {
                ExchangeItem exchangeItem = gson.fromJson(json, ExchangeItem.class);
            }
        }

        @JavascriptInterface
        public void gotoPlayVideoDoubleScore(int n) {
            // 当前无需处理
        }

        @JavascriptInterface
        public void setWheelConfig(String json) {
            // Stores the page's JSON unchanged; gameGetScore and getWheelConfig later read this
            // key.
            WheelPreferences.getInstance(activity.getApplicationContext()).put(json, "wheel_config");
        }

        @JavascriptInterface
        public void setExchangeRecord(String json) {
            List<ExchangeItem> exchangeRecordList;
            if (WheelManager.Holder.INSTANCE.listener != null) {
                exchangeRecordList = gson.fromJson(json, new ExchangeItemListType().getType());
            }
            // The raw JSON is stored whether or not a listener is set.
            WheelPreferences.getInstance(activity.getApplicationContext()).put(json, "wheel_exchange_record");
        }

        @JavascriptInterface
        public void setUserChips(String json) {
            WheelManager manager = WheelManager.Holder.INSTANCE;
            if (manager.listener != null) {
                List<UserChip> userChipList = gson.fromJson(json, new UserChipListType().getType());
                // With a listener, the parsed list is re-serialized and stored through the
                // manager's context. The raw string is then written under the same key in every
                // case.
                WheelPreferences.getInstance(manager.context).put(manager.gson.toJson(userChipList), "wheel_user_chips");
            }

            WheelPreferences.getInstance(activity.getApplicationContext()).put(json, "wheel_user_chips");
        }

        @JavascriptInterface
        public void setPrizeRecord(String json) {
            WheelManager manager = WheelManager.Holder.INSTANCE;
            if (manager.listener != null) {
                List<PrizeRecord> recordList = gson.fromJson(json, new PrizeRecordListType().getType());
                WheelPreferences.getInstance(manager.context).put(manager.gson.toJson(recordList), "wheel_prize_record");
            }
            WheelPreferences.getInstance(activity.getApplicationContext()).put(json, "wheel_prize_record");
        }

        @JavascriptInterface
        public void gameExit() {
            finish();
        }

        @JavascriptInterface
        public int getCurrentCoins() {
            return CoinsUtils.getCoinsNumber();
        }

        @JavascriptInterface
        public void setStorage(String key, String data) {
            WheelPreferences.getInstance(activity.getApplicationContext()).put(data, key);
        }

        @JavascriptInterface
        public String getStorage(String key) {
            return WheelPreferences.getInstance(activity.getApplicationContext()).get(key);
        }

        @JavascriptInterface
        public void showNavBar(boolean show) {
            // Views may only be changed on the main thread, and this method runs on the bridge
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (show) {
                        navBar.setVisibility(View.VISIBLE);
                    } else {
                        navBar.setVisibility(View.GONE);
                    }
                }
            });
        }

        @JavascriptInterface
        public String getWheelConfig() {
            // Returns an empty string when no config has been stored.
            return WheelPreferences.getInstance(activity.getApplicationContext()).getString("wheel_config", "");
        }

        @JavascriptInterface
        public String getExchangeRecord(boolean z) {
            return WheelPreferences.getInstance(activity.getApplicationContext()).get("wheel_exchange_record");
        }

        @JavascriptInterface
        public String getUserChips(boolean z) {
            return WheelPreferences.getInstance(activity.getApplicationContext()).get("wheel_user_chips");
        }

        @JavascriptInterface
        public String getPrizeRecord(boolean z) {
            return WheelPreferences.getInstance(activity.getApplicationContext()).get("wheel_prize_record");
        }

        @JavascriptInterface
        public void showNativeAd() {
            WheelListener listener = WheelManager.Holder.INSTANCE.listener;
            Handler uiHandler = handler;
            if (listener != null && uiHandler != null) {
                uiHandler.post(new ListenerTask(listener, 18));
            }

        }

        @JavascriptInterface
        public void hideNativeAd() {
            WheelListener listener = WheelManager.Holder.INSTANCE.listener;
            Handler uiHandler = handler;
            if (listener != null && uiHandler != null) {
                uiHandler.post(new ListenerTask(listener, 0));
            }
        }

    }


    /**
     * Builds the callback from the broadcast extras. Gson turns the message into a quoted, escaped
     * JavaScript string, or the literal null when the message is absent. For example, success true
     * and message ok give javascript:exchangeResult(true,"ok").
     */
    public final class ExchangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_wheel_exchange")) {
                boolean isSuccess = intent.getBooleanExtra("wheel_exchange_result", false);
                String msg = intent.getStringExtra("wheel_exchange_msg");
                String callback = "javascript:exchangeResult(" + isSuccess + "," + gson.toJson(msg) + ")";
                // After onDestroy the WebView is null, so late broadcasts are dropped.
                if (webView != null) {
                    webView.evaluateJavascript(callback, new ResultCallback());
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Done first so that bridge calls still running post nothing to the closing screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }
        WheelManager manager = WheelManager.Holder.INSTANCE;

        // Clearing the listener makes the listener checks in the bridge fail from here on.
        if (manager.listener != null) {
            manager.listener = null;
        }
        super.onDestroy();
        if (exchangeReceiver != null) {
            unregisterReceiver(exchangeReceiver);
        }

        // The WebView is emptied and detached before destroy. It is then set to null so later
        // checks in onBackPressed and ExchangeReceiver skip it.
        synchronized (this) {
            if (webView != null) {
                // Loads a blank page before teardown, so the wheel page's content is replaced
                // before the view is detached and destroyed.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(webView);
                }
                // 要停止webview所有的js
                webView.stopLoading();
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                // Any error thrown by destroy is caught and ignored, so that webView is still set
                // to null.
                try {
                    webView.destroy();
                } catch (Throwable ex) {

                }
                webView = null;
            }
        }
    }
}
