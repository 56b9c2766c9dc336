package luckywheel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvefen.sm.wheel.model.WheelConfig;

import wheellistener.WheelListener;
import wheelstorage.WheelPreferences;

/**
 * 幸运转盘管理: holds the wheel config, the host's listener and the context of the lucky wheel
 * page. init runs at app start with the config from assets/lucky_config.json and stores it for
 * the page unless the page has stored one already.
 */
public class WheelManager {
    public WheelListener listener;
    public WheelConfig wheelConfig;
    public Context context;
    public final Gson gson = new Gson();

    public static final class Holder {
        public static final WheelManager INSTANCE = new WheelManager();
    }

    public void init(Application application, WheelConfig config) {
        context = application;
        wheelConfig = config;
        WheelPreferences prefs = WheelPreferences.getInstance(application);
        if (TextUtils.isEmpty(prefs.getString("wheel_config", ""))) {
            prefs.put(gson.toJson(config), "wheel_config");
        }
    }
}
