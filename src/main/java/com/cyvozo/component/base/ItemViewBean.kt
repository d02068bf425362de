/*
 * Pairs two module lists with an optional view; BaseBannerViewAdapter displays only itemView.
 */
package com.cyvozo.component.base

import android.view.View
import com.cyvozo.bean.XThemeModuleBean

class ItemViewBean {
    var list1 : MutableList<XThemeModuleBean> = ArrayList()
    var list2 : MutableList<XThemeModuleBean> = ArrayList()
    var itemView : View? = null
}
