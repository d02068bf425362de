/*
 * Callback pair for module resource exposure and clicks.
 */
package com.cyvozo.component.banner

import com.cyvozo.bean.XThemeModuleBean

/**
 * 模块资源（banner、金刚位、展柜）的曝光与点击
 */
interface ModuleListener {
    fun moduleShow(bean: XThemeModuleBean)

    fun moduleClick(bean: XThemeModuleBean)
}
