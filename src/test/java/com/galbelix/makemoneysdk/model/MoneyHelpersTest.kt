/*
 * Drives DataHelper and FakerHelper under Robolectric and checks the numbers they store and
 * derive: coin-to-cash exchange, offer and video counters, in-progress offers, withdraw stages and
 * the seven-day sign-in. Each check reads back through the same helpers that wrote the value, so a
 * value that survives has been through the store.
 */
package com.galbelix.makemoneysdk.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet, withdraw and sign-in rules of DataHelper and FakerHelper, stored through KvStore/MMKV. */
@RunWith(RobolectricTestRunner::class)
class MoneyHelpersTest {

    @Test
    fun coinsExchangeToWholeCashUnits() {
        // 25000 coins give 2.0 cash and leave 5000 coins, which fits 10000 coins per whole cash
        // unit with the remainder kept.
        DataHelper.saveCoins(25000.0)
        assertTrue(DataHelper.satisfyExChange())
        assertEquals(2.0, DataHelper.formulaCash(), 0.0)
        DataHelper.exchangeCoinsToCash()
        assertEquals(2.0, DataHelper.cash, 0.0)
        assertEquals(5000.0, DataHelper.coins, 0.0)
        // 5000 coins are below one unit, so the exchange check now fails.
        assertFalse(DataHelper.satisfyExChange())
        // too few coins: nothing moves
        DataHelper.exchangeCoinsToCash()
        assertEquals(2.0, DataHelper.cash, 0.0)
        assertEquals(5000.0, DataHelper.coins, 0.0)
    }

    @Test
    fun storedCountersAndLists() {
        // The test relies on a fresh store with no completed offers.
        assertEquals(0, DataHelper.completeOfferId.size)
        DataHelper.setCompleteOfferId("a")
        // Duplicates are kept: the list records each call, not distinct ids.
        DataHelper.setCompleteOfferId("a")
        assertEquals(listOf("a", "a"), DataHelper.completeOfferId)
        DataHelper.addTaskWatchVideoCount()
        assertEquals(1, DataHelper.taskWatchVideoCount)
        // After five calls in total, the daily video task counts as done.
        repeat(4) { DataHelper.addTaskWatchVideoCount() }
        assertTrue(DataHelper.isTodayCompleteWatchVideo)
        DataHelper.resetTaskWatchVideoCount()
        assertFalse(DataHelper.isTodayCompleteWatchVideo)
    }

    @Test
    fun inProgressOffersKeepLatestPerIdAndCurrentIsLatest() {
        val first = OfferModel("A", "1", "", "p", "", "", "", "", 1.0, 0, false)
        // copy changes only the name, so both offers share every other field, and the second save
        // replaces the first instead of adding to it.
        val again = first.copy(offerName = "A2")
        DataHelper.saveInProgressData(first)
        DataHelper.saveInProgressData(again)
        assertEquals(listOf("A2"), DataHelper.inProgressData.map { it.offerName })
        assertEquals("A2", DataHelper.curOffer.offerName)
        assertTrue(DataHelper.curOffer.timestamp > 0)
    }

    @Test
    fun withdrawStagesClampProgress() {
        DataHelper.saveCash(300.0)
        val first = FakerHelper.withdrawData(5)
        // With 300 cash, the first stage is locked at a target of 1000 with progress 300; at 1500
        // cash, the progress stops at 1000.
        assertEquals(WithdrawItemBean("1000", 300, 1000, WithdrawItemBean.WithdrawEnum.LOCK), first)
        DataHelper.saveCash(1500.0)
        assertEquals(1000, FakerHelper.withdrawData(5).cur)
        val expected = mapOf(
            WithdrawItemBean.WithdrawEnum.PAY to listOf(45, 30, 30),
            WithdrawItemBean.WithdrawEnum.REVIEW to listOf(45, 45, 50),
            WithdrawItemBean.WithdrawEnum.REDEEM to listOf(80, 72, 72)
        )
        // PAY turns an input of 45 into 30 of 30, REVIEW turns 45 into 45 of 50, and REDEEM turns
        // 80 into 72 of 72, so each stage caps the input differently.
        for ((status, v) in expected) {
            DataHelper.saveWithdrawData(WithdrawItemBean("1000", 0, 0, status))
            val bean = FakerHelper.withdrawData(v[0])
            assertEquals(status.name, v[1], bean.cur)
            assertEquals(status.name, v[2], bean.max)
        }
        // the clamped bean is not stored
        assertEquals(0, Gson().fromJson(DataHelper.withdrawData, WithdrawItemBean::class.java).cur)
    }

    @Test
    fun signInStatesFollowSignDay() {
        val days = FakerHelper.mockSignData()
        // Rewards for days 1 to 7 rise from 5000 to 30000.
        assertEquals(listOf(5000, 6000, 10000, 15000, 20000, 25000, 30000), days.map { it.rewardCoins })
        DataHelper.signDay = 3
        days.forEach { FakerHelper.modifyStateSignData(it) }
        // With signDay 3 and today unsigned, days 1 and 2 hold state 10, day 3 holds 11 and alone
        // needs signing, and days 4 to 7 hold 12.
        assertEquals(listOf(10, 10, 11, 12, 12, 12, 12), days.map { it.state })
        assertEquals(listOf(3), days.filter { it.needSign }.map { it.day })
        DataHelper.setTodayIsSign(true)
        FakerHelper.modifyStateSignData(days[2])
        // Once today is signed, the same day 3 entry turns SIGNED and no longer needs signing.
        assertEquals(MultiSignBean.SIGNED, days[2].state)
        assertFalse(days[2].needSign)
        // the first daily cash is 200, later ones 10 to 30
        assertEquals(200, FakerHelper.dynamicCash())
        DataHelper.resetFirstDailyCash(false)
        assertTrue(FakerHelper.dynamicCash() in 10..30)
    }
}
