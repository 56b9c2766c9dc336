package com.galbelix.mkfeature.slotMachine

import ads.AdManager
import base.BaseActivity
import callbacks.SpinCallback
import com.google.gson.Gson
import com.galbelix.makemoneysdk.model.CoinsEvent
import com.galbelix.makemoneysdk.model.DataHelper
import com.galbelix.mkfeature.slotMachine.bean.SlotBean
import com.galbelix.mkfeature.slotMachine.view.SlotMachineView
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.ExitEvent
import events.SpinEvent
import listeners.ActivityClickListener
import slotbinding.SlotMachineBinding
import slotlisteners.SlotClickListener
import slotlisteners.SlotNoopClickListener
import java.io.InputStreamReader

class SlotMachineActivity : BaseActivity<SlotMachineBinding>() {

    var slotConfig: SlotBean? = null

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    override fun loadData() {
        slotConfig = InputStreamReader(assets.open("config_slot_machine.json")).use {
            Gson().fromJson(it, SlotBean::class.java)
        }

        binding.slotView.setData(slotConfig)
        binding.timesView.text =
            MMKV.defaultMMKV().getInt("SlotRemainingTimes", 8).toString()
    }

    override fun setupViews() {
        if (AdManager.coinReward == null || AdManager.extraReward == null || AdManager.spinReward == null) {
            AdManager.init(application)
        }
        EventBus.getDefault().register(this)
        binding.coinsView.setCharacterLists("0123456789")
        binding.coinsView.setText(DataHelper.coins.toString(), false)
        binding.closeButton.setOnClickListener(SlotClickListener(this, 0))
        binding.hintButton.setOnClickListener(SlotNoopClickListener(0))
        binding.spinButton.setOnClickListener(SlotClickListener(this, 1))
        binding.rulesButton.setOnClickListener(
            ActivityClickListener(
                this,
                3
            )
        )
    }

    override fun onDestroy() {
        // stop pending spins and detach the reels' scrolling listeners
        val slotView: SlotMachineView = binding.slotView
        slotView.spinHandler.removeCallbacksAndMessages(null)
        slotView.firstWheel?.removeScrollingListener(slotView.firstScrollingListener)
        slotView.secondWheel?.removeScrollingListener(slotView.secondScrollingListener)
        slotView.thirdWheel?.removeScrollingListener(slotView.secondScrollingListener)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun spin() {

        if (MMKV.defaultMMKV().getInt("SlotRemainingTimes", 8) > DEFAULT_STATE) {
            slotConfig?.let {
                binding.slotView.startSm(SpinCallback(this, 14))
            }
        } else AdManager.showFallback()

    }

    @Subscribe
    fun onMessageEvent(coinsEvent: CoinsEvent) {
        binding.coinsView.setText(DataHelper.coins.toString(), true)
    }

    @Subscribe
    fun onMessageEvent(event: SpinEvent) {
        spin()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(ExitEvent("SlotMachine"))
    }

}
