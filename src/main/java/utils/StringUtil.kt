package utils

/**
 * String checks of the inland screens.
 */
object StringUtil {
    fun isNotEmpty(str: String?): Boolean = !str.isNullOrEmpty()
}
