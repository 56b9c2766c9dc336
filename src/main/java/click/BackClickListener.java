package click;

import android.app.Activity;
import android.view.View;

/**
 * Back button that closes its screen: HistoryActivity builds it with the activity alone,
 * TodayProgressActivity with the activity and id 6.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int id;

    public BackClickListener(Activity activity) {
        this(activity, 0);
    }

    public BackClickListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
