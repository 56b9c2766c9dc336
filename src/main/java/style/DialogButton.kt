package style

/**
 * The dialog button a tap came from.
 */
enum class DialogButton {
    POSITIVE,
    NEGATIVE
}
