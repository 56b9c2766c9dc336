/*
 * Base of the message lines carried in DialogUiModel's message list. The base writes nothing to a
 * parcel, and its CREATOR returns a fresh instance, so a plain base line comes back with nothing
 * but its fixed type. Subclasses override getType and writeToParcel, and wrap their reader in
 * MessageCreator.
 */
package com.custom.dynamic.uicomponents.model.message

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

open class BaseDialogMessageUiModel constructor() : Parcelable {
    @JvmField
    val type: Int = 2

    // Same as the no-argument constructor; the argument is not used.
    constructor(ignored: Int) : this()

    open fun getType(): Int {
        return this.type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: BaseDialogMessageCreator = BaseDialogMessageCreator()
    }

    class BaseDialogMessageCreator : Creator<BaseDialogMessageUiModel> {
        override fun createFromParcel(inParcel: Parcel): BaseDialogMessageUiModel {
            return BaseDialogMessageUiModel(0)
        }

        override fun newArray(size: Int): Array<BaseDialogMessageUiModel?> {
            return arrayOfNulls<BaseDialogMessageUiModel>(size)
        }
    }

    /**
     * CREATOR of a message subclass: [read] builds the model back from what its writeToParcel
     * wrote.
     */
    class MessageCreator(private val read: (Parcel) -> BaseDialogMessageUiModel) : Creator<BaseDialogMessageUiModel> {
        override fun createFromParcel(inParcel: Parcel): BaseDialogMessageUiModel {
            return read(inParcel)
        }

        override fun newArray(size: Int): Array<BaseDialogMessageUiModel?> {
            return arrayOfNulls<BaseDialogMessageUiModel>(size)
        }
    }
}
