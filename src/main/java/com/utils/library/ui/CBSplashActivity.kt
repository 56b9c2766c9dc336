/*
 * Splash screen base class that makes app start wait for a privacy consent dialog and then for a
 * runtime permission request. Subclasses supply the dialog text and the agreement URLs through the
 * abstract getters, and continue startup in agreeTermsPolicy. checkPrivacy reads the
 * SP_PRIVACY_AGREE flag from SharedPrefs and either shows the consent dialog or calls
 * agreeTermsPolicy at once. Agreeing in the dialog writes that flag first, so later calls skip the
 * dialog. checkPermission requests storage, phone state and location permissions, logs each
 * outcome through TractEventObject, and runs its callback only when the granted set meets a
 * channel-dependent rule.
 */
package com.utils.library.ui

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import span.LinkSpan
import style.ButtonColor
import style.DialogButton
import style.DialogStyle
import com.inland.clibrary.bi.NetEventType
import com.lorvefen.sm.activity.PlancWebViewActivity
import com.utils.library.R
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import permission.PermissionCallback
import permission.PermissionRequester
import util.DeviceUtils
import utils.SharedPrefs
import util.ToastUtils
import dialog.DialogContentFactory
import dialog.DialogFactory

abstract class CBSplashActivity : AppCompatActivity() {

    /**
     * Plain flags read and written only through the getters and setters at the end of the class;
     * nothing else in this class uses them.
     */
    private var fromHome: Boolean = false
    private var fromCombos: Boolean = false


    abstract fun showDialogMessage(): String

    /**
     * Text passed to the consent dialog's link content together with the two clickable spans.
     */
    abstract fun showDialogMessageLink(): String

    /**
     * URL pairs for the user agreement and privacy policy pages. Each link click picks the Huawei
     * pair when DeviceUtils.isHuawei is true and the normal pair otherwise.
     */
    abstract fun showDialogNormalUserLink(): String
    abstract fun showDialogNormalPrivacypolicyLink(): String

    abstract fun showDialogHuaweiUserLink(): String
    abstract fun showDialogHuaweiPrivacypolicyLink(): String

    /**
     * Text for the link content of showWxPrivacyDialog, which has its own span offsets but reuses
     * the same four agreement URLs.
     */
    abstract fun showWxDialogMessageLink(): String

    /**
     * True when the lowercased channel from DeviceUtils contains "nei_bu". checkPermission uses
     * this to require every permission and to pick which denial toast to show.
     */
    protected fun isRenrora(): Boolean {
        val channel = DeviceUtils.channel(this).lowercase()
        return channel.contains("nei_bu")
    }

