package ui;

import android.os.Handler;

import com.lorvefen.sm.SplashActivity;
import com.lorvefen.sm.utils.MMKVConfig;
import com.tencent.mmkv.MMKV;

import dynamicdialog.DynamicDialogFragment;

/**
 * Buttons of SplashActivity's consent dialog. Agree stores the consent, closes the dialog and
 * starts the splash progress that leads to MainActivity; refuse leaves the app.
 */
public class DialogButtonListener implements DynamicDialogFragment.ButtonListener {
    public final SplashActivity activity;

    public DialogButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(DynamicDialogFragment dialog) {
        MMKV.defaultMMKV().encode(MMKVConfig.DEFAULT_PRIVATE_STATE, true);
        dialog.dismiss();
        // SplashHandler is package-private; its message API is Handler's.
        ((Handler) activity.progressHandler).sendEmptyMessage(1);
    }

    @Override
    public void onNegativeClick(DynamicDialogFragment dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
