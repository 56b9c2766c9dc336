/*
 * Shows signing progress for the repository's habits as a count text and a five-column grid, and
 * offers a gift animation once enough habits are signed. initViews counts the signed habits into
 * signedCount, and the HabitSignedEvent handler raises that count as new signs arrive; both paths
 * refresh the text and call updateGiftState. Tapping the gift posts a GiftClaimedEvent, whose
 * handler stores a flag in MMKV and stops the animation. Because the flag persists, the gift is
 * not offered again on later visits.
 */
package com.galbelix.mkfeature.habits

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.galbelix.mkfeature.R
import com.tencent.mmkv.MMKV

import base.BaseFragment

import event.GiftClaimedEvent
import event.HabitSignedEvent

import adapters.HabitsProgressAdapter
import repository.HabitsRepository

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HabitsProgressFragment : BaseFragment<Any>() {

    private lateinit var tvProgress: TextView
    private var giftAnimation: LottieAnimationView? = null
    private var adapter: HabitsProgressAdapter? = null
    /**
     * Running number of signed habits, shared by initViews, the HabitSignedEvent handler and
     * updateGiftState.
     */
    private var signedCount = ZERO

    override fun initViews() {
        val view = view ?: return
        val clBg = view.findViewById<ConstraintLayout>(R.id.cl_bg)
        giftAnimation = view.findViewById(R.id.lottie_gift)
        val habits = HabitsRepository.habits()
        habits.forEach { habit ->
            if (habit.sign) {
                signedCount++
            }
        }
        tvProgress = view.findViewById(R.id.tv_progress)
        tvProgress.text = getString(R.string.str_habit_progress, signedCount.toString())
        val rv = view.findViewById<RecyclerView>(R.id.recyclerview)
        rv.layoutManager = GridLayoutManager(requireContext(), 5)
        adapter = HabitsProgressAdapter()
        adapter?.setList(habits)
        rv.adapter = adapter
        updateGiftState(false)
        // Only an instance added with the tag "bg1" opens HabitsDialog for the tapped grid
        // position.
        if ("bg1" == tag) {
            adapter?.setOnItemClickListener { _, _, position ->
                HabitsDialog().also {
                    it.position = position
                }.show(childFragmentManager, HabitsDialog::class.java.name)
            }
        }
    }

    /**
     * Starts the gift animation and makes it claimable when at least 20 habits are signed and the
     * "ReceiveGiftCash" flag is not yet set. For example, with 19 signed, one more sign event
     * takes the count to 20 and starts the gift.
     */
    private fun updateGiftState(isPublishEvent: Boolean) {
        if (signedCount >= 20 && !MMKV.defaultMMKV().getBoolean("ReceiveGiftCash", false)) {
            giftAnimation?.playAnimation()

            giftAnimation?.setOnClickListener {
                EventBus.getDefault().post(GiftClaimedEvent())
            }

            if (isPublishEvent) {
                if ("habitActivity" == tag) {
                    val fragmentManager: FragmentManager = childFragmentManager
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GiftClaimedEvent) {
        // Persists the claim so that the condition in updateGiftState stays false from now on,
        // even after the count is rebuilt.
        MMKV.defaultMMKV().putBoolean("ReceiveGiftCash", true)
        giftAnimation?.setOnClickListener(null)
        giftAnimation?.cancelAnimation()
        // Rewinds to the first frame so the gift no longer shows a mid-animation frame.
        giftAnimation?.progress = 0f
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HabitSignedEvent) {
        // An event for a habit that the adapter's list already marks signed changes nothing.
        if (adapter?.getItem(event.position)?.sign == true) return
        // The counter is pre-incremented, so the text shows the new total.
        val count = ++signedCount
        tvProgress.text = getString(R.string.str_habit_progress, count.toString())
        adapter?.let {
            val habit = it.getItem(event.position)
            // Marking the cached item signed makes a repeated event for the same position return
            // early at the guard above.
            habit.sign = true
            it.notifyItemChanged(event.position)
        }
        updateGiftState(true)
    }

    companion object {
        const val ZERO = 0
    }

    override fun initData() {}

    override fun initListener() {}
}
