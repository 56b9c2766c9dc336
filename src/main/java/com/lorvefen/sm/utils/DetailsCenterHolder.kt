/*
 * Shows one string in a single text view for a list row; the view is looked up on first use and
 * then reused.
 */
package com.lorvefen.sm.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvefen.sm.R
import base.BaseViewHolder

class DetailsCenterHolder(itemView: View) : BaseViewHolder<String>(itemView) {

    private val rankDetailsCenterItemText: AppCompatTextView by lazy {
        itemView.findViewById(R.id.rankDetailsCenterItemText)
    }

    override fun setData(data: String, position: Int) {
        rankDetailsCenterItemText.text = data
    }

    /**
     * Holds nothing beyond the view reference, so there is nothing to free.
     */
    override fun onRelease() {

    }

}
