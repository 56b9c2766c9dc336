package util

import android.content.Context
import android.widget.Toast

/**
 * Short toasts of the inland screens.
 */
object ToastUtils {
    fun show(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
