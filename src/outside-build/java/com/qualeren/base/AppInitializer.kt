/*
 * Runs start-up steps on the given context in one fixed order and returns Unit. b casts the
 * context to Application, so any other Context type throws ClassCastException. On a debuggable
 * build with l_2.l still null, it sets l_2.l under a lock on l_2.k. It then reads the tag map and
 * set preferences, rewriting any tag entry stored as a long into comma-separated form. It ends
 * with static assignments on w5.a_2 and m3.b_2 and passes a new AppLifecycleObserver to v_2.l.i.a.
 */
package com.qualeren.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.activity.l_2
import androidx.collection.d_2
import androidx.lifecycle.v_2
import com.qualeren.base.impl.AppLifecycleObserver
import o.a0_2
import v1.b_2
import x6.a_2
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class AppInitializer : b_2<Any> {
    override fun b(context: Context): Any {
        val application = context as Application
        val minPriority = a_2.VERBOSE
        // Install the debug logger only once and only on debuggable builds
        if (l_2.l == null && (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            val logger = d_2(minPriority)
            // l_2.l is tested again inside the lock, because another thread may have set it after
            // the unlocked test. If it is set, an ERROR message with the earlier stack trace goes
            // to the new object's n before l_2.l is replaced.
            synchronized(l_2.k) {
                if (l_2.l != null) {
                    val previous = l_2.l!!
                    val stringWriter = StringWriter(256)
                    val printWriter = PrintWriter(stringWriter, false)
                    previous.printStackTrace(printWriter)
                    printWriter.flush()
                    val stackTrace = stringWriter.toString()
                    logger.n(
                        a_2.ERROR,
                        "Installing $logger even though a logger was previously installed here: $stackTrace"
                    )
                }
                // The RuntimeException is not thrown here. Its stack trace records where this call
                // ran, so a later call that finds l_2.l set can print it.
                l_2.l = RuntimeException("Previous logger installed here")
            }
        }

        val tagLastSeenMap = ConcurrentHashMap<String, List<Long>>()
        val mapPreferences = context.getSharedPreferences("PersistedMap" + "TagLastSeenMap", 0)
        // Each key becomes a list of longs. A stored "12,34," splits to "12", "34" and "", the
        // trailing empty part is dropped, and the result is [12, 34]. A null or empty string gives
        // an empty list.
        for (key in mapPreferences.all.keys) {
            var values: List<Long>
            try {
                val stored = mapPreferences.getString(key, null)
                if (stored != null && stored.isNotEmpty()) {
                    val parts = stored.split(",").dropLastWhile { it.isEmpty() }
                    val parsed = ArrayList<Long>(parts.size)
                    values = parsed
                    for (part in parts) {
                        parsed.add(part.toLong())
                    }
                } else {
                    values = Collections.emptyList()
                }
            } catch (e: ClassCastException) {
                // An entry stored as a single long is rewritten as a comma-separated string
                val lastSeen = mapPreferences.getLong(key, -1L)
                val migrated = ArrayList<Long>(1)
                migrated.add(lastSeen)
                val editor = mapPreferences.edit()
                val builder = StringBuilder()
                var separator = ""
                for (value in migrated) {
                    builder.append(separator)
                    builder.append(value)
                    separator = ","
                }
                editor.putString(key, builder.toString()).apply()
                values = migrated
            }
            tagLastSeenMap[key] = values
        }

        val setPreferences = context.getSharedPreferences("PersistedSet" + "ToDoSet", 0)
        HashSet(setPreferences.getStringSet("PersistedSetValues", HashSet())!!)

        // Creates the list only while w5.a_2.a is null, so a list set earlier is kept.
        if (w5.a_2.a == null) {
            w5.a_2.a = ArrayList()
        }

        val packageManager = context.packageManager
        try {
            val lastUpdateTime = packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
        }

        val applicationContext: Context = application.applicationContext
        q6.l_2.B("FileLogger")
        v_2.l.i.a(AppLifecycleObserver())
        m3.b_2.j = a0_2(5)
        return Unit
    }

    override fun a(): List<Class<b_2<*>>> = emptyList()
}
