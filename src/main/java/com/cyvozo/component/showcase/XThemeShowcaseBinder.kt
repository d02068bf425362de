/*
 * Builds the showcase item views from two item lists, either as banner pages that each stack one
 * row from each list, or as a horizontal scroll area with one unwrapped row per list. Both paths
 * inflate the same item layout and get each item's width from convertModuleView. Rows are then
 * laid out by summing those widths. addBannerItemView passes its pages to the BannerViewPager.
 * initScrollItemView fills the given container through addScrollItemView and shows the scroll bar
 * only when the wider row is wider than the screen plus spaceColumn.
 */
package com.cyvozo.component.showcase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.base.BaseBannerViewAdapter
import com.cyvozo.component.base.ItemViewBean
import com.cyvozo.component.view.HorizontalScrollBar
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutHeight
import com.cyvozo.ext.layoutWidth
import com.cyvozo.ext.paddingTop
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

/**
 * Splits the two item lists into banner pages, each page holding two rows that fit the screen width.
 */
fun addBannerItemView(
    mLifecycleOwner: LifecycleOwner,
    context: Context,
    list1: MutableList<XThemeModuleBean>?,
    list2: MutableList<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRow: Int = dpToPx(9),
    spaceColumn: Int = dpToPx(9),
    paddingHorizontal: Int = dpToPx(10),
    bannerView: BannerViewPager<ItemViewBean>,
    bannerIndicator: IndicatorView
) {
    val len1 = list1?.size ?: 0
    val len2 = list2?.size ?: 0
    val screenWidth = getScreenWidth(context)
    debugLog("screenWidth=$screenWidth", "addBannerItemView")
    // containerHeight sets the height of every page and of the banner. It is only increased while
    // the first page is built, using the first item of each list, so all pages share one height.
    var containerHeight = 0

    var itemIndex1 = 0
    var itemIndex2 = 0
    // When a second list is present, spaceColumn is added to the height once.
    if (len2 > 0) {
        containerHeight += spaceColumn
    }

    val itemViewList = mutableListOf<ItemViewBean>()

    // Each pass builds one page. Every row that still has items takes at least one, so the indices
    // always advance and the loop ends. When both lists are empty, no page is built.
    while (itemIndex1 < len1 || itemIndex2 < len2) {
        val parentLayout1 = LinearLayoutCompat(context).apply {
            clipChildren = false
            clipToPadding = false
            orientation = LinearLayoutCompat.HORIZONTAL
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val parentLayout2 = LinearLayoutCompat(context).apply {
            clipChildren = false
            clipToPadding = false
            orientation = LinearLayoutCompat.HORIZONTAL
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The second row is pushed down by spaceRow only when both lists have items, so a lone row
        // sits at the top.
        if (len1 > 0 && len2 > 0) {
            paddingTop(parentLayout2, spaceRow)
        } else {
            paddingTop(parentLayout2, 0)
        }

        var totalWidth1 = 0
        val itemViewBean = ItemViewBean()
        while (itemIndex1 < len1) {
            val item =
                list1?.get(itemIndex1)
            if (itemIndex1 == 0) { //上一行高度
                val arr = decodeArray(item?.imageUrl)
                // A size that fails this check returns from the whole function before the banner
                // is configured, so no pages reach it.
                if (arr[0] == -1 || arr[1] == -1 || arr[0] == 0) {
                    return
                }
                // For example, a decoded height of 150 on a 1080 px screen adds 150 * 1080 / 3 /
                // 375 = 144 to the height.
                containerHeight += (arr[1] * getScreenWidth(context) / 3f / 375).toInt()
            }
            val itemView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.xtheme_component_showcase_item,
                        null,
                        false
                    )
            val itemWidth =
                convertModuleView(
                    itemView,
                    itemIndex1,
                    item!!,
                    len1,
                    listener,
                    spaceColumn,
                    paddingHorizontal
                )
            debugLog("totalItemWidth1=${totalWidth1}, itemWidth1 = $itemWidth,itemIndex1 = $itemIndex1","addBannerItemView")
            // With a screen width of 1080 and item widths of 400, the running total goes 400, then
            // 800, then 1200 > 1080, which breaks, so the row holds two items. A single item wider
            // than the screen is still added, because totalWidth1 is 0 at that point.
            val newTotalWidth = totalWidth1 + itemWidth
            // An item that would push a non-empty row past the screen width is not added. Its inflated
            // view is discarded and a fresh one is inflated on the next page.
            if (newTotalWidth > screenWidth && totalWidth1 > 0) {
                break
            } else {
                parentLayout1.addView(itemView)
                itemIndex1++
                itemViewBean.list1.add(item)
                totalWidth1 = newTotalWidth
            }
        }
        debugLog("addView1 totalItemWidth1=${totalWidth1}, itemIndex1 = $itemIndex1","addBannerItemView")

        var totalWidth2 = 0
        while (itemIndex2 < len2) {
            val item =
                list2?.get(itemIndex2)
            // This runs the same size check and height step as the first row, once, for the first
            // item of the second list.
            if (itemIndex2 == 0) {
                val arr = decodeArray(item?.imageUrl)
                if (arr[0] == -1 || arr[1] == -1 || arr[0] == 0) {
                    return
                }
                //计算下一行高度
                containerHeight += (arr[1] * getScreenWidth(context) / 3f / 375).toInt()
            }
            val itemView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.xtheme_component_showcase_item,
                        null,
                        false
                    )
            val itemWidth =
                convertModuleView(
                    itemView,
                    itemIndex2,
                    item!!,
                    len2,
                    listener,
                    spaceColumn,
                    paddingHorizontal
                )
            debugLog("totalItemWidth2=${totalWidth2}, itemWidth2 = $itemWidth,itemIndex2 = $itemIndex2","addBannerItemView")
            val newTotalWidth = totalWidth2 + itemWidth
            // This applies the same fit rule as the first row, against the same screen width.
            if (newTotalWidth > screenWidth && totalWidth2 > 0) {
                break
            } else {
                parentLayout2.addView(itemView)
                itemIndex2++
                itemViewBean.list2.add(item)
                totalWidth2 = newTotalWidth
            }
        }
        debugLog("addView2 totalItemWidth2=${totalWidth2}, itemIndex2 = $itemIndex2","addBannerItemView")
        // The page fills the banner width and takes containerHeight as it stands after the first
        // page's rows, which is already its final value.
        val container = LinearLayoutCompat(context).apply {
            clipChildren = false
            clipToPadding = false
            orientation = LinearLayoutCompat.VERTICAL
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                containerHeight
            )
        }
        container.addView(parentLayout1)
        container.addView(parentLayout2)

        // itemViewBean pairs the page view with the items placed on it: list1 items go in the top
        // row and list2 items in the bottom row.
        itemViewBean.itemView = container
        itemViewList.add(itemViewBean)
    }
    debugLog("bannerHeight = $containerHeight, itemViewList=${itemViewList.size}","addBannerItemView")

    // Looping is on while auto play is off, so pages change only by swiping. The banner's own
    // height is set to the same containerHeight as each page.
    bannerView?.let {
        it.setCanLoop(true)
        layoutHeight(it, containerHeight)
        debugLog("bannerHeight=$containerHeight", "addBannerItemView")
        it.setAutoPlay(false)
        it.setInterval(0)
        it.setCanShowIndicator(false)
        it.setPageStyle(0)
        it.setRevealWidth(0)
        it.setPageMargin(0)
        it.setIndicatorView(bannerIndicator)
        it.setIndicatorStyle(0)
        it.setIndicatorSliderGap(dpToPx(4))
        it.setIndicatorSliderWidth(dpToPx(2))
        it.setLifecycleRegistry(mLifecycleOwner.lifecycle)
        // The indicator shows only when there is more than one page. The same visibility is
        // applied to both the banner setting and the indicator view.
        val indicatorVisibility = if (itemViewList.size > 1) View.VISIBLE else View.GONE
        it.setIndicatorVisibility(indicatorVisibility)
        bannerIndicator.visibility = indicatorVisibility
        it.setAdapter(BaseBannerViewAdapter())
        // create receives every page built above, in order.
        it.create(itemViewList)
    }
}

