/*
 * Lays out and binds one showcase item. convertModuleView scales the root view to a width and
 * height pair decoded from the item's image url, pads the container according to where the item
 * sits in the row, and returns the item width plus that padding. On every path it then calls
 * initConvertView with the computed width. initConvertView loads the icon and the optional tag
 * image, places the corner mark relative to half that width, reports the item's first show, and
 * sends clicks to the ModuleListener.
 */
package com.cyvozo.component.showcase

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.base.loadImage
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.component.view.CornerMarkView
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.endToEnd
import com.cyvozo.ext.marginLeft
import com.cyvozo.ext.startToStart
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick

/**
 * Sizes the item from the size encoded in its image url and returns the total layout width.
 */
fun convertModuleView(
    itemView: View,
    position: Int,
    item: XThemeModuleBean,
    dataSize: Int,
    listener: ModuleListener,
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 9.dpToPx(),
): Int {
    debugLog("dataSize = $dataSize, spaceColumn = $spaceColumn, paddingHorizontal=$paddingHorizontal", "convertModule")
    val flContainer = itemView.findViewById<View>(R.id.flContainer)
    val clRoot = itemView.findViewById<View>(R.id.clRoot)
    var itemWidth = 0
    var layoutWidth = 0
    item.imageUrl?.decodeArray()?.let {
        // A -1 in either value, or a zero width, gives no usable size: the item is still bound but
        // reports width 0. The zero check also keeps the height division below from dividing by
        // zero.
        if (it[0] == -1 || it[1] == -1 || it[0] == 0) {
            initConvertView(itemView, item, listener, 0)
            debugLog("layoutWidth = 0", "convertModule")
            return 0
        }
        // Width scales with screen width. For example, values [300, 200] on a 1080 px screen give
        // 300*1080/3/375 = 288 px, and the height is then 200*288/300 = 192 px, keeping the
        // decoded aspect ratio.
        itemWidth =
            (it[0] * itemView.context.getScreenWidth() / 3.0f / 375.0f).toInt()
        val itemHeight = it[1] * itemWidth / it[0]
        debugLog("itemWidth = $itemWidth, itemHeight=$itemHeight", "convertModuleView")
        var layoutParams: ViewGroup.LayoutParams? = clRoot?.layoutParams
        if (layoutParams == null) {
            layoutParams = ConstraintLayout.LayoutParams(itemWidth, itemHeight)
        }
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        clRoot?.layoutParams = layoutParams
        layoutWidth = 0 + itemWidth
        // Branch order matters: a lone item is also position 0 but gets edge padding on both
        // sides. The returned width adds exactly the padding that each branch sets.
        when {
            dataSize <= 1 -> {// 页面仅有一个卡片样式，则为左右都需要减半padding
                flContainer?.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                layoutWidth += paddingHorizontal + paddingHorizontal
            }

            position == 0 -> {// 第一个显示为减半padding
                flContainer?.setPadding(paddingHorizontal, 0, 0, 0)
                layoutWidth += paddingHorizontal
            }

            position == dataSize - 1 -> {// 最后一个显示为减半padding
                flContainer?.setPadding(spaceColumn, 0, paddingHorizontal, 0)
                layoutWidth += spaceColumn + paddingHorizontal
            }

            else -> {// 列之间间距
                flContainer?.setPadding(spaceColumn, 0, 0, 0)
                layoutWidth += spaceColumn
            }
        }
    }
    // If the url is null or decodes to null, itemWidth stays 0 and this returns 0.
    initConvertView(itemView, item, listener, itemWidth)
    debugLog("layoutWidth = $layoutWidth", "convertModule")
    return layoutWidth
}

fun initConvertView(
    itemView: View,
    item: XThemeModuleBean,
    listener: ModuleListener,
    itemWidth: Int,
) {
    val ivIcon = itemView.findViewById<CommonImageView>(R.id.ivIcon)
    ivIcon.isPriority = true
    val ivTag = itemView.findViewById<ImageView>(R.id.ivTag)
    val vCornerMark = itemView.findViewById<CornerMarkView>(R.id.vCornerMark)
    // The isShow flag lives on the item, so moduleShow fires once per item however often its view
    // is rebound.
    if (!item.isShow) {
        item.isShow = true
        listener.moduleShow(item)
    }
    item.kkAngleContentVo?.let { kkAngleContentVo ->
        vCornerMark?.visibility = View.VISIBLE
        vCornerMark?.setCornerMarkData(kkAngleContentVo)
        // Posted so the corner mark's measured width is available. When itemWidth is 0, the half
        // width is 0 and the mark is always pinned to the parent's end.
        vCornerMark?.post {
            val cornerWidth = vCornerMark.width + 4.dpToPx()
            val halfItemWidth = itemWidth / 2
            debugLog("cornerWidth = $cornerWidth, halfItemWidth = $halfItemWidth", "vCornerMark")
            // Corner mark wider than half the item: pin it to the parent's end instead of the guide
            if (cornerWidth > halfItemWidth) {
                vCornerMark.startToStart(ConstraintLayout.LayoutParams.UNSET)
                vCornerMark.endToEnd(ConstraintLayout.LayoutParams.PARENT_ID)
            } else {
                vCornerMark.startToStart(R.id.guideCornerMark)
                vCornerMark.marginLeft(12.dpToPx())
                vCornerMark.endToEnd(ConstraintLayout.LayoutParams.UNSET)
            }
        }
        vCornerMark?.setSingleClick {
            vCornerMark.clickCornerMark()
        }
    } ?: vCornerMark?.let { it.visibility = View.GONE }
    ivIcon.loadImage(item.imageUrl)
    // The tag view is hidden for a null or blank mask image and shown only when there is one to
    // load.
    if (item.equityMaskImage.isNullOrBlank()) {
        ivTag?.visibility = View.GONE
    } else {
        ivTag?.visibility = View.VISIBLE
        ivTag?.loadImage(item.equityMaskImage)
    }
    itemView.setSingleClick {
        listener.moduleClick(item)
    }
}
