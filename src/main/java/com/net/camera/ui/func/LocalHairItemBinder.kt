/*
 * Binds one HairDataBeanGList into an item_hair_select row. The row is either the origin entry,
 * which TabItemAdapter prepends and which gets a fixed title and drawable, or a style with its own
 * name and rounded image. Both branches show selection through bold text, colour and the icon
 * background. Both show edge spacers on the first and last rows. The style branch also decides
 * vAdFlag and calls urlCacheAsFile on the template.
 */
package com.net.camera.ui.func

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.net.camera.base.BaseBindingItemBinder
import com.net.camera.bean.HairDataBeanGList
import com.net.camera.databinding.ItemHairSelectBinding
import com.net.camera.ext.urlCacheAsFile
import com.net.camera.manager.UserManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadImageRound

class LocalHairItemBinder(val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<HairDataBeanGList, ItemHairSelectBinding>() {
    private val colorNormal by lazy { Color.parseColor("#FFFFFF") }
    private val colorSelected by lazy { Color.parseColor("#FFB146FF") }
    /**
     * Converted to pixels once on first use, then passed to loadImageRound for every style row.
     */
    private val dp8 by lazy { 8.dpToPx() }
    override fun convert(
        holder: BaseDataBindingHolder<ItemHairSelectBinding>,
        data: HairDataBeanGList
    ) {
        holder.dataBinding?.run {
            if (data.origin) {
                titleView.text = "原图"
                // The origin entry never shows vAdFlag, whatever the membership.
                vAdFlag.isVisible = false
                ivIcon.setImageResource(R.drawable.pc_yt)
                // The positions count every entry in the adapter, the origin entry included. With
                // 5 styles plus the origin, position 0 shows startView and position 5 shows
                // endView. A one-item list shows both.
                startView.isVisible = holder.layoutPosition == 0
                endView.isVisible = holder.layoutPosition == adapter.data.size - 1
                if (data.mSelected) {
                    titleView.enableMediumBold(true)
                    titleView.setTextColor(colorSelected)
                    ivIcon.setBackgroundResource(R.drawable.shape_hair_select)
                } else {
                    titleView.enableMediumBold(false)
                    titleView.setTextColor(colorNormal)
                    // Resource 0 clears any selection background left behind by a recycled view
                    // holder.
                    ivIcon.setBackgroundResource(0)
                }
            } else {
                titleView.text = data.itemName
                ivIcon.loadImageRound(data.itemImg, dp8)
                startView.isVisible = holder.layoutPosition == 0
                endView.isVisible = holder.layoutPosition == adapter.data.size - 1
                if (data.mSelected) {
                    titleView.enableMediumBold(true)
                    titleView.setTextColor(colorSelected)
                    ivIcon.setBackgroundResource(R.drawable.shape_hair_select)
                } else {
                    titleView.enableMediumBold(false)
                    titleView.setTextColor(colorNormal)
                    ivIcon.setBackgroundResource(0)
                }
                // VIP members never see vAdFlag. For everyone else it shows only when adFlag is 0,
                // so adFlag 1 hides it.
                if (UserManager.isVipMember()) {
                    vAdFlag.isVisible = false
                } else {
                    vAdFlag.isVisible = data.adFlag == 0
                }
                // Runs only when templateImg is non-null, and its return value is discarded. It
                // repeats on every bind of the row.
                data.templateImg?.urlCacheAsFile()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_hair_select
    }

}
