package style

/**
 * Button styles of the dynamic dialog: positiveButtonStyleOption is the model's style number for the
 * positive button (2: the highlighted one, as the launcher's consent dialog uses it).
 */
enum class DialogStyle(val positiveButtonStyleOption: Int) {
    FRAMEWORK_DIALOG_POSITIVE_GREEN(2)
}
