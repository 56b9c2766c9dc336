package util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Device and install facts for the inland screens: the install channel (the manifest's "CHANNEL"
 * meta-data, "" when absent), Huawei devices, and devices set to mainland China.
 */
object DeviceUtils {
    fun channel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: ""

    fun isHuawei(context: Context): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) || Build.BRAND.equals("HUAWEI", ignoreCase = true)

    fun isDomestic(context: Context): Boolean =
        context.resources.configuration.locales[0].country.equals("CN", ignoreCase = true)
}