    /**
     * The dialog is built as non-cancelable, so the user can only leave it through the agree or
     * decline button. The show event is logged before the dialog is built.
     */
    private fun showPrivacyDialog() {
        TractEventObject.tractEventMap(
            NetEventType.PRIVACY_PAGE.value,
            mapOf("state" to "展示")
        )
        // Each link click opens PlancWebViewActivity with the URL chosen by device brand and a
        // fixed page title, leaving the dialog in place.
        DialogFactory.instance.create(getString(R.string.app_name))
            .content(
                DialogContentFactory.builder.create()
                    .link(
                        showDialogMessageLink(),
                        LinkSpan(
                            start = 22,
                            end = 28,
                            click = {
                                PlancWebViewActivity.Launcher.launch(
                                    this,
                                    if (DeviceUtils.isHuawei(this)) showDialogHuaweiUserLink() else showDialogNormalUserLink(),
                                    "用户协议"
                                )
                            }
                        ),
                        LinkSpan(
                            start = 29,
                            end = 35,
                            click = {
                                PlancWebViewActivity.Launcher.launch(
                                    this,
                                    if (DeviceUtils.isHuawei(this)) showDialogHuaweiPrivacypolicyLink() else showDialogNormalPrivacypolicyLink(),
                                    "隐私权政策"
                                )
                            }
                        )
                    )
                    .text("我已阅读并同意用户服务协议和隐私政策", color = ButtonColor.GREEN)
            )
            .cancelable(false)
            .style(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_GREEN)
            .positiveText("同意并进入")
            .negativeText("不同意")
            .title("个人信息保护指引", color = R.color.wx_green_color)
            .checkable(true, DeviceUtils.isDomestic(this))
            .onButtonClick {
                when (it) {
                    DialogButton.POSITIVE -> {
                        TractEventObject.tractEventMap(
                            NetEventType.PRIVACY_PAGE.value,
                            mapOf("state" to "同意")
                        )
                        // The flag is stored before agreeTermsPolicy runs, so consent stays
                        // recorded even if the continuation throws. checkPrivacy then skips the
                        // dialog on every later call.
                        SharedPrefs.instance.put("SP_PRIVACY_AGREE", true)
                        agreeTermsPolicy()
                    }

                    DialogButton.NEGATIVE -> {
                        TractEventObject.tractEventMap(
                            NetEventType.PRIVACY_PAGE.value,
                            mapOf("state" to "取消")
                        )
                        // Declining closes the splash activity without saving anything, so the
                        // next checkPrivacy call shows the dialog again.
                        finish()
                    }
                    else -> {

                    }
                }
            }
            .build()
            .show(supportFragmentManager, "Dynamic")
    }


    /**
     * Continuation after consent. checkPrivacy calls it when consent is already stored, and the
     * consent dialog's agree button calls it right after storing consent.
     */
    abstract fun agreeTermsPolicy()

    /**
     * Shows a second consent prompt and runs yes only when the positive button is pressed. Unlike
     * showPrivacyDialog it stores no flag, so every call shows the dialog again. The negative
     * button only logs an event.
     */
    protected fun showWxPrivacyDialog(yes: () -> Unit) {
        TractEventObject.tractEventMap(
            EventType.SHOW_WX_PRIVACY_DIALOG.value,
            mapOf("ui" to "show")
        )
        DialogFactory.instance.create(getString(R.string.app_name))
            .content(
                DialogContentFactory.builder.create()
                    .link(
                        showWxDialogMessageLink(),
                        LinkSpan(
                            start = 23, end = 29, click = {
                                TractEventObject.tractEventMap(
                                    EventType.USER_AGREEMENT_CLICK.value,
                                    mapOf("click" to "click")
                                )
                                PlancWebViewActivity.Launcher.launch(
                                    this,
                                    if (DeviceUtils.isHuawei(this)) showDialogHuaweiUserLink() else showDialogNormalUserLink(),
                                    "用户协议"
                                )
                            }),
                        LinkSpan(
                            start = 30, end = 36, click = {
                                TractEventObject.tractEventMap(
                                    EventType.PRIVACY_POLICY_CLICK.value,
                                    mapOf("click" to "click")
                                )
                                PlancWebViewActivity.Launcher.launch(
                                    this,
                                    if (DeviceUtils.isHuawei(this)) showDialogHuaweiPrivacypolicyLink() else showDialogNormalPrivacypolicyLink(),
                                    "隐私权政策"
                                )
                            }),
                    )
                    .text("我已阅读并同意用户服务协议和隐私政策", color = ButtonColor.GREEN)
            )
            .cancelable(false)
            .style(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_GREEN)
            .positiveText("同意并继续")
            .negativeText("手动勾选")
            .title("温馨提示", color = R.color.wx_green_color)
            .checkable(true, true)
            .onButtonClick {
                when (it) {
                    DialogButton.POSITIVE -> {
                        TractEventObject.tractEventMap(
                            EventType.LOGIN_WEIXIN_PRIVACY.value,
                            mapOf("state" to "同意")
                        )
                        // yes runs inside the button callback, after the agree event has been
                        // logged.
                        yes()
                    }

                    DialogButton.NEGATIVE -> {
                        TractEventObject.tractEventMap(
                            EventType.LOGIN_WEIXIN_PRIVACY.value,
                            mapOf("state" to "取消")
                        )
                    }

                    else -> {}

                }
            }
            .build()
            .show(supportFragmentManager, "Dynamic")
    }

