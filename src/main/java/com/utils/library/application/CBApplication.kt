package com.utils.library.application

import android.app.Application

/**
 * Base Application of the inland variant: keeps the running instance in [sInstance].
 */
open class CBApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        sInstance = this
    }

    /** True when part of the start-up work waits until the privacy dialog is agreed to. */
    open fun delayInitByPrivacyDialog(): Boolean = false

    /** The start-up work that [delayInitByPrivacyDialog] holds back. */
    open fun delayInitConfig() {}

    companion object {
        @JvmStatic
        lateinit var sInstance: CBApplication
    }
}
