/*
 * Click handler shared by several page buttons, with the action chosen by the id given at
 * construction.
 */
package listeners

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galbelix.mkfeature.R

/**
 * Page actions. 3: shows the slot machine's rules; 5: closes the page (PlancWebViewActivity's
 * back button).
 */
class ActivityClickListener(private val activity: Activity, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The id is fixed per instance, so each button needs its own listener; any id other than 3
        // or 5 does nothing.
        when (id) {
            3 -> AlertDialog.Builder(activity)
                .setTitle(R.string.slot_machine_rules_title)
                .setMessage(R.string.slot_machine_rules)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            5 -> activity.finish()
        }
    }
}
