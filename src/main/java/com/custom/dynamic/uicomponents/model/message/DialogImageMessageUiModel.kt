/*
 * A message line with no fields. getType() returns 0 and writeToParcel writes one int 0; CREATOR
 * reads and discards that int before returning a new instance, which keeps the parcel aligned.
 */
package com.custom.dynamic.uicomponents.model.message

import android.os.Parcel

open class DialogImageMessageUiModel constructor() : BaseDialogMessageUiModel() {
    final override fun getType(): Int {
        return 0
    }

    final override fun toString(): String {
        return "DialogImageMessageUiModel{" +
                "drawableRes=" + 0 +
                '}'
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(0)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MessageCreator { it.readInt(); DialogImageMessageUiModel() }
    }
}
