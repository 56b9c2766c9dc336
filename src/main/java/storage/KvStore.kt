package storage

import com.tencent.mmkv.MMKV

/**
 * Key-value store used by DataHelper and AdHelper: a thin layer over MMKV's default instance.
 * put takes the value first and the key second; getString answers "" when the key is absent.
 */
object KvStore {

    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    fun put(value: String, key: String) {
        mmkv?.encode(key, value)
    }

    fun put(value: Boolean, key: String) {
        mmkv?.encode(key, value)
    }

    fun put(value: Int, key: String) {
        mmkv?.encode(key, value)
    }

    fun put(value: Long, key: String) {
        mmkv?.encode(key, value)
    }

    fun put(value: Double, key: String) {
        mmkv?.encode(key, value)
    }

    fun getString(key: String, default: String = ""): String = mmkv?.decodeString(key, default) ?: default

    fun getBoolean(key: String): Boolean = mmkv?.decodeBool(key, false) == true

    fun getInt(default: Int, key: String): Int = mmkv?.decodeInt(key, default) ?: default
}
