package history;

import android.view.View;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.HistoryActivity;

/**
 * The "action" control of HistoryActivity: shows the created-codes list and hides the scan one.
 */
public class HistoryActionListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryActionListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.create_history).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.scan_history).setVisibility(View.GONE);
    }
}
