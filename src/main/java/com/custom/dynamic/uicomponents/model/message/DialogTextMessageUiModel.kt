package com.custom.dynamic.uicomponents.model.message

import android.os.Parcel

/**
 * message defaults to null. The init block runs after the property initializers, so the field ends
 * up holding the constructor argument.
 */
open class DialogTextMessageUiModel constructor(message: String? = null) : BaseDialogMessageUiModel() {
    val messageType: Int = 2
    @JvmField
    var message: String? = null

    override fun getType(): Int {
        return messageType
    }

    override fun toString(): String {
        return "DialogTextMessageUiModel{" +
                "message='" + message + '\'' +
                '}'
    }

    /**
     * Only the message string is parceled. It is final, so the checkbox, highlight and link
     * subclasses all share this form; each CREATOR reads the string back into its own class.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.message)
    }

    final override fun describeContents(): Int {
        return 0
    }

    init {
        this.message = message
    }

    companion object {
        @JvmField
        val CREATOR = MessageCreator { DialogTextMessageUiModel(it.readString()) }
    }
}
