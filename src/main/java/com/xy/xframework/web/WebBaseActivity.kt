/*
 * Hosts a WebBaseFragment under the inherited title bar. onCreate passes the intent's values to
 * the fragment as arguments, connects the fragment's callbacks to loading, titles, closing and
 * back blocking, and then attaches the fragment. Back is ignored while the page blocks it;
 * otherwise it walks the web history before closing.
 */
package com.xy.xframework.web

import android.os.Bundle
import com.tencent.smtt.sdk.WebView
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.databinding.WebBaseActivityBinding

/**
 * 网页页面: 标题栏(XBaseActivity) + WebBaseFragment。intent 参数: url、title、referer、initJsonParams
 */
abstract class WebBaseActivity : XBaseActivity<WebBaseActivityBinding, XBaseViewModel>() {

    /**
     * There is one fragment per activity instance, and postH5 and back handling both go through
     * it.
     */
    val webFragment = WebBaseFragment()

    /** H5 是否允许返回键关闭页面 */
    private var canBack = true

    override fun getLayoutId() = R.layout.web_base_activity

    override fun initVariableId() = BR.viewModel

    /** 需要时检查应用更新 */
    open fun requestAppUpdateDialog() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarView?.setTitle(intent?.getStringExtra("title"))
        webFragment.arguments = Bundle().apply {
            putString("url", intent?.getStringExtra("url"))
            putString("referer", intent?.getStringExtra("referer"))
            putString("initJsonParams", intent?.getStringExtra("initJsonParams"))
        }
        webFragment.webCallback = object : WebCallback {
            override fun onShowLoading() = showLoading(null, true, false, null)

            override fun onDismissLoading() = dismissLoading()

            override fun onReceivedTitle(title: String?) {
                // A title passed in the intent wins; the page's own title is used only when none
                // was given.
                if (intent?.getStringExtra("title").isNullOrEmpty()) titleBarView?.setTitle(title)
            }

            override fun onCloseWeb(webView: WebView) = finish()

            override fun interceptBack(isCanBack: Boolean) {
                canBack = isCanBack
            }
        }
        // commitNow attaches the fragment synchronously, before requestAppUpdateDialog runs and
        // before any back press.
        supportFragmentManager.beginTransaction().replace(binding.webContainer.id, webFragment).commitNow()
        requestAppUpdateDialog()
    }

    /** 执行H5的js代码 */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        webFragment.postH5(function, callback)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the page blocks back, the key does nothing, not even going back in web history.
        if (!canBack) return
        if (webFragment.isAdded && webFragment.canGoBack()) {
            webFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
