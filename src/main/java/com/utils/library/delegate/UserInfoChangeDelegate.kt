package com.utils.library.delegate

import com.inland.clibrary.net.okcore.ApiRequestService
import com.inland.clibrary.net.okcore.UserLoginInfo
import utils.LogUtil

/**
 * The logged-in user of the inland variant, in memory: tryInitLoginInfo restores it from the
 * SDK's cache, getGoldsPreview asks the server for that user's points and keeps them with the user.
 */
object UserInfoChangeDelegate {
    private var userLoginInfo: UserLoginInfo? = null

    fun tryInitLoginInfo() {
        userLoginInfo = ApiRequestService.INSTANCES.getUserConnector().getLoginUser()
    }

    fun getGoldsPreview() {
        val user = userLoginInfo ?: ApiRequestService.INSTANCES.getUserConnector().getLoginUser() ?: return
        ApiRequestService.INSTANCES.getUserConnector().getPointsPreview(
            user.openid,
            { userLoginInfo = UserLoginInfo(user.openid, it) },
            { LogUtil.d("golds_preview_failed=$it") }
        )
    }
}
