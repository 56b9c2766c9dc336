package history;

import android.view.View;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.HistoryActivity;

/**
 * The "option" control of HistoryActivity: shows the scan history list and hides the created one.
 */
public class HistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.scan_history).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.create_history).setVisibility(View.GONE);
    }
}
