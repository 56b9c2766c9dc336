/*
 * Holds the settings of one dialog (banner, title, colours, message lines, button options and
 * behaviour flags) and carries them through a Parcel. writeToParcel and
 * DialogUiModelCreator.createFromParcel must handle the fields in exactly the same order and with
 * the same types; a change on one side only shifts every later read onto the wrong field. The
 * message list goes through writeList, so each element's class needs a CREATOR that reads back
 * what its writeToParcel wrote. bannerRes, titleImage and titleColor start at -1.
 */
package com.custom.dynamic.uicomponents.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.custom.dynamic.uicomponents.model.button.DialogButtonUiModel
import com.custom.dynamic.uicomponents.model.message.BaseDialogMessageUiModel

class DialogUiModel : Parcelable {
    var bannerRes = -1
    @JvmField
    var title: String? = null
    @JvmField
    var titleImage = -1
    @JvmField
    var messageUiModels: List<BaseDialogMessageUiModel> = emptyList<BaseDialogMessageUiModel>()
    var buttonOption: Int = 0
    @JvmField
    var buttonUiModel: DialogButtonUiModel? = null
    @JvmField
    var showCloseImage = true
    @JvmField
    var outSideCancel: Boolean = false
    @JvmField
    var checked: Boolean = false
    var viewGone: Boolean = false
    var changeButtonPosition: Boolean = false
    @JvmField
    var colorRes: Int = android.R.color.black
    /** Title text colour (-1: none given). */
    @JvmField
    var titleColor: Int = -1
    /** Alignment of the message lines. */
    @JvmField
    var messageGravity: Int = 0
    /** Whether back closes the dialog. */
    @JvmField
    var backCancel: Boolean = true
    /** Whether a button tap closes the dialog by itself. */
    @JvmField
    var autoDismiss: Boolean = true
    /** Whether the message lines use colorRes as their text colour. */
    @JvmField
    var useTextColor: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is banner, title, title image, colour, messages, button option, button,
        // then five flag bytes. colorRes comes before the message list, not in declaration order.
        parcel.writeInt(bannerRes)
        parcel.writeString(title)
        parcel.writeInt(titleImage)
        parcel.writeInt(colorRes)
        // Each message goes with its class name, so it is read back by its own class's CREATOR.
        parcel.writeList(messageUiModels)
        parcel.writeInt(buttonOption)
        // A null buttonUiModel is written as a null marker and read back as null.
        parcel.writeParcelable(buttonUiModel, flags)
        // Flags go out as showCloseImage, outSideCancel, viewGone, checked, changeButtonPosition,
        // with checked after viewGone against declaration order; the creator reads them in this
        // same order.
        parcel.writeByte(if (showCloseImage) 1.toByte() else 0.toByte())
        parcel.writeByte(if (outSideCancel) 1.toByte() else 0.toByte())
        parcel.writeByte(if (viewGone) 1.toByte() else 0.toByte())
        parcel.writeByte(if (checked) 1.toByte() else 0.toByte())
        parcel.writeByte(if (changeButtonPosition) 1.toByte() else 0.toByte())
        // Then title colour, message gravity and three more flag bytes.
        parcel.writeInt(titleColor)
        parcel.writeInt(messageGravity)
        parcel.writeByte(if (backCancel) 1.toByte() else 0.toByte())
        parcel.writeByte(if (autoDismiss) 1.toByte() else 0.toByte())
        parcel.writeByte(if (useTextColor) 1.toByte() else 0.toByte())
    }

    /**
     * Prints only eleven fields; colorRes, titleColor, messageGravity, backCancel, autoDismiss and
     * useTextColor are left out.
     */
    override fun toString(): String {
        return ("DialogUiModel{" +
                "bannerRes=" + bannerRes +
                ", title='" + title + '\'' +
                ", titleImage=" + titleImage +
                ", messageUiModels=" + messageUiModels +
                ", buttonOption=" + buttonOption +
                ", buttonUiModel=" + buttonUiModel +
                ", showCloseImage=" + showCloseImage +
                ", outSideCancel=" + outSideCancel +
                ", checked=" + checked +
                ", viewGone=" + viewGone +
                ", changeButtonPosition=" + changeButtonPosition +
                '}')
    }

    companion object {
        @JvmField
        val CREATOR: DialogUiModelCreator = DialogUiModelCreator()
    }

    /**
     * Rebuilds a DialogUiModel by reading all seventeen fields into a fresh instance, in the order
     * writeToParcel wrote them.
     */
    class DialogUiModelCreator : Creator<DialogUiModel> {
        override fun createFromParcel(inParcel: Parcel): DialogUiModel {
            val model: DialogUiModel = DialogUiModel()
            model.bannerRes = inParcel.readInt()
            model.title = inParcel.readString()
            model.titleImage = inParcel.readInt()
            model.colorRes = inParcel.readInt()
            model.messageUiModels = ArrayList<BaseDialogMessageUiModel>().also {
                // The class loader lets readList resolve each element's class name to that class's
                // CREATOR; an element whose class has none cannot be read.
                inParcel.readList(it, BaseDialogMessageUiModel::class.java.classLoader)
            }
            model.buttonOption = inParcel.readInt()
            model.buttonUiModel =
                inParcel.readParcelable<DialogButtonUiModel>(DialogButtonUiModel::class.java.getClassLoader())
            // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
            model.showCloseImage = inParcel.readByte() != 0.toByte()
            model.outSideCancel = inParcel.readByte() != 0.toByte()
            model.viewGone = inParcel.readByte() != 0.toByte()
            model.checked = inParcel.readByte() != 0.toByte()
            model.changeButtonPosition = inParcel.readByte() != 0.toByte()
            model.titleColor = inParcel.readInt()
            model.messageGravity = inParcel.readInt()
            model.backCancel = inParcel.readByte() != 0.toByte()
            model.autoDismiss = inParcel.readByte() != 0.toByte()
            model.useTextColor = inParcel.readByte() != 0.toByte()
            return model
        }

        override fun newArray(size: Int): Array<DialogUiModel?> {
            return arrayOfNulls<DialogUiModel>(size)
        }
    }
}
