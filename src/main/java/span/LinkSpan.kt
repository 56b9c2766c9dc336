package span

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link over the characters start until end of a dialog message: a tap runs click.
 */
class LinkSpan(val start: Int, val end: Int, private val click: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        click()
    }
}