// Builds one horizontal row of items and hands its total width and view to block
fun addScrollItemView(
    context: Context,
    list: MutableList<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceColumn: Int = dpToPx(9),
    paddingHorizontal: Int = dpToPx(10),
    block: (maxWidth: Int, view: LinearLayoutCompat) -> Unit
) {
    // next holds all of the list's items in one row with no wrapping, unlike the banner rows.
    val next = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
    }
    var totalWidth = 0
    // A null list adds nothing. block still runs afterwards, with a width of 0 and an empty row.
    list?.forEachIndexed { index, item ->
        val itemView =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.xtheme_component_showcase_item,
                    null,
                    false
                )

        val itemWidth =
            convertModuleView(itemView, index, item, list.size, listener, spaceColumn, paddingHorizontal)
        totalWidth += itemWidth
        debugLog("itemWidth = $itemWidth", "addScrollItemView")
        // Each item view is fixed to its computed width, and the row's width is the sum of these.
        // This lets the row extend past the screen inside the scroll view.
        layoutWidth(itemView, itemWidth)
        next.addView(itemView)
    }

    debugLog("totalWidth = $totalWidth", "addScrollItemView")
    layoutWidth(next, totalWidth)
    block(totalWidth, next)
}

/**
 * Rebuilds scrollContainer with one row from each list and decides whether the horizontal scroll
 * bar is shown.
 */
