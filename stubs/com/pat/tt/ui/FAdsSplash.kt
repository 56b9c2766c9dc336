package com.pat.tt.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

/**
 * Stand-in for the FAds SDK's splash ad (the ad SDK is not served): no ad is ever filled, so
 * show reports a failure to its listener, later on the main thread as a real ad request would.
 */
class FAdsSplash {
    fun show(activity: Activity, adId: String, container: ViewGroup, listener: FAdsSplashListenerExtend) {
        Handler(Looper.getMainLooper()).post { listener.onSplashAdFailed("no fill: $adId") }
    }
}
