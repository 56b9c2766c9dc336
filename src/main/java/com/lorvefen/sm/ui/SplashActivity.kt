/*
 * Runs the app's launch sequence. A store-state check either sets isAgreedPrivacy and calls
 * decideNextStep, or goes straight to the privacy check. decideNextStep picks one of three paths:
 * the privacy dialog, direct loading when a WeChat openId is cached, or a two-step Compose guide.
 * The guide's second step and the cached-openId path both reach startLoading. startLoading
 * initializes startup tasks and ads, then logs in once the permission check calls back. Login
 * success leads to showAdOrRouteHome and failure to routeToHome, which finishes this activity
 * after starting the home screen for the current variant.
 */
package com.lorvefen.sm.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.renrora.guide.compose.NoIndication
import com.inland.clibrary.bi.core.InlandCoreSdk
import com.inland.clibrary.bi.core.cache.isNormalVariant
import com.inland.clibrary.bi.core.cache.cacheWxOpenId
import com.inland.clibrary.net.okcore.ApiRequestService
import com.pat.tt.ui.FAdsInterstitial
import com.pat.tt.ui.FAdsRewardedVideo
import com.pat.tt.ui.FAdsSplash
import com.pat.tt.ui.FAdsSplashListenerExtend
import com.rp.una.RxCallback
import com.rp.una.RxInit
import com.utils.library.application.CBApplication
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.delegate.PlayFadsVideoDelegate
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.ui.CBSplashActivity
import com.utils.library.utils.repeatPlay
import com.lorvefen.sm.utils.PolicyUtil
import com.white.barcode.WhiteBarCodeMainActivity
import com.lorvefen.sm.MainActivity
import com.lorvefen.sm.MainApplication
import com.lorvefen.sm.R
import com.lorvefen.sm.databinding.ActivitySplashBinding
import config.AdConfig
import startup.StartupTasks
import utils.LogUtil
import utils.SharedPrefs
import utils.StartupHelper
import utils.StringUtil

/**
 * 闪屏/启动页。
 *
 * 流程：onCreate（埋点 + 初始化 inland SDK）→ 检测应用商店状态
 * → 隐私协议（如需）→ 有微信 openId 时直接加载并登录，否则展示 Compose 引导页
 * → 普通包展示开屏广告后进入 MainActivity，其余包进入 WhiteBarCodeMainActivity。
 */
@SuppressLint("SetTextI18n")
class SplashActivity : CBSplashActivity() {
    /**
     * 商店状态检测通过时置 true；为 false 时 agreeTermsPolicy() 直接进入主页。
     */
    private var isAgreedPrivacy = false
    /**
     * The lazy binding is first touched by setContentView below the isTaskRoot check, so an
     * instance that finishes early never inflates the layout.
     */
    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This event is recorded before the isTaskRoot check, so even an instance that finishes at
        // once still logs the UI-show event.
        TractEventObject.tractEventMap(EventType.LOAD_UI_SHOW.value, mapOf("ui" to "show"))
        UserInfoChangeDelegate.tryInitLoginInfo() // 恢复登录信息到内存
        // Returning here also skips SDK initialization, the store check and the back-press
        // callback for this non-root instance.
        if (!this.isTaskRoot) { // 当前Activity不是任务栈根节点时直接销毁
            finish()
            return
        }
        setContentView(binding.root)
        initInlandSdk() // 初始化 inland 核心 SDK
        // 检测应用商店状态
        RxInit.with(this).check(
            object : RxCallback {
                override fun success(res: String) {
                    // The flag is set before decideNextStep. If that shows the privacy dialog, a
                    // later agreeTermsPolicy call sees true and moves on to the guide instead of
                    // jumping home.
                    isAgreedPrivacy = true
                    TractEventObject.tractEventMap(EventType.CHECK_STORE_STATE.value, mapOf("state" to "up"))
                    decideNextStep()
                }

                override fun failed(p0: String?, p1: String?) {
                    LogUtil.d("check_failed_p0===" + p0 + "_p1===" + p1)
                    TractEventObject.tractEventMap(EventType.CHECK_STORE_STATE.value, mapOf("state" to "down"))
                    // Here isAgreedPrivacy stays false, so if agreement arrives through
                    // agreeTermsPolicy it routes straight home, with no guide, login or splash ad.
                    checkPrivacyFlow()
                }
            }
        )

