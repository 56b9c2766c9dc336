/*
 * Builds flat, day-grouped history lists for created and scanned codes from ObjectBox. Each method
 * reads all stored entries sorted by createTime. It then walks them in order and emits a DAY
 * header item whenever the day changes, followed by a CODE item that wraps the entry. The methods
 * share no state, and each call queries the store again. An empty store yields an empty list, not
 * null.
 */
package com.lorvefen.sm.model

import androidx.lifecycle.ViewModel
import com.lorvefen.sm.utils.ObjectBox
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryViewModel : ViewModel() {

    /**
     * For entries at day A 10:00, day A 18:00 and day B 09:00, the result is DAY, CODE, CODE, DAY,
     * CODE.
     */
    fun getCreateData(): List<QrCodeHistoryMulti>? {
        var currentDay: String
        // Dates are compared as yyyy-MM-dd text in the default time zone.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val list = mutableListOf<QrCodeHistoryMulti>()
        val createBox = ObjectBox.qrCodeCreateBox()
        val builder = createBox.query()
        // The ascending order is what makes the previous-neighbour comparison valid; unsorted
        // input would repeat headers for the same day.
        builder.order(QrCodeCreateBean_.createTime)
        val all = builder.build().find()
        all.forEachIndexed { index, qrCodeCreateBean ->
            if (index == 0) {
                // The first entry has no predecessor, so it always opens a group.
                list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.DAY, qrCodeCreateBean.createTime))
                list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.CODE, qrCodeCreateBean))
            } else {
                currentDay = dayFormat.format(qrCodeCreateBean.createTime)
                // Comparing formatted text rather than raw times makes two different times on the
                // same day count as equal.
                if (currentDay != dayFormat.format(all[index-1].createTime)) {
                    list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.DAY, qrCodeCreateBean.createTime))
                    list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.CODE, qrCodeCreateBean))
                } else {
                    list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.CODE, qrCodeCreateBean))
                }
            }
        }

        return list
    }


    /**
     * Same day grouping as getCreateData, applied to scan entries.
     */
    fun getScanData(): List<QrCodeHistoryMulti>? {
        var currentDay: String
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val list = mutableListOf<QrCodeHistoryMulti>()
        val scanBox = ObjectBox.qrCodeScanBox()
        val builder = scanBox.query()
        // Same ordering requirement as the create query.
        builder.order(QrCodeScanBean_.createTime)
        val all = builder.build().find()
        all.forEachIndexed { index, qrCodeScanBean ->
            if (index == 0) {
                list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.DAY, qrCodeScanBean.createTime))
                list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.CODE, qrCodeScanBean))
            } else {
                currentDay = dayFormat.format(qrCodeScanBean.createTime)
                // A header is added only when this entry's day differs from the entry just before
                // it.
                if (currentDay != dayFormat.format(all[index-1].createTime)) {
                    list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.DAY, qrCodeScanBean.createTime))
                    list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.CODE, qrCodeScanBean))
                } else {
                    list.add(QrCodeHistoryMulti(QrCodeHistoryMulti.CODE, qrCodeScanBean))
                }
            }
        }

        return list
    }

}
