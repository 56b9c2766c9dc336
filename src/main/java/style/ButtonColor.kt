package style

import com.utils.library.R

/**
 * Colours of dialog texts and buttons, as colour resources.
 */
enum class ButtonColor(val colorRes: Int) {
    GREEN(R.color.wx_green_color)
}
