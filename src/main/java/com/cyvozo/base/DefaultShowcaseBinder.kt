/*
 * Renders a showcase item of two resource rows by showing one of two view groups in the horizontal
 * showcase layout. The item's resourceShowType picks the mode. Helper functions from the showcase
 * component then fill either a paged banner with its indicator or a scroll container with its
 * scroll bar. Both paths get the same ModuleListener and the same 9, 9 and 10 dp spacing values.
 */
package com.cyvozo.base

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBinding
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.base.BaseBindingItemBinder
import com.cyvozo.component.showcase.addBannerItemView
import com.cyvozo.component.showcase.initScrollItemView
import com.xy.xframework.extensions.dpToPx

/**
 * 展柜：上、下两行资源，resourceShowType 为 "2" 时分页轮播，否则横向滚动
 */
open class DefaultShowcaseBinder(
    val lifecycleOwner: LifecycleOwner,
    val listener: ModuleListener = DefaultModuleListener(lifecycleOwner)
) : BaseBindingItemBinder<XThemeShowcaseBean, XthemeComponentShowcaseBinderHorizontalBinding>() {

    override fun getLayoutId() = R.layout.xtheme_component_showcase_binder_horizontal

    override fun convert(holder: BaseDataBindingHolder<XthemeComponentShowcaseBinderHorizontalBinding>, data: XThemeShowcaseBean) {
        holder.dataBinding?.apply {
            // Each row is copied into a new mutable list before the helpers get it, or stays null
            // when the row is absent.
            val list1 = data.upAppResourceImageList?.toMutableList()
            val list2 = data.downAppResourceImageList?.toMutableList()
            // Any value other than "2", null included, falls back to scroll mode.
            val isBanner = data.resourceShowType == "2"
            viewBanner.isVisible = isBanner
            viewScroll.isVisible = !isBanner
            if (isBanner) {
                addBannerItemView(this@DefaultShowcaseBinder.lifecycleOwner, context, list1, list2, listener, 9.dpToPx(), 9.dpToPx(), 10.dpToPx(), banner, bannerIndicator)
            } else {
                initScrollItemView(context, list1, list2, listener, 9.dpToPx(), 9.dpToPx(), 10.dpToPx(), scrollContainer, horizonScrollView, horizonScrollBar)
            }
        }
    }
}
