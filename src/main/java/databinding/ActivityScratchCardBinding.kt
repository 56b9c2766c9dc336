/*
 * Inflates activity_scratch_card from the mkfeature module's resources and looks up its views
 * once, while the constructor runs. The properties initialise in declaration order, and each !!
 * throws a NullPointerException at that point if the layout lacks the id, so a missing view fails
 * at inflate() rather than at first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galbelix.mkfeature.R
import com.robinhood.ticker.TickerView

/**
 * View binding of activity_scratch_card (written by hand): the views ScratchCardActivity uses.
 */
class ActivityScratchCardBinding private constructor(val root: View) {

    val ivBack: ImageView = root.findViewById(R.id.iv_back)!!
    val ivClose: ImageView = root.findViewById(R.id.iv_close)!!
    val coinsLayout: View = root.findViewById(R.id.coins_layout)!!
    val tickerCoins: TickerView = root.findViewById(R.id.ticker_coins)!!
    val tvRemainingTimes: TextView = root.findViewById(R.id.tv_remaining_times)!!
    val tvMaxReward: TextView = root.findViewById(R.id.tv_max_reward)!!
    val flCard: FrameLayout = root.findViewById(R.id.fl_card)!!
    val ivIcon1: ImageView = root.findViewById(R.id.iv_icon1)!!
    val ivIcon2: ImageView = root.findViewById(R.id.iv_icon2)!!
    val ivIcon3: ImageView = root.findViewById(R.id.iv_icon3)!!
    val ivIcon4: ImageView = root.findViewById(R.id.iv_icon4)!!
    val ivIcon5: ImageView = root.findViewById(R.id.iv_icon5)!!
    val ivIcon6: ImageView = root.findViewById(R.id.iv_icon6)!!
    val ivIcon7: ImageView = root.findViewById(R.id.iv_icon7)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityScratchCardBinding =
            ActivityScratchCardBinding(inflater.inflate(R.layout.activity_scratch_card, null, false))
    }
}
