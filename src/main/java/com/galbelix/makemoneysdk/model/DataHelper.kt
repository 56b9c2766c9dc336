/*
 * Keeps the SDK's persistent user state as key/value entries: coin and cash balances, daily task
 * counters, sign-in progress, offer lists and flags. Each accessor reads or writes storage
 * directly, with no in-memory copy. Lists and objects are stored as Gson JSON strings and parsed
 * anew on every read, so a returned list must be written back to persist changes. Counters and
 * balances change by read, add and write, which is not atomic across threads. Coins convert to
 * cash at 10000 coins per unit through formulaCash and exchangeCoinsToCash.
 */
package com.galbelix.makemoneysdk.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import storage.KvStore
import java.lang.reflect.Type
import kotlin.math.floor

object DataHelper {

    private const val OVER_CASH = "OVER_CASH"
    private const val OVER_COINS = "OVER_COINS"
    private const val OVER_SAND_BOX = "OVER_SAND_BOX"
    private const val OVER_OLD = "OVER_OLD"
    private const val ScanGoodsCount = "ScanGoodsCount"
    private const val ScanGoodsDialogResetDay = "ScanGoodsDialogResetDay"
    private const val WITHDRAW_DATA = "WITHDRAW_DATA"
    private const val CUR_DATA = "CUR_DATA"
    private const val IN_PROGRESS_DATA = "IN_PROGRESS_DATA"
    private const val gaid = "gaid"

    private const val first_daily_cash = "first_daily_cash"
    private const val today_is_sign = "today_is_sign"
    private const val sign_day = "sign_day"

    private const val WealPointCountDownDisappear = "WealPointCountDownDisappear"
    private const val WealPointCountDownDisappearTime = "WealPointCountDownDisappearTime"
    private const val WealPointPeopleRewardCount = "WealPointPeopleRewardCount"
    private const val weal_point_complete_offer_id = "weal_point_complete_offer_id"

    private const val todayIsRewardFinishStepGoal = "todayIsRewardFinishStepGoal"
    private const val todayIsCompleteStepGoal = "todayIsCompleteStepGoal"
    private const val today_task_watch_reward = "today_task_watch_reward"
    private const val today_task_watch_video = "today_task_watch_video"
    private const val today_first_daily_cash = "today_first_daily_cash"

    fun saveIsOld(context: Context, isOld: Boolean) {
        KvStore.put(isOld, OVER_OLD)
    }

    fun isOld(context: Context): Boolean = KvStore.getBoolean(OVER_OLD)


    fun setScanGoodsDialogResetDay(context: Context, day: String) {
        KvStore.put(day, ScanGoodsDialogResetDay)
    }

    fun getScanGoodsDialogResetDay(context: Context): String =
        KvStore.getString(ScanGoodsDialogResetDay)

    fun saveIsSandBox(context: Context, isSand: Boolean) {
        KvStore.put(isSand, OVER_SAND_BOX)
    }

    val isSandBox: Boolean
        get() = KvStore.getBoolean(OVER_SAND_BOX)

    /**
     * Reads the stored list, appends, and rewrites the whole JSON; nothing checks whether the id
     * is already present, so saving one id twice stores it twice.
     */
    fun setCompleteOfferId(offerId: String) {
        val completeOfferId = this.completeOfferId
        completeOfferId.add(offerId)
        KvStore.put(Gson().toJson(completeOfferId), weal_point_complete_offer_id)
    }

    /**
     * Parsed on each access, with "[]" when nothing is stored, so every caller gets a new list
     * whose changes persist only through setCompleteOfferId.
     */
    val completeOfferId: MutableList<String>
        get() {
            val json = KvStore.getString(weal_point_complete_offer_id, "[]")
            val type: Type = object : TypeToken<MutableList<String>>() {}.type
            return Gson().fromJson(json, type)
        }

    val withdrawData: String
        get() = KvStore.getString(WITHDRAW_DATA)

    /**
     * Same threshold as one cash unit in formulaCash, so true means exchangeCoinsToCash will
     * convert at least one unit.
     */
    fun satisfyExChange(): Boolean = coins >= 10000

    fun saveWithdrawData(value: WithdrawItemBean) {
        KvStore.put(Gson().toJson(value), WITHDRAW_DATA)
    }

    /**
     * With nothing stored the JSON "{}" is parsed, so a non-null OfferModel comes back with no
     * fields read from storage.
     */
    val curOffer: OfferModel
        get() {
            val json = KvStore.getString(CUR_DATA, "{}")
            return Gson().fromJson(json, OfferModel::class.java)
        }

    private fun saveCurOffer(data: OfferModel) {
        KvStore.put(Gson().toJson(data), CUR_DATA)
    }

    /**
     * KvStore.getInt takes the fallback value first and the key second.
     */
    var countDownDisappear: Int
        get() = KvStore.getInt(2132000, WealPointCountDownDisappear)
        set(timestamp) {
            KvStore.put(timestamp, WealPointCountDownDisappear)
        }

    var peopleRewardCount: Int
        get() = KvStore.getInt(1867, WealPointPeopleRewardCount)
        set(timestamp) {
            KvStore.put(timestamp, WealPointPeopleRewardCount)
        }

    /**
     * The !! throws if the mmkv handle is null; a missing key decodes as 0.
     */
    var countDownDisappearTime: Long
        get() = KvStore.mmkv?.decodeLong(WealPointCountDownDisappearTime)!!
        set(timestamp) {
            KvStore.put(timestamp, WealPointCountDownDisappearTime)
        }

    var scanGoodsCount: Int
        get() = KvStore.getInt(1, ScanGoodsCount)
        set(count) {
            KvStore.put(count, ScanGoodsCount)
        }

