/*
 * Reports a floating view's show, close and click events to XThemeTrackUtil under the "悬浮窗"
 * resource type, with the bean's buryingPointInfo parsed as URL parameters for the extra data; a
 * click also routes to the bean's linkUrl.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.component.floatView.FloatViewListener
import com.cyvozo.ext.getUrlParams
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil

/**
 * 默认悬浮窗监听：曝光、关闭、点击埋点，点击后按 linkUrl 路由
 */
open class DefaultFloatViewListener(val lifecycleOwner: LifecycleOwner) : FloatViewListener {

    override fun floatViewShow(bean: XThemeFloatBean) {
        XThemeTrackUtil.resourceShow(bean.id, "悬浮窗", bean.title, bean.position, extraMap = bean.buryingPointInfo.getUrlParams())
    }

    override fun floatViewClose(bean: XThemeFloatBean) {
        XThemeTrackUtil.resourceClose(bean.id, "悬浮窗", bean.title, bean.position, extraMap = bean.buryingPointInfo.getUrlParams())
    }

    override fun floatViewClick(bean: XThemeFloatBean) {
        XThemeTrackUtil.resourceClick(bean.id, "悬浮窗", bean.title, bean.position, extraMap = bean.buryingPointInfo.getUrlParams())
        // Routing happens only for a non-blank linkUrl and only when XThemeManger.mProxy is set;
        // otherwise the click is just tracked.
        bean.linkUrl?.takeIf { it.isNotBlank() }?.let { XThemeManger.mProxy?.navigationRouter(it) }
    }

    override fun countDownOver(bean: XThemeFloatBean) {}
}
