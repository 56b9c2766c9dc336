package com.inland.clibrary.bi.core.cache

import com.inland.clibrary.bi.core.InlandCoreSdk
import com.tencent.mmkv.MMKV

/**
 * Stand-in for the inland SDK's local cache (the SDK is not served): values live in MMKV's default
 * instance under the SDK's own keys, so they outlast a launch as the real cache does.
 */

/** False for the white package, as the SDK's configuration says; normal until the SDK is set up. */
fun isNormalVariant(): Boolean = InlandCoreSdk.configration?.normalVariant ?: true

/** The WeChat openid of the user who logged in with WeChat; "" when none is cached. */
var cacheWxOpenId: String
    get() = MMKV.defaultMMKV().decodeString("inland_wx_open_id", "")
    set(value) {
        MMKV.defaultMMKV().encode("inland_wx_open_id", value)
    }
