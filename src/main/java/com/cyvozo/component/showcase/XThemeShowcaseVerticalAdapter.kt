/*
 * Binds showcase items in a vertical list. Each row except the first gets a top gap, and each item
 * root is sized to the adapter's fixed itemWidth with a height that keeps the image's decoded
 * proportions. Content binding is then handed to initConvertView.
 */
package com.cyvozo.component.showcase

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseItemBinding
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.base.BaseAdapter
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutWidthHeight
import com.cyvozo.ext.paddingTop
import com.xy.xframework.extensions.dpToPx

class XThemeShowcaseVerticalAdapter(
    lifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    private val spaceRow: Int = dpToPx(9),
    private val itemWidth: Int = 0,
) : BaseAdapter<XThemeModuleBean, XthemeComponentShowcaseItemBinding>(
    R.layout.xtheme_component_showcase_item
) {

    @CallSuper
    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentShowcaseItemBinding>,
        item: XThemeModuleBean
    ) {
        // layoutPosition 0 is the first row. The else branch resets the padding to 0, so a holder
        // reused at position 0 loses any gap set at another position.
        if (holder.layoutPosition > 0) {
            paddingTop(holder.itemView, spaceRow)
        } else {
            paddingTop(holder.itemView, 0)
        }

        val imageUrl = item.imageUrl
        if (imageUrl != null) {
            val arr = decodeArray(imageUrl)
            if (arr != null) {
                // An invalid or zero-width size skips the sizing, and the item is still bound.
                if (arr[0] != -1 && arr[1] != -1 && arr[0] != 0) {
                    // For example, an itemWidth of 300 and a decoded size of 600 by 400 give 300 *
                    // 400 / 600 = 200. Integer division drops any remainder.
                    val height = itemWidth * arr[1] / arr[0]
                    holder.dataBinding?.clRoot?.let { layoutWidthHeight(it, itemWidth, height) }
                }
            }
        }
        // This runs whether or not the size was applied, passing the same itemWidth.
        initConvertView(holder.itemView, item, listener, itemWidth)
    }

}
