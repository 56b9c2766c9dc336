package slotlisteners

import android.view.View

/**
 * Click listener that does nothing. 0: the slot machine's hint button, which has no action.
 */
class SlotNoopClickListener(id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
    }
}
