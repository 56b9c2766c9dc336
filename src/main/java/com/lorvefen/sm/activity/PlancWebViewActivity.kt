package com.lorvefen.sm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import listeners.ActivityClickListener
import webbinding.PlancWebViewBinding

class PlancWebViewActivity : AppCompatActivity() {

    companion object {
        var pageTitle = ""
    }

    object Launcher {
        @JvmStatic
        fun launch(hostContext: Context, targetUrl: String, pTitle: String) {
            pageTitle = pTitle
            val intent = Intent(hostContext, PlancWebViewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("URL KEY", targetUrl)
            hostContext.startActivity(intent)
        }
    }

    lateinit var binding: PlancWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlancWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.text = pageTitle
        binding.backButton.setOnClickListener(ActivityClickListener(this,5))

        val url = intent.getStringExtra("URL KEY")
        binding.webView.webViewClient = WebViewClient()
        if (url != null) binding.webView.loadUrl(url)
        val websetting: WebSettings = binding.webView.settings
        websetting.javaScriptEnabled = true
        websetting.blockNetworkImage = false

        websetting.domStorageEnabled = true
        websetting.javaScriptCanOpenWindowsAutomatically = false
        websetting.loadsImagesAutomatically = true
        websetting.defaultTextEncodingName = "UTF-8"
        websetting.useWideViewPort = true
        websetting.loadWithOverviewMode = true
    }
}
