package com.utils.library.delegate

import android.app.Activity
import com.pat.tt.ui.FAdsRewardedVideo

/**
 * Rewarded videos of the inland variant: reLoadReward loads the next one and tells loaded
 * whether an ad was filled.
 */
class PlayFadsVideoDelegate private constructor() {

    fun reLoadReward(activity: Activity, loaded: (Boolean) -> Unit) {
        FAdsRewardedVideo.load(activity, loaded)
    }

    companion object {
        @JvmField
        val INSTANCES = PlayFadsVideoDelegate()
    }
}
