package com.pat.tt.ui

/**
 * Stand-in for the FAds SDK's splash-ad listener (the ad SDK is not served).
 */
interface FAdsSplashListenerExtend {
    fun onSplashAdShowed()

    fun onSplashAdFailed(msg: String)

    fun onSplashAdClosed()
}