        // 系统返回键：弹窗确认是否退出
        onBackPressedDispatcher.addCallback(this) {
            // The dialog cannot be cancelled, so the user must pick a button. "退出" only moves the
            // task to the background and does not finish the activity.
            AlertDialog.Builder(this@SplashActivity).apply {
                setTitle("提示：你确定要退出吗")
                setPositiveButton("退出") { _, _ -> this@SplashActivity.moveTaskToBack(false) }
                setNegativeButton("继续进入") { dialog, _ -> dialog.dismiss() }
                setCancelable(false)
            }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /** 华为机型的「隐私政策」链接。 */
    override fun showDialogHuaweiPrivacypolicyLink(): String = PolicyUtil.getPrivacy(this)

    /** 华为机型的「用户协议」链接。 */
    override fun showDialogHuaweiUserLink(): String = PolicyUtil.getUser(this)

    /** 隐私协议标题文案（来自本地 string 资源）。 */
    override fun showDialogMessage(): String = getString(R.string.splash_permission_title)

    /** 隐私协议正文（来自本地 string 资源）。 */
    override fun showDialogMessageLink(): String = getString(R.string.splash_permission_text)

    /** 非华为机型的「隐私政策」链接。 */
    override fun showDialogNormalPrivacypolicyLink(): String = PolicyUtil.getPrivacy(this)

    /** 非华为机型的「用户协议」链接。 */
    override fun showDialogNormalUserLink(): String = PolicyUtil.getUser(this)

    /** 微信授权说明文案（来自本地 string 资源）。 */
    override fun showWxDialogMessageLink(): String = getString(R.string.splash_wx_permission_text)

    /**
     * 同意协议后的回调：商店检测未通过时直接进主页；
     * 否则按需完成延迟初始化，再展示引导页。
     */
    override fun agreeTermsPolicy() {
        if (!isAgreedPrivacy) {
            routeToHome()
            return
        }
        // delayInitConfig runs only when the application reports that its initialization waits on
        // the privacy dialog.
        if (CBApplication.sInstance.delayInitByPrivacyDialog()) {
            CBApplication.sInstance.delayInitConfig()
        }
        // Unlike decideNextStep, this path shows the guide even when a WeChat openId is cached.
        showSplashGuide()
    }

    /** 初始化 inland 核心 SDK。 */
    private fun initInlandSdk() {
        InlandCoreSdk.initSdk(MainApplication.instance, MainApplication.instance.inlandConfigration)
    }

    /** 跳转到主页：普通包进入 MainActivity，其余包进入 WhiteBarCodeMainActivity。 */
    private fun routeToHome() {
        // Both branches finish the splash screen so it leaves the back stack. Only the normal
        // variant hides the progress animation first.
        if (isNormalVariant()) {
            binding.layoutProgress.visibility = View.GONE
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            WhiteBarCodeMainActivity.startActivity(this)
            finish()
        }
    }

    /** 加载完成后：普通包展示开屏广告，其余包直接进主页。 */
    private fun showAdOrRouteHome() {
        if (isNormalVariant()) {
            // prepareSplash runs before the ad request, and only for the normal variant.
            StartupHelper.prepareSplash()
            showSplashAd()
        } else {
            routeToHome()
        }
    }

    /** 是否已缓存微信 openId。 */
    private fun hasWxOpenId(): Boolean = StringUtil.isNotEmpty(cacheWxOpenId)

    /** 拉取金币预览。 */
    private fun loadGoldsPreview() {
        // This fires when step 1 is tapped, so the preview request starts while step 2 fades in.
        UserInfoChangeDelegate.getGoldsPreview()
        lifecycleScope.launchWhenCreated {
        }
    }

    /** 引导第一步：淡入展示，点击后进入下一步。 */
    @Composable
    private fun createStep1Content(onNext: () -> Unit) {
        // visible starts false and is flipped in LaunchedEffect after the first composition.
        // AnimatedVisibility therefore sees a change and plays the 1000 ms fade-in instead of
        // showing the content at once.
        val visible = remember { mutableStateOf(false) }
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(tween(1000)),
            exit = fadeOut(tween(1000))
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // The ref is placed by ConstrainStartTop, giving a 48dp tap target 12dp from the
                // start edge and 10dp from the top.
                val next = createRef()
                Box(
                    modifier = Modifier
                        .constrainAs(next, ConstrainStartTop)
                        .size(48.dp)
                        .clickable { onNext() }
                )
            }
        }
        LaunchedEffect(Unit) {
            visible.value = true
        }
    }

    /** 引导第二步：淡入展示，点击后开始加载。 */
    @Composable
    private fun createStep2Content() {
        // Same pattern as step 1: visible starts false and is set true after composition, but with
        // the default fade specs.
        val visible = remember { mutableStateOf(false) }
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                // The tap target covers the whole screen, so a tap anywhere in step 2 starts
                // loading.
                Box(modifier = Modifier.fillMaxSize().clickable { startLoading() })
            }
        }
        LaunchedEffect(Unit) {
            visible.value = true
        }
    }

    /**
     * 无微信 openId 时的闪屏引导：显示 Compose 容器并分步展示引导内容（去掉点击水波纹）。
     */
    private fun showSplashGuide() {
        binding.composeView.visibility = View.VISIBLE
        binding.composeView.setContent {
            // Supplying NoIndication removes the press feedback from both clickable boxes.
            CompositionLocalProvider(LocalIndication provides NoIndication) {
                // Step lives only inside this composition. Tapping step 1 replaces it with step 2,
                // and nothing sets it back to 1.
                val step = remember { mutableStateOf(1) }
                if (step.value == 1) {
                    createStep1Content {
                        step.value = 2
                        loadGoldsPreview()
                    }
                } else {
                    createStep2Content()
                }
            }
        }
    }

    /**
     * 开屏广告流程。
     *
     * "second_Come_in" 已记录时直接进主页；否则展示开屏广告，
     * 广告关闭或加载失败后进入主页。
     */
    private fun showSplashAd() {
        // When this stored flag is true the splash ad is skipped and the user goes straight home.
        if (SharedPrefs.getInstance().getBoolean("second_Come_in")) {
            SharedPrefs.getInstance().putBoolean("second_Come_in", true)
            routeToHome()
            return
        }
        TractEventObject.tractEventMap(EventType.WAIT_SPLASH_ADS.value, mapOf("state" to "wait"))
        // The ad renders into splashContainer. Both a load failure and a normal close end in
        // routeToHome, so the user reaches the home screen either way.
        FAdsSplash().show(this, "YOUR_SPLASH_AD_ID", binding.splashContainer, object : FAdsSplashListenerExtend {
            override fun onSplashAdShowed() {
                TractEventObject.tractEventMap(EventType.WAIT_SPLASH_ADS.value, mapOf("state" to "show"))
                binding.layoutProgress.visibility = View.GONE
            }

            override fun onSplashAdFailed(msg: String) {
                TractEventObject.tractEventMap(EventType.WAIT_SPLASH_ADS.value, mapOf("state" to "fail"))
                LogUtil.d("splash_error=$msg")
                routeToHome() // 广告加载失败 → 直接进主页
            }

            override fun onSplashAdClosed() {
                routeToHome()
            }
        })
    }

    private fun startLoading() {
        // Order matters here. Startup tasks run first, each ad SDK is initialized before its first
        // load, and the permission check comes last.
        TractEventObject.tractEventMap(EventType.LOOP_ADS_SPLASH.value, mapOf("state" to "start"))
        StartupTasks.run()
        // 初始化激励视频广告并预加载
        FAdsRewardedVideo.init(AdConfig.rewardedVideo())
        // The rewarded reload is issued right after FAdsRewardedVideo.init, so it uses that
        // configuration. Its result callback is empty.
        PlayFadsVideoDelegate.INSTANCES.reLoadReward(this) { }
        // 初始化插屏广告位
        FAdsInterstitial.init(listOf("YOUR_INTERSTITIAL_AD_ID"))
        // 检查权限后播放加载动画并登录
        checkPermission(false) {
            // This block runs only when checkPermission invokes its callback. The progress
            // animation and login wait on it.
            TractEventObject.tractEventMap(EventType.LOADING_ANIMATION_START.value, mapOf("state" to "start"))
            binding.layoutProgress.visibility = View.VISIBLE
            // The PAG animation plays inside layoutProgress. routeToHome hides it for the normal
            // variant, and so does onSplashAdShowed.
            repeatPlay(binding.layoutProgress, "pag/splash_progress.pag", false)
            // The first lambda runs on login success and the second on failure. A failed login
            // still enters the app, but without the splash ad.
            ApiRequestService.INSTANCES.getUserConnector().login(
                false,
                this@SplashActivity,
                { showAdOrRouteHome() },
                { routeToHome() }
            )
        }
    }

    /** 商店检测未通过时走隐私弹窗检查。 */
    private fun checkPrivacyFlow() {
        // checkPrivacy comes from the base class. It is the same call decideNextStep makes when
        // agreement is still pending.
        checkPrivacy()
    }

    /**
     * 流程总入口：
     *   1. 若配置为延迟隐私判定且用户尚未同意 → 弹隐私框
     *   2. 已缓存微信 openId → 直接进入 [startLoading]
     *   3. 否则 → [showSplashGuide] 展示引导页
     */
    private fun decideNextStep() {
        // The privacy check comes first, so a cached openId cannot skip the dialog while
        // initialization still waits on agreement.
        if (CBApplication.sInstance.delayInitByPrivacyDialog()
            && !SharedPrefs.getInstance().getBoolean("SP_PRIVACY_AGREE")
        ) {
            checkPrivacy()
        } else if (hasWxOpenId()) {
            // A cached openId skips the guide and starts loading at once.
            startLoading()
        } else {
            showSplashGuide()
        }
    }
}
