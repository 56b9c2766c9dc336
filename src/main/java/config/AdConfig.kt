package config

/**
 * Ad unit ids of the inland launch.
 */
object AdConfig {
    fun rewardedVideo(): List<String> = listOf("YOUR_REWARDED_VIDEO_AD_ID")
}
