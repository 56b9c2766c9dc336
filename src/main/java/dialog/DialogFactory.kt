/*
 * Builder gathers a DialogUiModel and a DialogButtonUiModel through chained setters, and build()
 * joins them with the Content's messages. build() then puts the model in a new
 * DynamicDialogFragment's arguments and attaches a listener that turns the positive and negative
 * button taps into one callback that takes a DialogButton. The Content is read only in build(), so
 * messages added to it before build() still count.
 */
package dialog

import android.os.Bundle
import com.custom.dynamic.uicomponents.model.DialogUiModel
import com.custom.dynamic.uicomponents.model.button.DialogButtonUiModel
import com.custom.dynamic.uicomponents.model.message.DialogCheckBoxMessageUiModel
import com.custom.dynamic.uicomponents.model.message.DialogTextMessageUiModel
import dynamicdialog.DynamicDialogFragment
import style.DialogButton
import style.DialogStyle

/**
 * Builds a DynamicDialogFragment over a DialogUiModel: DialogFactory.instance.create(title), then
 * the content, buttons, title colour, whether the text lines are checkbox lines, and the
 * button-tap callback; build() gives the fragment to show.
 */
class DialogFactory private constructor() {

    fun create(title: String): Builder = Builder(title)

    class Builder internal constructor(title: String) {
        private val model = DialogUiModel()
        private val buttonUiModel = DialogButtonUiModel()
        private var content: DialogContentFactory.Content? = null
        private var checkable = false
        // With no callback given, button taps do nothing beyond what the fragment itself does.
        private var onButtonClick: (DialogButton) -> Unit = {}

        init {
            model.title = title
        }

        fun content(content: DialogContentFactory.Content): Builder {
            this.content = content
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            // The back key and taps outside the dialog are always set together.
            model.backCancel = cancelable
            model.outSideCancel = cancelable
            return this
        }

        fun style(style: DialogStyle): Builder {
            buttonUiModel.positiveButtonStyleOption = style.positiveButtonStyleOption
            return this
        }

        fun positiveText(text: String): Builder {
            buttonUiModel.positiveButtonTitle = text
            return this
        }

        fun negativeText(text: String): Builder {
            buttonUiModel.negativeButtonTitle = text
            return this
        }

        fun title(title: String, color: Int): Builder {
            // Replaces the title passed to create(), and also sets its colour.
            model.title = title
            model.titleColor = color
            return this
        }

        /** checkable: the content's text lines are checkbox lines; checked: their first state. */
        fun checkable(checkable: Boolean, checked: Boolean): Builder {
            this.checkable = checkable
            model.checked = checked
            return this
        }

        fun onButtonClick(onButtonClick: (DialogButton) -> Unit): Builder {
            this.onButtonClick = onButtonClick
            return this
        }

        fun build(): DynamicDialogFragment {
            // With no content set, the dialog gets no messages.
            val messages = content?.messages.orEmpty()
            model.messageUiModels = messages.mapIndexed { index, message ->
                if (checkable && message.getType() == 2) {
                    DialogCheckBoxMessageUiModel(index).also { it.message = (message as DialogTextMessageUiModel).message }
                } else {
                    message
                }
            }
            // The text colour is turned on only if text() gave one; otherwise useTextColor and
            // colorRes keep their model defaults.
            content?.textColor?.let {
                model.useTextColor = true
                model.colorRes = it.colorRes
            }
            model.buttonUiModel = buttonUiModel
            val fragment = DynamicDialogFragment()
            // The whole model goes to the fragment in its arguments under this key.
            fragment.arguments = Bundle().apply { putParcelable("KEY_DIALOG_UI_MODEL", model) }
            // The listener is set on the fragment object, outside its arguments.
            fragment.listener = object : DynamicDialogFragment.ButtonListener {
                override fun onPositiveClick(dialog: DynamicDialogFragment) = onButtonClick(DialogButton.POSITIVE)

                override fun onNegativeClick(dialog: DynamicDialogFragment) = onButtonClick(DialogButton.NEGATIVE)
            }
            return fragment
        }
    }

    companion object {
        @JvmField
        val instance = DialogFactory()
    }
}
