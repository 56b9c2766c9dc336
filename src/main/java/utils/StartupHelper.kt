package utils

/**
 * Splash bookkeeping: the first splash of the install records itself; from the next one on,
 * "second_Come_in" is marked, and the splash ad is skipped.
 */
object StartupHelper {
    fun prepareSplash() {
        val prefs = SharedPrefs.getInstance()
        if (prefs.getBoolean("first_Come_in")) {
            prefs.putBoolean("second_Come_in", true)
        } else {
            prefs.putBoolean("first_Come_in", true)
        }
    }
}
