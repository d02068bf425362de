/*
 * Binds a module item into a horizontal showcase: convert drops images whose decoded first value
 * is not positive, then shows either a banner carousel or a horizontal scroll row and fills it
 * through the shared showcase helpers. Both padding defaults are 10 dp converted to pixels.
 */
package com.cyvozo.component.kingkong

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBinding
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.base.BaseBindingItemBinder
import com.cyvozo.component.showcase.addBannerItemView
import com.cyvozo.component.showcase.initScrollItemView
import com.cyvozo.ext.decodeArray
import com.xy.xframework.extensions.dpToPx

open class XThemeKingKongBinder<T : XThemeKingKongModuleBean>(
    var mLifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    var paddingHorizontal : Int = 10.dpToPx(),
    var paddingTop : Int = 10.dpToPx()
) : BaseBindingItemBinder<T,XthemeComponentShowcaseBinderHorizontalBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.xtheme_component_showcase_binder_horizontal
    }

    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentShowcaseBinderHorizontalBinding>,
        data: T
    ) {
        holder.dataBinding?.apply {

            // Only top padding is set on the root; horizontal padding goes to the helpers instead.
            clRoot.setPadding(0 , paddingTop ,0 , 0)

            // A null image list stays null and is passed on as is.
            val bindingList = data.appResourceImageVoList?.filter {
                val pair = it.imageUrl.decodeArray()
                pair[0] > 0   // 图片必须大于0
            }?.toMutableList()

            // Any other value, null included, takes the scroll branch.
            if(data.resourceShowType == "2") { // 展示方式,2:轮播
                viewScroll.isVisible = false
                viewBanner.isVisible = true
                // Only the carousel helper receives the lifecycle owner; the null and the two
                // zeros are passed the same way to both helpers.
                addBannerItemView(
                    mLifecycleOwner,
                    context,
                    bindingList,
                    null,
                    listener,
                    0,
                    0,
                    paddingHorizontal,
                    banner,
                    bannerIndicator)
            }
            else {
                viewScroll.isVisible = true
                viewBanner.isVisible = false
                initScrollItemView(
                    context,
                    bindingList,
                    null,
                    listener,
                    0,
                    0,
                    paddingHorizontal,
                    scrollContainer,
                    horizonScrollView,
                    horizonScrollBar)
            }
        }
    }
}
