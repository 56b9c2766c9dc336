/*
 * The URL is fetched from PolicyUtil at each tap, not at construction, and travels under the extra
 * key "webUrl".
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvefen.sm.activity.WebActivity;
import com.lorvefen.sm.utils.PolicyUtil;

/**
 * Opens the user service agreement page (PolicyUtil.getUser) in WebActivity.
 */
public class AgreementClickListener implements View.OnClickListener {
    /**
     * Serves both as the Intent's context and as the starter, so no new-task flag is needed.
     */
    public final Activity activity;

    public AgreementClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("webUrl", PolicyUtil.getUser(activity)));
    }
}
