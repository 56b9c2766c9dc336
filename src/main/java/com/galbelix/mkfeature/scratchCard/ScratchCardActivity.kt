/*
 * Runs a scratch-card game. It keeps the number of remaining plays and a play counter in MMKV, and
 * loads the card's prize configuration from a JSON asset into a LuckyCardViewHelper. initView
 * builds the helper and its callback, and initData feeds it the configuration. The callback counts
 * each completed scratch and opens a RewardDialog. EventBus events refresh the coin ticker and
 * reset the card for another play, and the activity stays registered until onDestroy.
 */
package com.galbelix.mkfeature.scratchCard

import com.google.gson.Gson
import com.galbelix.makemoneysdk.model.CoinsEvent
import com.galbelix.makemoneysdk.model.DataHelper
import com.galbelix.mkfeature.R
import com.galbelix.mkfeature.scratchCard.model.ResetScratchEvent
import com.galbelix.mkfeature.scratchCard.model.ScratchCardBean
import com.tencent.mmkv.MMKV

import ads.AdManager

import base.BaseActivity

import databinding.ActivityScratchCardBinding

import dialog.RewardDialog

import event.PageEvent

import java.io.InputStreamReader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import scratch.LuckyCardViewHelper

class ScratchCardActivity : BaseActivity<ActivityScratchCardBinding>() {

    /**
     * Assigned in initView; initData and every handler read it, so they rely on initView having
     * run first.
     */
    private lateinit var luckyCardViewHelper: LuckyCardViewHelper

    override fun onBackPressed() {
        super.onBackPressed()
        // The PageEvent is posted after super.onBackPressed(), so listeners learn the ScratchCard
        // page was left.
        EventBus.getDefault().post(PageEvent("ScratchCard"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: CoinsEvent) {
        // Animates the ticker to the new coin total, unlike the unanimated first fill in initView.
        binding.tickerCoins.setText(DataHelper.coins.toString(), true)
    }

    override fun initData() {
        // Shows 8 remaining plays when nothing has been stored yet.
        binding.tvRemainingTimes.text = MMKV.defaultMMKV().getInt("ScratchRemainingTimes", 8).toString()
        // The use block closes the asset reader once Gson has parsed it into a ScratchCardBean.
        val bean = InputStreamReader(assets.open("config_scratch_card.json")).use {
            Gson().fromJson(it, ScratchCardBean::class.java)
        }
        // The card's prize data comes from this bean, which onComplete, onReveal and the reset
        // handler all read back.
        luckyCardViewHelper.config = bean
        luckyCardViewHelper.refresh()
    }

    override fun initView() {
        // initialize the ad manager unless every reward slot is already set up
        if (AdManager.coinReward == null || AdManager.extraReward == null || AdManager.spinReward == null) {
            AdManager.init(application)
        }
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The helper is bound to binding.flCard with the scratch foreground drawable, and its
        // callback reports the card's lifecycle.
        luckyCardViewHelper = LuckyCardViewHelper()
        luckyCardViewHelper.run {
            init(
                binding.flCard,
                R.drawable.mk_feature_scratch_card_forground,
                40,
                object : LuckyCardViewHelper.Callback {
                    override fun onComplete() {
                        // Reads the stored count with the same default of 8 and writes it back
                        // minus one, so a first completed play stores 7.
                        MMKV.defaultMMKV().putInt("ScratchRemainingTimes", MMKV.defaultMMKV().getInt("ScratchRemainingTimes", 8) - 1)
                        binding.tvRemainingTimes.text = MMKV.defaultMMKV().getInt("ScratchRemainingTimes", 8).toString()
                        // Counts finished plays separately, starting from ZERO.
                        MMKV.defaultMMKV().putInt("newUserScratchPlayTimes", MMKV.defaultMMKV().getInt("newUserScratchPlayTimes", ZERO) + 1)
                        RewardDialog().run {
                            // The dialog shows the reward count from the configuration in use for
                            // this card.
                            counts = luckyCardViewHelper.config.rewardCount
                            pageFlag = RewardDialog.PAGE_SCRATCH_CARD
                            show(this@ScratchCardActivity.supportFragmentManager, RewardDialog::class.java.name)
                        }
                    }

                    override fun onCancel() {
                        // A cancelled scratch is handed to AdManager.
                        AdManager.onCancel()
                    }

                    override fun onStart() {

                    }

                    override fun onReveal() {
                        // currentGiftIndex 0 to 5 picks one icon for all seven icon views; any
                        // other index leaves them as they were.
                        when (luckyCardViewHelper.config.currentGiftIndex) {
                            0 -> setBallIcons(R.drawable.mk_feature_scratch_icon_zuqiu)
                            1 -> setBallIcons(R.drawable.mk_feature_scratch_icon_lanqiu)
                            2 -> setBallIcons(R.drawable.mk_feature_scratch_icon_paiqiu)
                            3 -> setBallIcons(R.drawable.mk_feature_scratch_icon_wangqiu)
                            4 -> setBallIcons(R.drawable.mk_feature_scratch_icon_yumaoqiu)
                            5 -> setBallIcons(R.drawable.mk_feature_scratch_icon_ganlanqiu)
                        }
                        // Shows the configuration's maximum reward once the card is revealed.
                        binding.tvMaxReward.text = luckyCardViewHelper.config.maxRewardCount.toString()
                    }

                    private fun setBallIcons(icon: Int) {
                        binding.ivIcon1.setImageResource(icon)
                        binding.ivIcon2.setImageResource(icon)
                        binding.ivIcon3.setImageResource(icon)
                        binding.ivIcon4.setImageResource(icon)
                        binding.ivIcon5.setImageResource(icon)
                        binding.ivIcon6.setImageResource(icon)
                        binding.ivIcon7.setImageResource(icon)
                    }
                }
            )
        }

        // Limits the ticker to digits, the only characters a coin count needs.
        binding.tickerCoins.setCharacterLists("0123456789")
        // The first fill is not animated.
        binding.tickerCoins.setText(DataHelper.coins.toString(), false)
        binding.coinsLayout.setOnClickListener { }
        binding.ivClose.setOnClickListener { onBackPressed() }
    }

    @Subscribe
    fun onMessageEvent(event: ResetScratchEvent) {
        luckyCardViewHelper.run {
            // Reloads the prize configuration before the card is redrawn.
            refresh()
            // Clearing the finished flag and the scratch path, then redrawing the foreground onto
            // the mask canvas, covers the card again so it can be scratched anew.
            isFinished = false
            path.reset()
            maskCanvas?.let { foreground.draw(it) }
            // A post-invalidate requests a redraw of the container.
            container.postInvalidate()
        }
        // Shows the maximum reward from the reloaded configuration.
        binding.tvMaxReward.text = luckyCardViewHelper.config.maxRewardCount.toString()
    }

    companion object {
        const val ZERO = 0
    }

}
