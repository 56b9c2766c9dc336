package ads

import android.app.Application

/**
 * Stand-in for the games' rewarded-ad layer (ads.AdManager, used by the scratch card and the slot
 * machine). init makes the three rewarded slots, but no ad network is here, so no slot is
 * ever filled: nothing is shown and the callers carry on without a reward from an ad.
 */
object AdManager {

    /** One rewarded-ad unit. It never loads an ad. */
    class RewardSlot

    var coinReward: RewardSlot? = null
    var extraReward: RewardSlot? = null
    var spinReward: RewardSlot? = null

    fun init(application: Application) {
        coinReward = RewardSlot()
        extraReward = RewardSlot()
        spinReward = RewardSlot()
    }

    /** The user left the flow an ad was waiting on: no request is ever pending, so nothing to drop. */
    fun onCancel() {
    }

    /**
     * Shown when the plays are used up: a rewarded ad for more plays. None is ever filled, so
     * this shows nothing.
     */
    fun showFallback() {
    }
}
