/*
 * Collects the messages of a dialog in call order in a Content, which DialogFactory.Builder reads
 * when it builds the dialog. Each link() or text() call appends one message and returns the same
 * Content, so the calls chain.
 */
package dialog

import android.text.Spanned
import com.custom.dynamic.uicomponents.model.message.BaseDialogMessageUiModel
import com.custom.dynamic.uicomponents.model.message.DialogLinkMessageUiModel
import com.custom.dynamic.uicomponents.model.message.DialogTextMessageUiModel
import span.LinkSpan
import style.ButtonColor

/**
 * The messages of a dynamic dialog, in order: link texts with their [LinkSpan]s, and text lines
 * in a colour. DialogContentFactory.builder.create() starts one for [DialogFactory]'s content().
 */
class DialogContentFactory private constructor() {

    /**
     * Each call gives a new, empty Content, so the shared builder carries no messages from one
     * dialog to the next.
     */
    fun create(): Content = Content()

    class Content internal constructor() {
        internal val messages = mutableListOf<BaseDialogMessageUiModel>()
        internal var textColor: ButtonColor? = null

        fun link(message: String, vararg spans: LinkSpan): Content {
            val model = DialogLinkMessageUiModel(message)
            for (span in spans) {
                // Each span covers its own start..end range of the message, exclusive at both ends
                // so text added at an edge isn't covered; the range must lie inside the message or
                // setSpan throws.
                model.spannableStringBuilder.setSpan(span, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            messages.add(model)
            return this
        }

        fun text(message: String, color: ButtonColor): Content {
            messages.add(DialogTextMessageUiModel(message))
            // Only one colour is kept: the last text() call sets it for every text line.
            textColor = color
            return this
        }
    }

    companion object {
        @JvmField
        val builder = DialogContentFactory()
    }
}
