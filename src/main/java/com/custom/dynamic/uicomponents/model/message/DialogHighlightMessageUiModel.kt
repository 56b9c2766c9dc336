/*
 * A text message line whose getType() returns 0. It parcels like any text line, and its toString
 * always prints stringBuilder=null.
 */
package com.custom.dynamic.uicomponents.model.message

class DialogHighlightMessageUiModel constructor() : DialogTextMessageUiModel() {
    override fun getType(): Int {
        return 0
    }

    override fun toString(): String {
        return "DialogHighlightMessageUiModel{" +
                "stringBuilder=" + null +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR = MessageCreator { DialogHighlightMessageUiModel().apply { message = it.readString() } }
    }
}
