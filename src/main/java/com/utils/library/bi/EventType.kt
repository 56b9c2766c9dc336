package com.utils.library.bi

/**
 * The app's own event names for [TractEventObject]: value is the name reported.
 */
enum class EventType(val value: String) {
    LOAD_UI_SHOW("load_ui_show"),
    CHECK_STORE_STATE("check_store_state"),
    WAIT_SPLASH_ADS("wait_splash_ads"),
    LOOP_ADS_SPLASH("loop_ads_splash"),
    LOADING_ANIMATION_START("loading_animation_start"),
    SHOW_WX_PRIVACY_DIALOG("show_wx_privacy_dialog"),
    USER_AGREEMENT_CLICK("user_agreement_click"),
    PRIVACY_POLICY_CLICK("privacy_policy_click"),
    LOGIN_WEIXIN_PRIVACY("login_weixin_privacy"),
    PERMISSION_POP("permission_pop")
}
