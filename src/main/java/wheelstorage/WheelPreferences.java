package wheelstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Storage of the lucky wheel page (config, records, chips and the page's own keys), kept in
 * the SharedPreferences file "lucky_wheel".
 */
public class WheelPreferences {
    private static WheelPreferences instance;

    public final Gson gson = new Gson();
    private final SharedPreferences prefs;

    private WheelPreferences(Context context) {
        prefs = context.getSharedPreferences("lucky_wheel", Context.MODE_PRIVATE);
    }

    /** The context is needed only for the first call. */
    public static synchronized WheelPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new WheelPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String value, String key) {
        prefs.edit().putString(key, value).apply();
    }

    /** The stored value, or "" when there is none. */
    public String get(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
