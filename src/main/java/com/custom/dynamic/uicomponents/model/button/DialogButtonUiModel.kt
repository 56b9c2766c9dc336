package com.custom.dynamic.uicomponents.model.button

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class DialogButtonUiModel : Parcelable {
    @JvmField
    var positiveButtonStyleOption: Int = 0
    @JvmField
    var positiveButtonTitle: String? = null
    @JvmField
    var negativeButtonTitle: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Positive title first, then negative, then the positive style option. createFromParcel reads
     * them in this same order, and either title may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(positiveButtonTitle)
        parcel.writeString(negativeButtonTitle)
        parcel.writeInt(positiveButtonStyleOption)
    }

    override fun toString(): String {
        return ("DialogButtonUiModel{" +
                "positiveButtonStyleOption=" + positiveButtonStyleOption +
                ", positiveButtonTitle='" + positiveButtonTitle + '\'' +
                ", negativeButtonTitle='" + negativeButtonTitle + '\'' +
                '}')
    }

    companion object {
        @JvmField
        val CREATOR: DialogButtonUiModelCreator = DialogButtonUiModelCreator()
    }

    class DialogButtonUiModelCreator : Creator<DialogButtonUiModel> {
        /**
         * Reads the two strings and the style option back in the order writeToParcel wrote them.
         */
        override fun createFromParcel(inParcel: Parcel): DialogButtonUiModel {
            val model: DialogButtonUiModel = DialogButtonUiModel()
            model.positiveButtonTitle = inParcel.readString()
            model.negativeButtonTitle = inParcel.readString()
            model.positiveButtonStyleOption = inParcel.readInt()

            return model
        }

        override fun newArray(size: Int): Array<DialogButtonUiModel?> {
            return arrayOfNulls<DialogButtonUiModel>(size)
        }
    }
}
