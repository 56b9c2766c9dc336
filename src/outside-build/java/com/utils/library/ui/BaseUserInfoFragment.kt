/*
 * Fragment base class that listens for user info changes through UserInfoChangeDelegate while its
 * view exists, and asks for one refresh on its first resume. Registration happens in onViewCreated
 * and removal in onDestroyView, so a recreated view registers again.
 */
package com.utils.library.ui

import android.os.Bundle
import android.view.View
import com.inland.clibrary.net.model.response.PointsPrivewResponse
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.delegate.UserInfoChangeListener

open class BaseUserInfoFragment : BaseRandomFragment(), UserInfoChangeListener {

    /**
     * Kept per fragment instance rather than per view, so the refresh request is sent once even if
     * the view is destroyed and recreated.
     */
    private var isFirstIn = true

    /**
     * 发送需要更新用户信息已更新
     * */
    fun handNotifyUserInfo() {
        UserInfoChangeDelegate.handNotify()
    }

    /**
     * 是否强制更新
     * */
    open fun isForceUpdateUserInfo() = false

    /**
     * Empty default; subclasses override it to react to new user info.
     */
    override fun onUserInfoChange(response: PointsPrivewResponse) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        UserInfoChangeDelegate.removeInfoChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstIn) {
            handNotifyUserInfo()
            isFirstIn = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserInfoChangeDelegate.addUserInfoChangeListener(isForceUpdateUserInfo(), this)
    }

}
