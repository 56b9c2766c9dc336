package androidx.activity

/**
 * Text helpers for the dialog models' toString: the button option and the positive button style
 * option are plain ints, written out as their number.
 */
object k_2 {
    @JvmStatic
    fun z(positiveButtonStyleOption: Int): String = positiveButtonStyleOption.toString()

    @JvmStatic
    fun H(buttonOption: Int): String = buttonOption.toString()
}
