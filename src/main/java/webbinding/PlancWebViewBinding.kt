/*
 * Inflates planc_web_view without a parent and resolves its three views at construction.
 */
package webbinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.lorvefen.sm.R

/**
 * View binding of PlancWebViewActivity's layout (planc_web_view): title, back button and the web
 * view.
 */
class PlancWebViewBinding private constructor(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a mismatched layout
     * fails inside inflate.
     */
    val titleText: TextView = root.requireViewById(R.id.titleText)
    val backButton: View = root.requireViewById(R.id.backButton)
    val webView: WebView = root.requireViewById(R.id.webView)

    companion object {
        // Java callers can write PlancWebViewBinding.inflate(inflater) directly.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PlancWebViewBinding =
            PlancWebViewBinding(inflater.inflate(R.layout.planc_web_view, null, false))
    }
}
