package utils

import android.util.Log

/**
 * Debug log of the inland screens, under one tag.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
