package click;

import android.app.Activity;

/**
 * Back button of a screen; the id says which: 6 ProductResultActivity, 7 ScannerActivity. Both
 * close their screen, as BackClickListener does.
 */
public class ExitClickListener extends BackClickListener {

    public ExitClickListener(Activity activity, int id) {
        super(activity, id);
    }
}
