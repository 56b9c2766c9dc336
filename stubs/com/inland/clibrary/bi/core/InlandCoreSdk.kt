package com.inland.clibrary.bi.core

import android.app.Application

/**
 * Stand-in for the inland core SDK's entry point (the SDK is not served): initSdk keeps the
 * application and its configuration for the SDK's cache and its server stand-in.
 */
object InlandCoreSdk {
    var application: Application? = null
        private set
    var configration: InlandConfigration? = null
        private set

    fun initSdk(application: Application, configration: InlandConfigration) {
        this.application = application
        this.configration = configration
    }
}
