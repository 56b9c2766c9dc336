/*
 * Shows HabitBean entries in item_habit_progress cells, with each habit's name and signed habits
 * marked as selected. setList replaces the whole list and redraws every cell, and getItem lets a
 * click listener turn the reported position back into a habit. The click handler is attached once
 * per holder and reads the listener when tapped, so setOnItemClickListener may be called before or
 * after cells exist.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbelix.mkfeature.R
import com.galbelix.mkfeature.model.HabitBean

/**
 * HabitsProgressFragment's grid: one cell per habit, selected when signed. [setList] sets the
 * habits, [getItem] gives one back, and a tapped cell goes to the item click listener with its
 * position.
 */
class HabitsProgressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<HabitBean> = emptyList()
    private var itemClickListener: ((HabitsProgressAdapter, View, Int) -> Unit)? = null

    fun setList(list: List<HabitBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, including the -1 reported
     * for a tap on a row being removed.
     */
    fun getItem(position: Int): HabitBean = list[position]

    fun setOnItemClickListener(listener: (HabitsProgressAdapter, View, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_habit_progress, parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.setOnClickListener { itemClickListener?.invoke(this, it, holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val habit = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = habit.name
        // This is set on every bind, so a recycled cell drops the previous habit's selection.
        holder.itemView.isSelected = habit.sign
    }
}
