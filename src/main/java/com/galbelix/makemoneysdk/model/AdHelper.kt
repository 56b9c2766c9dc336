/*
 * Stores the ad unit ids, one string per ad slot, each property mapped to a fixed private key.
 * Every property except sceneId goes through KvStore, passing the value first and the key second.
 * sceneId reads and writes the default MMKV instance directly, so it bypasses KvStore. Each get
 * reads storage anew and each set writes at once, with no copy kept in this object.
 */
package com.galbelix.makemoneysdk.model

import com.tencent.mmkv.MMKV
import storage.KvStore

object AdHelper {

    var bannerId: String
        get() = KvStore.getString(AD_BANNER_ID)
        set(id) = KvStore.put(id, AD_BANNER_ID)

    var nativeId: String
        get() = KvStore.getString(AD_NATIVE_ID)
        set(id) = KvStore.put(id, AD_NATIVE_ID)

    var nativeIdTwo: String
        get() = KvStore.getString(AD_NATIVE_ID_TWO)
        set(id) = KvStore.put(id, AD_NATIVE_ID_TWO)

    var rewardId: String
        get() = KvStore.getString(AD_REWARD_ID)
        set(id) = KvStore.put(id, AD_REWARD_ID)

    var rewardIdTwo: String
        get() = KvStore.getString(AD_REWARD_ID_TWO)
        set(id) = KvStore.put(id, AD_REWARD_ID_TWO)

    var interstitialId: String
        get() = KvStore.getString(AD_INTERSTITIAL_ID)
        set(id) = KvStore.put(id, AD_INTERSTITIAL_ID)

    var interstitialIdTwo: String
        get() = KvStore.getString(AD_INTERSTITIAL_ID_TWO)
        set(id) = KvStore.put(id, AD_INTERSTITIAL_ID_TWO)

    var nativeManualId: String
        get() = KvStore.getString(AD_NATIVE_MANUAL_ID1)
        set(id) = KvStore.put(id, AD_NATIVE_MANUAL_ID1)

    /**
     * A missing key yields the "" default, so the !! only narrows MMKV's nullable return type.
     */
    var sceneId: String
        get() = MMKV.defaultMMKV().getString(AD_SCENE_ID, "")!!
        set(id) {
            MMKV.defaultMMKV().putString(AD_SCENE_ID, id)
        }

    /**
     * The keys are private; renaming one leaves values already stored under the old string
     * unreachable.
     */
    private const val AD_SCENE_ID = "ad_scene_id"
    private const val AD_NATIVE_ID = "ad_native_id"
    private const val AD_NATIVE_ID_TWO = "ad_native_id_two"
    private const val AD_REWARD_ID = "ad_reward_id"
    private const val AD_REWARD_ID_TWO = "ad_reward_id_two"
    private const val AD_BANNER_ID = "ad_banner_id"
    private const val AD_INTERSTITIAL_ID = "ad_interstitial_id"
    private const val AD_INTERSTITIAL_ID_TWO = "ad_interstitial_id_two"
    private const val AD_NATIVE_MANUAL_ID1 = "ad_native_manual_id1"

}
