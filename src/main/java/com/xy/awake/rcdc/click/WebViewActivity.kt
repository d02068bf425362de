package com.xy.awake.rcdc.click

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the link of a clicked push message (Intent.EXTRA_ORIGINATING_URI) when the app registered
 * no AfterClickUrlListener.
 */
class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(Intent.EXTRA_ORIGINATING_URI)?.let { webView.loadUrl(it) }
    }
}
