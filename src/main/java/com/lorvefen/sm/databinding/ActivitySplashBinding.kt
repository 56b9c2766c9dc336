package com.lorvefen.sm.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.lorvefen.sm.R
import org.libpag.PAGView

/**
 * View binding of activity_splash for the inland splash: the PAG progress, the Compose guide and
 * the splash ad's container.
 */
class ActivitySplashBinding private constructor(
    val root: View,
    val layoutProgress: PAGView,
    val composeView: ComposeView,
    val splashContainer: FrameLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySplashBinding {
            val root = inflater.inflate(R.layout.activity_splash, null, false)
            return ActivitySplashBinding(
                root,
                root.findViewById<PAGView>(R.id.layout_progress),
                root.findViewById<ComposeView>(R.id.compose_view),
                root.findViewById<FrameLayout>(R.id.splash_container)
            )
        }
    }
}
