/*
 * Displays MultiHabit rows of three kinds: the layout comes from each row's itemType, and SECTION
 * and ITEM rows are filled from the row's data. Click handlers are wired in onCreateViewHolder
 * onto views that exist at that moment. Ids must therefore be added before rows are created; ids
 * added later reach only holders made afterwards. setList swaps the whole list and redraws every
 * row.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbelix.mkfeature.R
import com.galbelix.mkfeature.model.MultiHabit

/**
 * HabitsActivity's rows: a LINE divider, a SECTION header or an ITEM (a habit with its
 * btn_correct). [setList] sets the rows; taps on the views named by [addChildClickViewIds] go to
 * the child click listener with the row's position.
 */
class HabitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<MultiHabit> = emptyList()
    /**
     * Duplicate ids are kept and simply set the same handler again on that view.
     */
    private val childClickViewIds = ArrayList<Int>()
    private var childClickListener: ((HabitsAdapter, View, Int) -> Unit)? = null

    fun setList(list: List<MultiHabit>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemChildClickListener(listener: (HabitsAdapter, View, Int) -> Unit) {
        childClickListener = listener
    }

    override fun getItemCount() = list.size

    /**
     * The layout follows itemType, while onBindViewHolder branches on type. The two must agree, or
     * the views that binding looks up may be missing.
     */
    override fun getItemViewType(position: Int) = list[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            MultiHabit.LINE -> R.layout.item_habit_line
            MultiHabit.SECTION -> R.layout.item_habit_section
            else -> R.layout.item_habit
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        childClickViewIds.forEach { id ->
            view.findViewById<View>(id)?.setOnClickListener {
                // The position is read at tap time; it is -1 while the row is being removed.
                childClickListener?.invoke(this, it, holder.bindingAdapterPosition)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (item.type) {
            MultiHabit.SECTION -> holder.itemView.findViewById<TextView>(R.id.tv_section).text = item.data.section
            MultiHabit.ITEM -> {
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.data.name
                holder.itemView.findViewById<TextView>(R.id.tv_range).text = item.data.range
                // Selection shows whether the habit is signed. LINE rows fall through the when and
                // bind nothing.
                holder.itemView.isSelected = item.data.sign
            }
        }
    }
}
