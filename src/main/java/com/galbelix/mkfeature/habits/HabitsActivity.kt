/*
 * Shows the repository's habits as one list grouped by section, and turns a tap on an item's
 * correct button into a HabitSignedEvent. The event carries that habit's index in the repository
 * list, not its position in the grouped list.
 */
package com.galbelix.mkfeature.habits

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galbelix.mkfeature.R
import com.galbelix.mkfeature.model.MultiHabit

import adapters.HabitsAdapter
import base.BaseActivity
import event.HabitSignedEvent
import org.greenrobot.eventbus.EventBus
import repository.HabitsRepository

class HabitsActivity : BaseActivity<Any>() {

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerview) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private lateinit var mAdapter: HabitsAdapter

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        mAdapter = HabitsAdapter().apply {
            addChildClickViewIds(R.id.btn_correct)
        }
        val habits = HabitsRepository.habits()
        val array = ArrayList<MultiHabit>()
        // Tracks the previous habit's section, so a divider and a header are inserted each time
        // the section changes. For example, sections A, A, B give LINE, SECTION A, ITEM, ITEM,
        // LINE, SECTION B, ITEM.
        var key = ""
        habits.forEach { item ->
            if (key != item.section) {
                array.add(MultiHabit(MultiHabit.LINE, item))
                array.add(MultiHabit(MultiHabit.SECTION, item))
            }
            array.add(MultiHabit(MultiHabit.ITEM, item))
            key = item.section
        }
        // Drops the divider emitted before the first section, so the list opens with a header
        // rather than a line.
        array.removeAt(ZERO)
        mAdapter.setList(array)
        recyclerView.adapter = mAdapter
        // Maps the grouped-list position back through its MultiHabit's data to the habit's index
        // in habits, the index the progress fragment's adapter uses.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            EventBus.getDefault().post(HabitSignedEvent(habits.indexOf(array[position].data)))
        }
    }

    companion object {
        const val ZERO = 0
    }
}
