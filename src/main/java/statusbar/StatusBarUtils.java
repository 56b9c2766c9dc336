package statusbar;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Status bar set-up of the light screens: dark status bar icons, so they stay readable on the
 * white bar the screen sets.
 */
public class StatusBarUtils {

    public static void init(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }
}
