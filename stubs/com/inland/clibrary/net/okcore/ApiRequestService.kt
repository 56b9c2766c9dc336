package com.inland.clibrary.net.okcore

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.inland.clibrary.bi.core.InlandCoreSdk
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * Stand-in for the inland SDK's API client and its server (neither is served). The server side
 * keeps its own state in a preferences file of its own ("inland_server"): one account per device,
 * with an openid and a points balance. Login answers with this device's account, opening it on the
 * first login, and the SDK keeps the logged-in user in its cache (MMKV); the points preview reads
 * an account's balance. Answers come back later on the main thread, as from the network.
 */
class ApiRequestService private constructor() {
    private val userConnector = UserConnector()

    fun getUserConnector(): UserConnector = userConnector

    companion object {
        @JvmField
        val INSTANCES = ApiRequestService()
    }
}

/** A logged-in user: the account's openid and its points. */
class UserLoginInfo(val openid: String, val points: Int)

class UserConnector internal constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Logs this device in. showLoading asks the real SDK for its loading dialog; the stand-in has
     * none. Fails when the SDK was not initialised.
     */
    fun login(showLoading: Boolean, activity: Activity, success: (UserLoginInfo) -> Unit, failed: (String) -> Unit) {
        val server = server()
        if (server == null) {
            mainHandler.post { failed("inland sdk not initialised") }
            return
        }
        val cache = MMKV.defaultMMKV()
        var deviceId = cache.decodeString("inland_device_id", "")
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            cache.encode("inland_device_id", deviceId)
        }
        var openid = server.getString("openid_$deviceId", null)
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "")
            server.edit().putString("openid_$deviceId", openid).putInt("points_$openid", 0).apply()
        }
        val user = UserLoginInfo(openid, server.getInt("points_$openid", 0))
        cache.encode("inland_login_openid", user.openid)
        cache.encode("inland_login_points", user.points)
        mainHandler.post { success(user) }
    }

    /** The user of the last login, from the SDK's cache; null before any login. */
    fun getLoginUser(): UserLoginInfo? {
        val cache = MMKV.defaultMMKV()
        val openid = cache.decodeString("inland_login_openid", "")
        return if (openid.isEmpty()) null else UserLoginInfo(openid, cache.decodeInt("inland_login_points", 0))
    }

    /** Asks the server for the points balance of the account with this openid. */
    fun getPointsPreview(openid: String, success: (Int) -> Unit, failed: (String) -> Unit) {
        val server = server()
        if (server == null || !server.contains("points_$openid")) {
            mainHandler.post { failed("no account for $openid") }
            return
        }
        val points = server.getInt("points_$openid", 0)
        mainHandler.post { success(points) }
    }

    private fun server() = InlandCoreSdk.application?.getSharedPreferences("inland_server", Context.MODE_PRIVATE)
}
