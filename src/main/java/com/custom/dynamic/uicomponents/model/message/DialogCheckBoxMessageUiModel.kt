package com.custom.dynamic.uicomponents.model.message

/**
 * The message text is fixed. Only checkBoxId varies between instances.
 */
class DialogCheckBoxMessageUiModel constructor(checkBoxId: Int) :
    DialogTextMessageUiModel("我已阅读并同意用户服务协议和隐私政策") {
    val checkBoxId: Int = checkBoxId
    val messageType2: Int = 5

    /**
     * Reports 5 instead of the inherited text type 2.
     */
    override fun getType(): Int {
        return messageType2
    }

    companion object {
        // checkBoxId is not parceled, so the restored line has id 0.
        @JvmField
        val CREATOR = MessageCreator { DialogCheckBoxMessageUiModel(0).apply { message = it.readString() } }
    }
}
