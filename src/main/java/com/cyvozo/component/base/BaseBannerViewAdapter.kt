/*
 * Shows ready-made views as banner pages by moving each ItemViewBean's itemView into the page's
 * FrameLayout, stretched to fill it.
 */
package com.cyvozo.component.base

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrotia.xtheme.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BaseBannerViewAdapter : BaseBannerAdapter<ItemViewBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.xtheme_component_banner_view
    }

    override fun bindData(holder: BaseViewHolder<ItemViewBean>?, item: ItemViewBean?, position: Int, pageSize: Int) {
        val flContainer = holder?.itemView?.findViewById<FrameLayout>(R.id.flContainer)
        // Recycled pages still hold the last view, so it is cleared first.
        flContainer?.removeAllViews()

        val subItemView = item?.itemView
        // A view can have only one parent, so it is detached from any earlier container first;
        // without a view the page stays empty.
        if (subItemView != null) {
            (subItemView.parent as? ViewGroup)?.removeView(subItemView)
            flContainer?.addView(subItemView , ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
