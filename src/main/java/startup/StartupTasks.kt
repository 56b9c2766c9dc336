package startup

import android.os.Looper
import com.lorvefen.sm.apo.StayService
import com.utils.library.application.CBApplication

/**
 * Start-up work of the inland launch: once the main thread goes idle, the keep-alive
 * StayService starts.
 */
object StartupTasks {
    fun run() {
        Looper.getMainLooper().queue.addIdleHandler(
            StayService.StartOnIdleHandler(CBApplication.sInstance, System.currentTimeMillis())
        )
    }
}
