/*
 * Inflates slot_machine with no parent and resolves all seven views once, in the constructor, so
 * each property is ready as soon as inflate returns. With a null parent, the root's own layout_
 * attributes stay unapplied until the root is attached somewhere.
 */
package slotbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galbelix.mkfeature.R
import com.galbelix.mkfeature.slotMachine.view.SlotMachineView
import com.robinhood.ticker.TickerView

/**
 * View binding of slot_machine (written by hand): the views SlotMachineActivity uses.
 */
class SlotMachineBinding private constructor(val root: View) {

    /**
     * Each lookup ends in !!, so a layout without one of these ids fails during inflate rather
     * than at first use.
     */
    val slotView: SlotMachineView = root.findViewById(R.id.slot_view)!!
    val timesView: TextView = root.findViewById(R.id.times_view)!!
    val coinsView: TickerView = root.findViewById(R.id.coins_view)!!
    val closeButton: View = root.findViewById(R.id.close_button)!!
    val hintButton: View = root.findViewById(R.id.hint_button)!!
    val spinButton: View = root.findViewById(R.id.spin_button)!!
    val rulesButton: View = root.findViewById(R.id.rules_button)!!

    companion object {
        /**
         * Lets Java callers write SlotMachineBinding.inflate(inflater) without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SlotMachineBinding =
            SlotMachineBinding(inflater.inflate(R.layout.slot_machine, null, false))
    }
}
