/*
 * Binds plain XThemeBannerModuleBean banners and sends their exposure and click events to a
 * DefaultModuleListener on the same owner.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.component.banner.XThemeBannerBinder

open class DefaultBannerBinder(owner: LifecycleOwner) :
    XThemeBannerBinder<XThemeBannerModuleBean>(owner, DefaultModuleListener(owner))
