package com.pat.tt.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the FAds SDK's rewarded videos (the ad SDK is not served): init keeps the ad unit
 * ids; no ad is ever filled, so load answers false, later on the main thread.
 */
object FAdsRewardedVideo {
    private val adIds = mutableListOf<String>()

    fun init(ids: List<String>) {
        adIds.clear()
        adIds.addAll(ids)
    }

    fun load(activity: Activity, loaded: (Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { loaded(false) }
    }
}
