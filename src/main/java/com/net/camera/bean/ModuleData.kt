/*
 * Immutable holder pairing an optional XThemeBannerModuleBean with an optional
 * XThemeKingKongModuleBean; either may be absent.
 */
package com.net.camera.bean

import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeKingKongModuleBean

class ModuleData(val bannerItem: XThemeBannerModuleBean? = null,
                 val kingKongItem: XThemeKingKongModuleBean? = null)
