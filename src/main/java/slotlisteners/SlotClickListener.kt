package slotlisteners

import android.view.View
import com.galbelix.mkfeature.slotMachine.SlotMachineActivity

/**
 * Slot machine buttons. 0: close (leaves as back does); 1: spin.
 */
class SlotClickListener(private val activity: SlotMachineActivity, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> activity.onBackPressed()
            1 -> activity.spin()
        }
    }
}
