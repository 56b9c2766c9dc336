package utils

import android.content.Context
import android.content.SharedPreferences
import com.utils.library.application.CBApplication

/**
 * The inland screens' flags (SP_PRIVACY_AGREE, second_Come_in, ...), kept in the app's
 * SharedPreferences file "shared_prefs". One instance, reached as getInstance() or instance.
 */
class SharedPrefs private constructor() {

    private val prefs: SharedPreferences
        get() = CBApplication.sInstance.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        putBoolean(key, value)
    }

    companion object {
        @JvmField
        val instance = SharedPrefs()

        @JvmStatic
        fun getInstance(): SharedPrefs = instance
    }
}
