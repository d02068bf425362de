package com.xy.xframework.web

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.WebView
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.titlebar.TitleBarView

/**
 * 网页页面: 标题栏 + WebBaseFragment。intent 参数: url、title、referer、initJsonParams
 */
abstract class WebBaseActivity : AppCompatActivity() {

    var loadingDialog: Dialog? = null

    var titleBarView: TitleBarView? = null

    val webFragment = WebBaseFragment()

    /** H5 是否允许返回键关闭页面 */
    private var canBack = true

    abstract fun initView()

    open fun initViewObservable() {}

    /** 需要时检查应用更新 */
    open fun requestAppUpdateDialog() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        val titleBar = TitleBarView(this).apply { setTitle(intent?.getStringExtra("title")) }
        titleBarView = titleBar
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = true
            addView(titleBar, LinearLayout.LayoutParams(-1, -2))
            addView(container, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        webFragment.arguments = Bundle().apply {
            putString("url", intent?.getStringExtra("url"))
            putString("referer", intent?.getStringExtra("referer"))
            putString("initJsonParams", intent?.getStringExtra("initJsonParams"))
        }
        webFragment.webCallback = object : WebCallback {
            override fun onShowLoading() = showLoading(null, true, false, null)

            override fun onDismissLoading() = dismissLoading()

            override fun onReceivedTitle(title: String?) {
                if (intent?.getStringExtra("title").isNullOrEmpty()) titleBar.setTitle(title)
            }

            override fun onCloseWeb(webView: WebView) = finish()

            override fun interceptBack(isCanBack: Boolean) {
                canBack = isCanBack
            }
        }
        supportFragmentManager.beginTransaction().replace(container.id, webFragment).commitNow()
        initView()
        initViewObservable()
        requestAppUpdateDialog()
    }

    /** 执行H5的js代码 */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        webFragment.postH5(function, callback)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!canBack) return
        if (webFragment.isAdded && webFragment.canGoBack()) {
            webFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    open fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialogProvider.createLoadingDialog(this, title).also { loadingDialog = it }
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelOutside)
        dialog.setOnCancelListener(onCancelListener)
        if (!dialog.isShowing) dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun finish() {
        ActivityManager.onFinish(this)
        super.finish()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
        ActivityManager.removeActivity(this)
    }
}
