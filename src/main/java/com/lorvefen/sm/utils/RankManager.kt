/*
 * Stateless helpers for offer handling: checking whether a given non-system app is installed,
 * opening a URI with ACTION_VIEW, and keeping only in-progress offers from the last seven days.
 */
package com.lorvefen.sm.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import com.galbelix.makemoneysdk.model.DataHelper
import com.galbelix.makemoneysdk.model.OfferModel

object RankManager {

    val rate = 10000.0

    val pkg = ""

    /**
     * Apps flagged FLAG_SYSTEM are skipped, so a matching system package still yields false; a
     * null name never matches.
     */
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        val packageManager: PackageManager = context.packageManager
        val packages: List<ApplicationInfo> = packageManager.getInstalledApplications(0)
        if (packages.isNotEmpty()) {
            Log.e("RankManager", "packageName $packageName")
            packages.forEach {
                // 判断系统/非系统应用
                if (it.flags and ApplicationInfo.FLAG_SYSTEM != 0)
                // 系统应用，跳过
                {

                } else //非系统应用
                {

                    val pkg = it.packageName

                    Log.e("RankManager", "pkg $pkg")

                    if (packageName == pkg) return true
                }
            }
        } else return false
        return false
    }

    fun goThirdUri(context: Context, uri: String) {
        // Any failure while starting the activity, such as no handler for the URI, is caught, and
        // the caller gets no signal.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            context.startActivity(intent)
        } catch (e: Exception) {

        }
    }

    fun checkInProgressData(context: Context): MutableList<OfferModel>? {

        val inProgressData = DataHelper.inProgressData

        // Null or empty data is returned as is; otherwise a new filtered list is built.
        return if (inProgressData?.isNotEmpty() == true) {
            val newOfferList = mutableListOf<OfferModel>()
            inProgressData.forEach {
                // 1000*60*60*24*7 = 604,800,000 ms, which is seven days and fits in an Int; an
                // offer stamped eight days ago is dropped.
                if (System.currentTimeMillis() - it.timestamp < 1000 * 60 * 60 * 24 * 7) {
                    newOfferList.add(it)
                }
            }
            newOfferList
        }else inProgressData
    }
}
