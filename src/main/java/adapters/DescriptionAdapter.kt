/*
 * Lists description lines, one item_rank_details_center row per line, through DetailsCenterHolder.
 * setData receives the line and its index, and onRelease runs each time RecyclerView recycles the
 * row. The class is open so OfferDescriptionAdapter can reuse it unchanged.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.sm.R
import com.lorvefen.sm.utils.DetailsCenterHolder

/**
 * The steps of an offer's description, one row (DetailsCenterHolder) per line.
 */
open class DescriptionAdapter(private val lines: List<String>) : RecyclerView.Adapter<DetailsCenterHolder>() {

    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DetailsCenterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rank_details_center, parent, false))

    override fun onBindViewHolder(holder: DetailsCenterHolder, position: Int) {
        holder.setData(lines[position], position)
    }

    override fun onViewRecycled(holder: DetailsCenterHolder) {
        holder.onRelease()
    }
}