fun initScrollItemView(
    context: Context,
    list1: MutableList<XThemeModuleBean>?,
    list2: MutableList<XThemeModuleBean>?,
    listener: ModuleListener,
    spaceRow: Int = dpToPx(9),
    spaceColumn: Int = dpToPx(9),
    paddingHorizontal: Int = dpToPx(10),
    scrollContainer: LinearLayoutCompat,
    horizonScrollView: HorizontalScrollView,
    horizonScrollBar: HorizontalScrollBar
) {
    var scrollWidth1 = 0
    var scrollWidth2 = 0
    // Clearing first lets this run again on new data without stacking the old rows.
    scrollContainer.removeAllViews()
    addScrollItemView(context, list1, listener, spaceColumn, paddingHorizontal) { maxWidth, view ->
        scrollWidth1 = maxWidth
        scrollContainer.addView(view)
    }
    addScrollItemView(context, list2, listener, spaceColumn, paddingHorizontal) { maxWidth, view ->
        if (scrollContainer.childCount > 0 && maxWidth > 0) {
            paddingTop(view, spaceRow)
        } else{
            paddingTop(view, 0)
        }
        scrollWidth2 = maxWidth
        scrollContainer.addView(view)
    }
    // With a screen width of 1080 and spaceColumn 27, rows of 1200 and 900 give 1200 > 1107. The
    // bar is then shown and attached to the scroll view.
    val screenWidth = getScreenWidth(context)+spaceColumn
    val scrollWidth = scrollWidth1.coerceAtLeast(scrollWidth2)
    debugLog("scrollWidth = $scrollWidth,scrollWidth1 = $scrollWidth1, scrollWidth2=$scrollWidth2, screenWidth=$screenWidth","initScrollItemView")
    if (scrollWidth > screenWidth) {
        horizonScrollBar.visibility = View.VISIBLE
        horizonScrollBar.attachScrollView(horizonScrollView)
    } else {
        horizonScrollBar.visibility = View.GONE
    }
}
