/*
 * Tracks module resource exposure and clicks through XThemeTrackUtil under the "模块" type, with
 * buryingPointInfo parsed into URL parameters as the extras.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.getUrlParams
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil

/**
 * 默认模块监听：曝光、点击埋点，点击后按 linkUrl 路由
 */
open class DefaultModuleListener(val lifecycleOwner: LifecycleOwner) : ModuleListener {

    override fun moduleShow(bean: XThemeModuleBean) {
        XThemeTrackUtil.resourceShow(bean.id, "模块", bean.title, extraMap = bean.buryingPointInfo.getUrlParams())
    }

    override fun moduleClick(bean: XThemeModuleBean) {
        XThemeTrackUtil.resourceClick(bean.id, "模块", bean.title, extraMap = bean.buryingPointInfo.getUrlParams())
        // A null or blank linkUrl, or a missing XThemeManger.mProxy, leaves the click tracked but
        // not routed.
        bean.linkUrl?.takeIf { it.isNotBlank() }?.let { XThemeManger.mProxy?.navigationRouter(it) }
    }
}
