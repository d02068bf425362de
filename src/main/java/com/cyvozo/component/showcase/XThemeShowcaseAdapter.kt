/*
 * Binds each showcase list item by handing its view, position, the current item count and the two
 * spacing values to convertModuleView, which sizes, pads and fills the view. Subclasses that
 * override convert must call super.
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
import com.xy.xframework.extensions.dpToPx

open class XThemeShowcaseAdapter<T : XThemeModuleBean>(
    lifecycleOwner: LifecycleOwner,
    val listener: ModuleListener,
    private val spaceColumn: Int = 9.dpToPx(),
    private val paddingHorizontal: Int = 10.dpToPx(),
) :
    BaseAdapter<T, XthemeComponentShowcaseItemBinding>(R.layout.xtheme_component_showcase_item) {

    @CallSuper
    override fun convert(holder: BaseDataBindingHolder<XthemeComponentShowcaseItemBinding>, item: T) {
        // Passing data.size lets convertModuleView tell the only, first and last items apart and
        // give them edge padding. The returned width is not used here.
        convertModuleView(
            holder.itemView,
            holder.layoutPosition,
            item,
            data.size,
            listener,
            spaceColumn,
            paddingHorizontal
        )
    }
}
