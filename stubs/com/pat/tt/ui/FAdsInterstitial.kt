package com.pat.tt.ui

/**
 * Stand-in for the FAds SDK's interstitial ads (the ad SDK is not served): no ad is ever filled,
 * so init has nothing to set up.
 */
object FAdsInterstitial {

    fun init(ids: List<String>) {
    }
}
