/*
 * Robolectric test of WebViewActivity after WheelManager is set up from the lucky_config.json
 * asset. It checks the page URL loaded from assets, then calls the "luckyWheelApi" JavaScript
 * bridge directly to add score, replace the config, and store and read records, chips and
 * key/value storage. An action_wheel_exchange broadcast becomes a JavaScript exchangeResult call
 * on the page, and back press finishes the activity.
 */
package com.lorvefen.sm.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.lorvefen.sm.wheel.model.WheelConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStreamReader;

import luckywheel.WheelManager;

/** The wheel page loads from assets; its bridge stores config, score, records, chips and keys; exchange results reach it. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {

    @Test
    public void pageLoadsAndBridgeStores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as SplashActivity does at start
        WheelManager.Holder.INSTANCE.init(app, new Gson().fromJson(new InputStreamReader(app.getAssets().open("lucky_config.json")), WheelConfig.class));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("file:///android_asset/wheel/dist/index.html", web.getLastLoadedUrl());

        WebViewActivity.WebApiBridge api = (WebViewActivity.WebApiBridge) web.getJavascriptInterface("luckyWheelApi");
        // The score is read back by parsing the config JSON the bridge returns.
        int before = new Gson().fromJson(api.getWheelConfig(), WheelConfig.class).getCurScore();
        api.gameGetScore(50);
        api.gameGetScore(20);
        // gameGetScore adds to the stored score: 50 + 20 gives before + 70.
        assertEquals(before + 70, new Gson().fromJson(api.getWheelConfig(), WheelConfig.class).getCurScore());
        api.setWheelConfig("{\"curScore\":5}");
        // setWheelConfig replaces the whole config, and the same string comes back.
        assertEquals("{\"curScore\":5}", api.getWheelConfig());

        api.setPrizeRecord("[{\"score\":50,\"time\":1}]");
        api.setUserChips("[{\"name\":\"chip\",\"count\":2}]");
        api.setExchangeRecord("[{\"name\":\"coins\",\"cost\":5}]");
        api.setStorage("last_spin", "42");
        // Each stored string comes back unchanged.
        assertEquals("[{\"score\":50,\"time\":1}]", api.getPrizeRecord(false));
        assertEquals("[{\"name\":\"chip\",\"count\":2}]", api.getUserChips(false));
        assertEquals("[{\"name\":\"coins\",\"cost\":5}]", api.getExchangeRecord(false));
        assertEquals("42", api.getStorage("last_spin"));

        activity.sendBroadcast(new Intent("action_wheel_exchange")
                .putExtra("wheel_exchange_result", true).putExtra("wheel_exchange_msg", "done"));
        // The receiver's script call is posted, so it runs only once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        // The boolean goes in bare and the message goes in quoted.
        assertEquals("javascript:exchangeResult(true,\"done\")", web.getLastEvaluatedJavascript());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
