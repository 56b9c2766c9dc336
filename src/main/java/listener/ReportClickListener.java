/*
 * Opens FeedBackActivity from the result screen; no data about the scanned code goes with it.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.lorvefen.sm.activity.FeedBackActivity;
import com.lorvefen.sm.activity.ProductResultActivity;

/**
 * Reports a problem with the result through the app's feedback screen.
 */
public class ReportClickListener implements View.OnClickListener {
    public final ProductResultActivity activity;

    public ReportClickListener(ProductResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The held activity is both the intent's context and the one that starts it.
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }
}
