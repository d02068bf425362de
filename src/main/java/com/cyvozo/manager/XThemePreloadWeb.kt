package com.cyvozo.manager

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.cyvozo.bean.XThemeWebPreload
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebBaseFragment
import com.zalrotia.xtheme.R
import kotlin.jvm.internal.Ref

/**
 * Preloads the theme module's H5 pages: one hidden WebView loads the URLs one after another,
 * XThemePreloadWebCallback marks each loaded page and starts the next.
 */
object XThemePreloadWeb {

    fun preWebView(activity: FragmentActivity, webPreloadList: MutableList<XThemeWebPreload>) {
        if (webPreloadList.isEmpty() || activity.isDestroyed) return
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        val container = Ref.ObjectRef<FrameLayout>()
        container.element = rootView.findViewById<FrameLayout>(R.id.xtheme_pre_web_view)?.apply { removeAllViews() }
            ?: FrameLayout(activity).also {
                it.id = R.id.xtheme_pre_web_view
                // A 1x1 container keeps the WebView attached, so it really loads while unseen.
                rootView.addView(it, 1, 1)
            }
        val currentLoadPosition = Ref.IntRef()
        val fragment = WebBaseFragment()
        fragment.webCallback = XThemePreloadWebCallback(currentLoadPosition, webPreloadList, container)
        val url = webPreloadList[currentLoadPosition.element].url
        debugLog("开始加载 currentLoadPosition = ${currentLoadPosition.element} , url = $url", "preWebView")
        fragment.arguments = Bundle().apply { putString("url", url) }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.xtheme_pre_web_view, fragment)
            .commitAllowingStateLoss()
    }
}
