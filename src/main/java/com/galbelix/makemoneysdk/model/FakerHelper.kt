/*
 * Produces sign-in, reward and withdraw data for display from fixed tables, random ranges and
 * state held in DataHelper. The sign table lists seven days with rising rewards, and
 * modifyStateSignData marks each day against DataHelper.signDay and todayIsSign. withdrawData
 * creates and saves a first record when none is stored, and on later calls derives progress from
 * the stored status without writing it back.
 */
package com.galbelix.makemoneysdk.model

import com.google.gson.Gson
import java.util.Random

object FakerHelper {
    fun mockSignData(): List<MultiSignBean> {
        val items = listOf(
            MultiSignBean(MultiSignBean.SIGN, 1, 5000),
            MultiSignBean(MultiSignBean.SIGN, 2, 6000),
            MultiSignBean(MultiSignBean.SIGN, 3, 10000),
            MultiSignBean(MultiSignBean.SIGN, 4, 15000),
            MultiSignBean(MultiSignBean.SIGN, 5, 20000),
            MultiSignBean(MultiSignBean.SIGN, 6, 25000),
            MultiSignBean(MultiSignBean.SIGN, 7, 30000)
        )
        return ArrayList(items)
    }

    /**
     * 200 while DataHelper.isFirstDailyCash holds, otherwise a random value from 10 to 30
     * inclusive.
     */
    fun dynamicCash(): Int {
        return if (!DataHelper.isFirstDailyCash) {
            (10..30).random()
        } else {
            200
        }
    }

    fun dynamicCoins(): Int {
        return (30..50).random()
    }

    fun dynamicEarnCash() : Int {
        // nextInt(9) gives 0 to 8, so the result is 9 to 17.
        return Random().nextInt(9) + 9
    }

    fun withdrawData(progress: Int): WithdrawItemBean {
        val json = DataHelper.withdrawData
        // No stored record yet: build the first one in LOCK state from the 1000 target and current
        // cash truncated to Int, then save it so later calls take the else branch.
        if (json.isEmpty()) {
            val target = 1000
            val cash = DataHelper.cash
            val first = WithdrawItemBean(
                target.toString(), cash.toInt(), target, WithdrawItemBean.WithdrawEnum.LOCK
            )
            DataHelper.saveWithdrawData(first)
            return first
        } else {
            val bean = Gson().fromJson(json, WithdrawItemBean::class.java)
            // Each status caps cur at its own max, e.g. PAY with progress 45 gives cur 30 and max
            // 30. Changes stay on the returned bean and are not saved; any other status keeps its
            // stored values.
            when (bean.status) {
                WithdrawItemBean.WithdrawEnum.LOCK -> {
                    val cash = DataHelper.cash.toInt()
                    bean.cur = if (cash >= 1000) 1000 else cash
                    bean.max = 1000
                }
                WithdrawItemBean.WithdrawEnum.PAY -> {
                    bean.cur = if (progress > 30) 30 else progress
                    bean.max = 30
                }
                WithdrawItemBean.WithdrawEnum.REVIEW -> {
                    bean.cur = if (progress > 50) 50 else progress
                    bean.max = 50
                }
                WithdrawItemBean.WithdrawEnum.REDEEM -> {
                    bean.cur = if (progress > 72) 72 else progress
                    bean.max = 72
                }
                else -> {

                }
            }
            return bean
        }
    }

    /**
     * With signDay 3 and today not signed, days 1 and 2 become SIGNED, day 3 NEED_SIGN with
     * needSign true, and days 4 to 7 AFTER_SIGN; once todayIsSign is true, day 3 turns SIGNED.
     */
    fun modifyStateSignData(item: MultiSignBean) {
        val signDay = DataHelper.signDay
        val todayIsSign = DataHelper.todayIsSign()
        // Cleared first so only the current unsigned day ends with needSign set.
        item.needSign = false
        if (item.day < signDay) {
            item.state = MultiSignBean.SIGNED
        } else if (item.day == signDay) {
            if (todayIsSign) {
                item.state = MultiSignBean.SIGNED
            } else {
                item.needSign = true
                item.state = MultiSignBean.NEED_SIGN
            }
        } else {
            item.state = MultiSignBean.AFTER_SIGN
        }
    }
}
