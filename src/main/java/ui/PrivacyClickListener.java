/*
 * The page address comes from PolicyUtil at each tap and is passed under "webUrl", the same key
 * the agreement link uses.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvefen.sm.activity.WebActivity;
import com.lorvefen.sm.utils.PolicyUtil;

/**
 * Opens the privacy policy page (PolicyUtil.getPrivacy) in WebActivity.
 */
public class PrivacyClickListener implements View.OnClickListener {
    /**
     * Being an Activity, it can start WebActivity directly, without a new-task flag.
     */
    public final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("webUrl", PolicyUtil.getPrivacy(activity)));
    }
}
