/*
 * Reads and writes user flags and a timestamp in MMKV's default instance, each under a constant
 * key. Every member fetches defaultMMKV() on each call, so MMKV has to be initialized before any
 * of them is used.
 */
package com.galbelix.makemoneysdk.model

import com.tencent.mmkv.MMKV

object UserConfigHelper {
    private const val SHARED_PREF_EDITS_FILE = "sp_user_config_file"
    private const val FIRST_OPEN = "FIRST_OPEN"
    private const val AGREE_PRIVACY = "AGREE_PRIVACY"
    private const val FIRST_OPEN_TIME = "FIRST_OPEN_TIME"
    private const val LOG_EVENT_D1 = "LOG_EVENT_D1"
    private const val APPS_CONVERSION = "non_organic_user"
    /**
     * Reads true until updateFirstOpenState stores false, and nothing here sets it back to true.
     */
    val isFirstOpen:Boolean get() = MMKV.defaultMMKV().getBoolean(FIRST_OPEN, true)

    fun agreePrivacy():Boolean = MMKV.defaultMMKV().getBoolean(AGREE_PRIVACY, false)

    /**
     * Reads 0 until a time has been stored.
     */
    var firstOpenTime:Long get() = MMKV.defaultMMKV().getLong(FIRST_OPEN_TIME, 0)
    set(value){ MMKV.defaultMMKV().putLong(FIRST_OPEN_TIME, value)}

    fun getIsLogD1Event():Boolean = MMKV.defaultMMKV().getBoolean(LOG_EVENT_D1, false)

    fun setIsLogD1Event(value:Boolean){ MMKV.defaultMMKV().putBoolean(LOG_EVENT_D1, value)}

    var isNonOrganicUser :Boolean get() = MMKV.defaultMMKV().getBoolean(APPS_CONVERSION, false)
            set(value){  MMKV.defaultMMKV().putBoolean(APPS_CONVERSION, value) }

    fun updateFirstOpenState(){
        MMKV.defaultMMKV().putBoolean(FIRST_OPEN, false)
    }

    /**
     * Stores the given value as is, so passing false withdraws the agreement that agreePrivacy
     * reports.
     */
    fun updatePrivacyState(open:Boolean){
        MMKV.defaultMMKV().putBoolean(AGREE_PRIVACY, open)
    }
}
