package com.rp.una

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the store-state check SDK (it asks the app store whether this version is approved;
 * not served). It answers "not approved" unless a test sets [approved]; the answer comes later on
 * the main thread, as from the network.
 */
class RxInit private constructor() {

    fun check(callback: RxCallback) {
        Handler(Looper.getMainLooper()).post {
            if (approved) callback.success("approved") else callback.failed("-1", "not approved")
        }
    }

    companion object {
        /** The store's answer: false ("not approved") unless a test sets it. */
        @JvmStatic
        var approved = false

        @JvmStatic
        fun with(activity: Activity): RxInit = RxInit()
    }
}
