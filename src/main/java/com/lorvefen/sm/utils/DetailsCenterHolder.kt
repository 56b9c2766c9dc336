package com.lorvefen.sm.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvefen.sm.R
import f4.c_2

class DetailsCenterHolder(itemView: View) : c_2<String>(itemView) {

    /**
     * Looked up on the first setData and then reused for every later bind of this holder.
     */
    private val rankDetailsCenterItemText: AppCompatTextView by lazy {
        itemView.findViewById(R.id.rankDetailsCenterItemText)
    }

    override fun setData(data: String, position: Int) {
        rankDetailsCenterItemText.text = data
    }

    override fun onRelease() {

    }

}