    /**
     * Defaults to true when the key is missing; comparing with true turns a null mmkv handle into
     * false instead of throwing.
     */
    val isFirstDailyCash: Boolean
        get() = KvStore.mmkv?.decodeBool(first_daily_cash, true) == true

    fun resetFirstDailyCash(first: Boolean) {
        KvStore.put(first, first_daily_cash)
    }

    fun todayIsRewardFinishStepGoal(): Boolean = KvStore.getBoolean(todayIsRewardFinishStepGoal)

    fun resetTodayIsRewardFinishStepGoal(value: Boolean) {
        KvStore.put(value, todayIsRewardFinishStepGoal)
    }

    fun todayIsCompleteStepGoal(): Boolean = KvStore.getBoolean(todayIsCompleteStepGoal)

    fun resetTodayIsCompleteStepGoal(value: Boolean) {
        KvStore.put(value, todayIsCompleteStepGoal)
    }

    val taskWatchRewardCount: Int
        get() = KvStore.getInt(0, today_task_watch_reward)

    /**
     * Read, add one, write: two such calls from different threads can lose an increment.
     */
    fun addTaskWatchRewardCount() {
        KvStore.put(KvStore.getInt(0, today_task_watch_reward) + 1, today_task_watch_reward)
    }

    fun resetTaskWatchRewardCount() {
        KvStore.put(0, today_task_watch_reward)
    }

    val taskWatchVideoCount: Int
        get() = KvStore.getInt(0, today_task_watch_video)

    fun addTaskWatchVideoCount() {
        KvStore.put(KvStore.getInt(0, today_task_watch_video) + 1, today_task_watch_video)
    }

    fun resetTaskWatchVideoCount() {
        KvStore.put(0, today_task_watch_video)
    }

    /**
     * Done once taskWatchVideoCount reaches 5; resetTaskWatchVideoCount clears it.
     */
    val isTodayCompleteWatchVideo: Boolean
        /**
         * 观看短视频是否完成
         */
        get() = taskWatchVideoCount >= 5

    val isTodayCompleteWatchReward: Boolean
        /**
         * 观看激励视频是否完成
         */
        get() = taskWatchRewardCount >= 10


    fun hasTodayOpenDailyCash(): Boolean = KvStore.getBoolean(today_first_daily_cash)

    fun resetTodayOpenDailyCash(isFirst: Boolean) {
        KvStore.put(isFirst, today_first_daily_cash)
    }


    /**
     * Starts at day 1; FakerHelper.modifyStateSignData compares each sign item's day with this
     * value.
     */
    var signDay: Int
        get() = KvStore.getInt(1, sign_day)
        set(value) {
            KvStore.put(value, sign_day)
        }

    fun todayIsSign(): Boolean = KvStore.getBoolean(today_is_sign)

    fun setTodayIsSign(value: Boolean) {
        KvStore.put(value, today_is_sign)
    }


    /**
     * Stamps the offer with the current time, makes it the current offer, then appends it.
     * A stored copy with the same offerId is dropped first, so re-saving a known offer keeps
     * only the new copy and its time.
     */
    fun saveInProgressData(value: OfferModel) {
        val all = inProgressData
        // Sets the field on the caller's object, so the instance passed in also carries the new
        // timestamp.
        value.timestamp = System.currentTimeMillis()
        // Removing before appending moves a re-saved offer to the end of the list.
        all.removeAll { it.offerId == value.offerId }
        all.add(value)
        saveCurOffer(value)
        // distinctBy keeps the first of any repeated offerId, so duplicates already in storage
        // collapse as well.
        KvStore.put(
            Gson().toJson(all.distinctBy { it.offerId }),
            IN_PROGRESS_DATA
        )
    }

    /**
     * Parsed on each access with "[]" as the default; edits to the returned list are not saved by
     * themselves.
     */
    val inProgressData: MutableList<OfferModel>
        get() {
            val type: Type = object : TypeToken<MutableList<OfferModel>>() {}.type
            val json = KvStore.getString(IN_PROGRESS_DATA, "[]")
            return Gson().fromJson(json, type)
        }


    /**
     * The !! throws when KvStore.mmkv is null; a missing key decodes as 0.0.
     */
    val cash: Double
        get() {
            val kv = KvStore.mmkv
            return kv!!.decodeDouble(OVER_CASH)
        }

    val coins: Double
        get() {
            val kv = KvStore.mmkv
            return kv!!.decodeDouble(OVER_COINS)
        }

    fun saveCoins(coins: Double) {
        KvStore.put(coins, OVER_COINS)
    }

    fun saveCash(cash: Double) {
        KvStore.put(cash, OVER_CASH)
    }

    /**
     * Negative amounts subtract, which exchangeCoinsToCash uses to take coins off.
     */
    fun addCoins(coin: Double) {
        this.saveCoins(this.coins + coin)
    }

    fun addCash(cash: Double) {
        this.saveCash(this.cash + cash)
    }

    /**
     * Whole cash units available: 25300 coins gives floor(2.53) = 2.0, and anything below 10000
     * gives 0.0.
     */
    fun formulaCash(): Double {
        return floor(coins / 10000).toDouble()
    }

    /**
     * With 25300 coins, cash rises by 2 and coins drop by 20000 to 5300; below 10000 coins both
     * calls add zero.
     */
    fun exchangeCoinsToCash() {
        val cashUnits = formulaCash()
        addCash(cashUnits)
        addCoins(-(cashUnits * 10000))
    }

    /**
     * The parameter shadows the key constant, so this.gaid names the key and gaid the value.
     */
    fun saveGaid(gaid: String) {
        KvStore.put(gaid, this.gaid)
    }

    fun getGaid(): String {
        return KvStore.getString(gaid)
    }


}
