/*
 * Each callback() call registers a fresh one-shot launcher under a unique key, launches the
 * request at once and unregisters the launcher when the result arrives; without a prior
 * permissions() call an empty request is made.
 */
package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permission request over Android's own (the Activity Result API): with(activity)
 * .permissions(...).callback(cb) asks for the permissions not yet granted and reports the answer
 * to cb, granted ones first.
 */
class PermissionRequester private constructor(private val activity: ComponentActivity) {
    private var permissions: List<String> = emptyList()

    fun permissions(vararg permissions: String): PermissionRequester {
        this.permissions = permissions.toList()
        return this
    }

    fun callback(callback: PermissionCallback) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The launcher is declared first so the result lambda can unregister it; registering
        // through activityResultRegistry with a key, unlike registerForActivityResult, may happen
        // after the activity has started.
        launcher = activity.activityResultRegistry.register(
            "permission_requester_" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission counts as granted only if the result maps it to true; one missing from
            // the result is treated as denied.
            val granted = permissions.filter { result[it] == true }
            val denied = permissions - granted.toSet()
            if (granted.isNotEmpty()) {
                callback.onGranted(granted, denied.isEmpty())
            }
            if (denied.isNotEmpty()) {
                // never is true if any denied permission has shouldShowRequestPermissionRationale
                // returning false.
                callback.onDenied(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private val nextKey = AtomicInteger()

        @JvmStatic
        fun with(activity: ComponentActivity): PermissionRequester = PermissionRequester(activity)
    }
}