    /**
     * Entry point for the consent flow. A missing flag reads as false, so a fresh install shows
     * the dialog.
     */
    protected fun checkPrivacy() {
        if (!SharedPrefs.instance.getBoolean("SP_PRIVACY_AGREE", false)) {
            // This event uses a literal name rather than an EventType value.
            TractEventObject.tractEventMap("show_privacy_dialog", mapOf("ui" to "show"))
            showPrivacyDialog()
        } else
            agreeTermsPolicy()

    }

    /**
     * With check set to false the request is skipped and onGranted runs synchronously on the
     * caller's thread. Otherwise all five permissions are requested together, and onGranted runs
     * from the requester's callback only if the grant rule below is met.
     */
    protected fun checkPermission(check: Boolean = true, onGranted: () -> Unit) {
        if (!check) {
            onGranted()
        } else {
            TractEventObject.tractEventMap(
                EventType.PERMISSION_POP.value,
                mapOf("show" to "权限获取弹框")
            )
            PermissionRequester.with(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .callback(object : PermissionCallback {
                    // The denial path never calls onGranted, so startup does not continue from
                    // here. On the isRenrora channel a toast always asks for all permissions;
                    // elsewhere a toast appears only when location is among the denied
                    // permissions.
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (isRenrora()) {
                            ToastUtils.show(this@CBSplashActivity, "请同意所有权限已进入")
                        } else {
                            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            ) {
                                ToastUtils.show(this@CBSplashActivity, "请同意定位权限已进入")
                            }
                        }
                        // Each permission group found in the list logs two PERMISSION_POP events,
                        // one naming the group and one with state no. Groups are checked
                        // independently, so a list holding location and storage permissions logs
                        // four events.
                        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("name" to "定位权限")
                            )
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("state" to "no")
                            )
                        }
                        if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || permissions.contains(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("name" to "存储权限")
                            )
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("state" to "no")
                            )
                        }
                        if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("name" to "电话权限")
                            )
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("state" to "no")
                            )
                        }

                    }

                    // Inside this object, the zero-argument onGranted() calls resolve to the outer
                    // lambda parameter, because this override takes two parameters.
                    override fun onGranted(permissions: List<String>, all: Boolean) {

                        // On the isRenrora channel the continuation needs all to be true.
                        // Elsewhere a granted list that includes either location permission is
                        // enough; for example, location granted with storage denied still
                        // continues.
                        if (isRenrora()) {
                            if (all) {
                                onGranted()
                            }
                        } else {
                            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            ) {
                                onGranted()
                            }
                        }

                        // Same per-group logging as onDenied, but with state yes.
                        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("name" to "定位权限")
                            )
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("state" to "yes")
                            )
                        }
                        if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || permissions.contains(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("name" to "存储权限")
                            )
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("state" to "yes")
                            )
                        }
                        if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("name" to "电话权限")
                            )
                            TractEventObject.tractEventMap(
                                EventType.PERMISSION_POP.value,
                                mapOf("state" to "yes")
                            )
                        }
                    }
                })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The window flags are set before super.onStart. From API 23 the layout extends under the
     * status bar and uses light status bar styling. From API 21 the status bar is transparent, so
     * on API 21 and 22 only the color changes.
     */
    override fun onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onStart()
    }

    fun getFromHome(): Boolean = fromHome

    fun getFromCombos(): Boolean = fromCombos

    fun setFromHome(boolean: Boolean) {
        this.fromHome = boolean
    }

    fun setFromCombos(boolean: Boolean) {
        this.fromCombos = boolean
    }
}
