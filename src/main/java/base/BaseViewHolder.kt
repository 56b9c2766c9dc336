package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of one list row: [setData] binds the row's item, [onRelease] lets go of it when the
 * row is recycled.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun setData(data: T, position: Int)

    abstract fun onRelease()
}
