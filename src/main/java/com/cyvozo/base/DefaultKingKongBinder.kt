/*
 * Binds plain XThemeKingKongModuleBean data and sends its exposure and click events to a
 * DefaultModuleListener on the same owner.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.component.kingkong.XThemeKingKongBinder

open class DefaultKingKongBinder(owner: LifecycleOwner) :
    XThemeKingKongBinder<XThemeKingKongModuleBean>(owner, DefaultModuleListener(owner))
