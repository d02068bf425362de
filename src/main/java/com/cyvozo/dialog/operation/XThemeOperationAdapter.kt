/*
 * Binds operation list rows: each row scales its icon to itemWidth, keeping the proportions read
 * from the image URL, and loads a separate button image.
 */
package com.cyvozo.dialog.operation

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeOperationCommonBean
import com.cyvozo.component.base.loadImage
import com.cyvozo.ext.decodeArray

/**
 * 运营类
 */
class XThemeOperationAdapter(
    layoutId: Int,
    var itemWidth: Int,
    data: MutableList<XThemeOperationCommonBean>?
) :
    BaseQuickAdapter<XThemeOperationCommonBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: XThemeOperationCommonBean) {
        holder.getView<ImageView>(R.id.ivIcon).apply {
            // 按图片宽高比计算高度
            layoutParams.height = item.imageUrl?.let {
                val size = it.decodeArray()
                // Integer math keeps the ratio, e.g. itemWidth 300 with decoded [600, 400] gives
                // 300*400/600 = 200; with no imageUrl the height falls back to -2, Android's wrap
                // content value.
                itemWidth * size[1] / size[0]
            } ?: -2
            loadImage(item.imageUrl)
        }
        holder.getView<ImageView>(R.id.ivBtn).apply {
            loadImage(item.btnImageUrl)
        }
    }
}
