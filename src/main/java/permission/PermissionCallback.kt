package permission

/**
 * The answer to a [PermissionRequester] request: the granted ones (all: every one asked for), and
 * the denied ones (never: at least one of them may not be asked for again).
 */
interface PermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)

    fun onDenied(permissions: List<String>, never: Boolean)
}
