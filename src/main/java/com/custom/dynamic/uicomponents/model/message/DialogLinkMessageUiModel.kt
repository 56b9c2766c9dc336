/*
 * A text message line that also holds its message as a SpannableStringBuilder, built once at
 * construction, and whose getType() returns 4. Setting message later does not change
 * spannableStringBuilder. CREATOR rebuilds both from the single string that the inherited
 * writeToParcel wrote.
 */
package com.custom.dynamic.uicomponents.model.message

import android.text.SpannableStringBuilder

class DialogLinkMessageUiModel constructor(message: String?) : DialogTextMessageUiModel(message) {
    @JvmField
    val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder.valueOf(message)
    val messageType3: Int = 4

    override fun getType(): Int {
        return messageType3
    }

    override fun toString(): String {
        return ("DialogLinkMessageUiModel{" +
                "spannableStringBuilder=" + spannableStringBuilder +
                '}')
    }

    companion object {
        // The spans are not parceled: the restored message is plain text.
        @JvmField
        val CREATOR = MessageCreator { DialogLinkMessageUiModel(it.readString()) }
    }
}
