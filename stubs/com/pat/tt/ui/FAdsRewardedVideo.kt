package com.pat.tt.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the FAds SDK's rewarded videos (the ad SDK is not served): no ad is ever filled,
 * so init has nothing to set up and load answers false, later on the main thread.
 */
object FAdsRewardedVideo {

    fun init(ids: List<String>) {
    }

    fun load(activity: Activity, loaded: (Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { loaded(false) }
    }
}
