package com.lorvefen.sm.apo

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class NotificationDispatcherActivity : AppCompatActivity() {
    override fun onStart() {
        super.onStart()
        try {

            val action = if (intent.action != null) intent.action else return
            when (action) {
                "com.notify.intent.send" -> {
                    val bundle = intent.extras
                    bundle?.get("ALIVE_EXTRA_CLICK_ADSTYPE")?.let { type ->
                        Log.e("Kim", "notification intent adsType = $type")
                        wakeScreenAndUnlock(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finish()
        }
    }

    companion object {
        @SuppressLint("InvalidWakeLockTag")
        @JvmStatic
        fun wakeScreenAndUnlock(context: Context) {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock: PowerManager.WakeLock

            if (!pm.isInteractive) {
                wakeLock = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "Setting:ScreenOn"
                )
                wakeLock.acquire(1000L)
                wakeLock.release()
            }

            val mKeyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val mKeyguardLock = mKeyguardManager.newKeyguardLock("unLock")
            mKeyguardLock.reenableKeyguard()
            mKeyguardLock.disableKeyguard()
        }
    }
}
