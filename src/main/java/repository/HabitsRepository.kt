package repository

import com.galbelix.mkfeature.model.HabitBean
import com.lorvefen.sm.utils.DataUtils
import com.lorvefen.sm.utils.DateUtils

/**
 * The habits of the habit screens: every entry of DataUtils' day schedule in order, its habit's
 * title as the section, signed when its state is 0 (done today).
 */
object HabitsRepository {

    fun habits(): MutableList<HabitBean> {
        val list = ArrayList<HabitBean>()
        DataUtils.getHabitLists().forEach { habit ->
            habit.dataBeans.forEach {
                list.add(HabitBean(habit.title, it.name, it.range, it.state == 0))
            }
        }
        return list
    }

    /**
     * Marks the habit at this position of [habits] done today and saves the schedule.
     */
    fun sign(position: Int) {
        val lists = DataUtils.getHabitLists()
        val entry = lists.flatMap { it.dataBeans }[position]
        entry.state = 0
        entry.day = DateUtils.getToday()
        DataUtils.saveHabitLists(lists)
    }
}
