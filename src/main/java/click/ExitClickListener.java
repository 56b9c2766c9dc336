package click;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen; the id says which: 6 ProductResultActivity, 7 ScannerActivity. Both
 * close their screen.
 */
public class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int id;

    public ExitClickListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 6:
            case 7:
                activity.finish();
                break;
        }
    }
}
