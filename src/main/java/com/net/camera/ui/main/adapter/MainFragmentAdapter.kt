/*
 * Builds the ViewPager2 pages for the main tabs from a list of TabBean. Each tab's linkUrl carries
 * a tabName query parameter that picks a fixed fragment class, or a web fragment for the web
 * value. Unknown or missing values fall back to TestTabFragment. The fragments are created once,
 * in tab order, when the adapter is built, and the pager gets those same instances back.
 */
package com.net.camera.ui.main.adapter

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.net.camera.bean.TabBean
import com.net.camera.ext.addWebCommonParameter
import com.net.camera.ui.backdrop.BackdropMainFragment
import com.net.camera.ui.home.HomeFragment
import com.net.camera.ui.main.tab.TestTabFragment
import com.net.camera.ui.mine.MineFragment
import com.net.camera.ui.play.PlayFragment
import com.net.camera.ui.play.PlayFunctionFragment
import com.tencent.smtt.sdk.WebView
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import java.net.URLDecoder

class MainFragmentAdapter(
    fragmentActivity: FragmentActivity, tabList: MutableList<TabBean>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Index i holds the page for tabList[i]. The list is not rebuilt if tabList changes later.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    init {
        tabList.forEachIndexed { index, bean ->
            fragments.add(index, getFragment(bean))
        }
    }

    private fun createWebFragment(linkUrl: String): Fragment {
        val fragment = WebBaseFragment()
        fragment.webCallback = object : WebCallback {
            override fun initView(webView: WebView) {

            }

            override fun onReceivedTitle(title: String?) {

            }

            override fun interceptBack(canBack: Boolean) {

            }

            override fun onCloseWeb(webView: WebView) {

            }

        }

        val uri = Uri.parse(linkUrl)
        // Uri.getQueryParameter already decodes the value, so the URLDecoder call decodes it a
        // second time. A decode error is printed and the value from the first decode is kept.
        var url: String? = uri.getQueryParameter("url")
        if (!url.isNullOrBlank()) {
            try {
                url = URLDecoder.decode(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // initJsonParams goes through the same double decode as url. It may stay null, and is then
        // stored as a null extra.
        var initJsonParams: String? = uri.getQueryParameter("initJsonParams")
        if (!initJsonParams.isNullOrBlank()) {
            try {
                initJsonParams = URLDecoder.decode(initJsonParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val bundle = Bundle()
        bundle.putString("initJsonParams", initJsonParams)
        // The shared web parameters are added only when a url was found; otherwise the "url" extra
        // is null.
        bundle.putString("url", url?.addWebCommonParameter())

        fragment.arguments = bundle
        return fragment
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance built in init rather than a new fragment. Position must be below
        // fragments.size.
        return fragments[position]
    }

    fun getFragment(position: Int):Fragment? {
        // Unlike createFragment, this overload returns null for an index past the end.
        return if (fragments.size > position) fragments[position] else null
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    private fun getFragment(tabBean: TabBean): Fragment {
        val linkUrl = tabBean.linkUrl
        if (linkUrl != null) {
            val uri = Uri.parse(linkUrl)
            val queryParameter = uri.getQueryParameter(TAB_NAME)
            // For example, a linkUrl ending in ?tabName=mine gives MineFragment. With no tabName,
            // queryParameter is null, no branch matches, and TestTabFragment(null) is returned.
            when (queryParameter) {
                TAB_HOME -> {
                    return HomeFragment()
                }
                TAB_PLAY -> {
                    return PlayFragment()
                }
                TAB_PLAY_FUN -> {
                    return PlayFunctionFragment()
                }
                TAB_BACK_DROP -> {
                    return BackdropMainFragment()
                }
                TAB_MINE -> {
                    return MineFragment()
                }
                TAB_WEB -> {
                    return createWebFragment(linkUrl)
                }
            }
            // 默认空 Fragment，可添加错误处理逻辑
            return TestTabFragment(queryParameter)
        }
        return TestTabFragment()
    }


}
