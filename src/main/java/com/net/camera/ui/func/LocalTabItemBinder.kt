/*
 * Binds a HairDataBeanCList tab into an item_hair_tab_select row. It sets the title, shows spacers
 * at the first and last positions, and marks selection with white medium-bold text against grey
 * regular text.
 */
package com.net.camera.ui.func

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.net.camera.base.BaseBindingItemBinder
import com.net.camera.bean.HairDataBeanCList
import com.net.camera.databinding.ItemHairTabSelectBinding

class LocalTabItemBinder(val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<HairDataBeanCList, ItemHairTabSelectBinding>() {
    private val colorNormal by lazy { Color.parseColor("#999999") }
    private val colorSelected by lazy { Color.WHITE }
    override fun convert(
        holder: BaseDataBindingHolder<ItemHairTabSelectBinding>,
        data: HairDataBeanCList
    ) {
        holder.dataBinding?.run {
            tvName.text = data.title
            startView.isVisible = holder.layoutPosition == 0
            // adapter.data holds every item type in the shared adapter, so the last-position test
            // counts hair rows too.
            endView.isVisible = holder.layoutPosition == adapter.data.size - 1
            if (data.mSelected) {
                tvName.setTextColor(colorSelected)
                tvName.enableMediumBold(true)
            } else {
                tvName.setTextColor(colorNormal)
                // Both states are set explicitly so that recycled rows do not keep the bold text
                // of a previous selection.
                tvName.enableMediumBold(false)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_hair_tab_select
    }

}
