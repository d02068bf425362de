/*
 * Shows a page in the platform WebView under a TitleBarView built in code, with no layout file.
 * onCreate loads the intent's url when it is non-empty and calls the subclass's initView last,
 * once webView exists. The page reports itself to ActivityManager on create, finish and destroy.
 */
package com.xy.xframework.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.titlebar.TitleBarView

/**
 * 用系统 WebView 打开 intent 的 url 的网页页面
 */
abstract class WebBaseNativeActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before that throws.
     */
    lateinit var webView: WebView

    var titleBarView: TitleBarView? = null

    abstract fun initView()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        val titleBar = TitleBarView(this).apply { setTitle(intent?.getStringExtra("title")) }
        titleBarView = titleBar
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A WebViewClient keeps link navigation inside this view.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    if (intent?.getStringExtra("title").isNullOrEmpty()) titleBar.setTitle(title)
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = true
            addView(titleBar, LinearLayout.LayoutParams(-1, -2))
            // Height 0 with weight 1 gives the WebView all the height left below the title bar.
            addView(webView, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        intent?.getStringExtra("url")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
        initView()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun finish() {
        ActivityManager.onFinish(this)
        super.finish()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy; the removeActivity call afterwards does
        // nothing if the lifecycle callback has already removed this page.
        webView.destroy()
        super.onDestroy()
        ActivityManager.removeActivity(this)
    }
}
