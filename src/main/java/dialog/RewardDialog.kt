package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galbelix.makemoneysdk.model.CoinsEvent
import com.galbelix.makemoneysdk.model.DataHelper
import com.galbelix.mkfeature.R
import com.galbelix.mkfeature.scratchCard.model.ResetScratchEvent
import org.greenrobot.eventbus.EventBus

/**
 * The games' reward popup: shows the coins won; claiming adds them to the wallet (DataHelper)
 * and posts CoinsEvent. pageFlag says which page opened it: 2 is the scratch card, whose card is
 * covered again (ResetScratchEvent) once the popup closes.
 */
class RewardDialog : DialogFragment() {

    var counts = 0
    var pageFlag = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_reward_counts)!!.text = getString(R.string.ran_coin_number, counts.toString())
        view.findViewById<View>(R.id.btn_claim)!!.setOnClickListener {
            DataHelper.addCoins(counts.toDouble())
            EventBus.getDefault().post(CoinsEvent(counts.toString()))
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (pageFlag == PAGE_SCRATCH_CARD) {
            EventBus.getDefault().post(ResetScratchEvent())
        }
    }

    companion object {
        const val PAGE_SCRATCH_CARD = 2
    }
}
