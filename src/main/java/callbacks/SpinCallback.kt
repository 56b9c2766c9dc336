package callbacks

import com.galbelix.makemoneysdk.model.CoinsEvent
import com.galbelix.makemoneysdk.model.DataHelper
import com.galbelix.mkfeature.slotMachine.SlotMachineActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * Takes the slot machine's stopped reels (the symbol index of each reel). 14: pays the spin by
 * the activity's SlotBean, uses up one play and posts CoinsEvent.
 */
class SpinCallback(private val activity: SlotMachineActivity, private val id: Int) : (IntArray) -> Unit {

    override fun invoke(result: IntArray) {
        when (id) {
            14 -> {
                val config = activity.slotConfig ?: return
                val reward = when (result.toSet().size) {
                    1 -> config.tripleRewards[result[0]]
                    2 -> config.pairReward
                    else -> config.missReward
                }
                DataHelper.addCoins(reward.toDouble())
                val times = MMKV.defaultMMKV().getInt("SlotRemainingTimes", 8) - 1
                MMKV.defaultMMKV().putInt("SlotRemainingTimes", times)
                activity.binding.timesView.text = times.toString()
                EventBus.getDefault().post(CoinsEvent(reward.toString()))
            }
        }
    }
}
