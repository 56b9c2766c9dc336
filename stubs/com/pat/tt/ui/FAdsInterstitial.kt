package com.pat.tt.ui

/**
 * Stand-in for the FAds SDK's interstitial ads (the ad SDK is not served): init keeps the ad
 * unit ids; no ad is ever filled.
 */
object FAdsInterstitial {
    private val adIds = mutableListOf<String>()

    fun init(ids: List<String>) {
        adIds.clear()
        adIds.addAll(ids)
    }
}
