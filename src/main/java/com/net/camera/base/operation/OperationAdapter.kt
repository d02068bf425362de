/*
 * Binds CustomCommonBean items to list rows, sizing each icon from its image URL before loading
 * both the icon and button images.
 */
package com.net.camera.base.operation

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.artcamera.R
import com.net.camera.base.loadImage
import com.net.camera.bean.CustomCommonBean
import com.net.camera.ext.decodeArray

/**
 * Operation adapter
 */
class OperationAdapter(layoutId: Int, var itemWidth: Int, data: MutableList<CustomCommonBean>?) :
    BaseQuickAdapter<CustomCommonBean, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: CustomCommonBean) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // The decodeArray result is read as width at index 0 and height at index 1, so height =
        // itemWidth * [1] / [0] in integer math; for example, itemWidth 300 with 600 and 400 gives
        // 200. A null URL or result falls back to WRAP_CONTENT.
        ivIcon.layoutParams.height = item.imageUrl?.run { decodeArray() }
            ?.run { (itemWidth * get(1)).div(get(0)) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ivIcon.loadImage(item.imageUrl)
        holder.getView<ImageView>(R.id.ivBtn).loadImage(item.btnImageUrl)
    }
}
