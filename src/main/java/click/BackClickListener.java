package click;

import android.app.Activity;
import android.view.View;

/**
 * Back button that closes its screen: HistoryActivity builds it with the activity alone,
 * TodayProgressActivity with the activity and id 6. Every id closes the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    public BackClickListener(Activity activity, int id) {
        this(activity);
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
