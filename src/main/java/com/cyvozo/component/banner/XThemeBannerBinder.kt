/*
 * Binds a banner module item by deriving padding and corner radius from the module's layout code
 * and style. It sizes the pager so the first image keeps its aspect ratio, then configures a
 * looping BannerViewPager with its page style and indicator. Pages are drawn by
 * XThemeBannerAdapter, which is built fresh on each bind. Autoplay waits for a delay timer whose
 * Job lives in the banner's tag, so a rebind cancels the earlier timer. The image list is handed
 * to the pager last, after the lifecycle, adapter and timer are set.
 */
package com.cyvozo.component.banner

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeComponentBannerBinderBinding
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.base.BaseBindingItemBinder
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutHeight
import com.cyvozo.ext.loadBgDrawable
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.util.TimeUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.zhpan.bannerview.BannerViewPager
import d.h.a.o
import kotlinx.coroutines.Job

open class XThemeBannerBinder<T : XThemeBannerModuleBean>(
    var lifecycleOwner: LifecycleOwner,
    var listener: ModuleListener
) : BaseBindingItemBinder<T, XthemeComponentBannerBinderBinding>() {

    override fun getLayoutId() = R.layout.xtheme_component_banner_binder

    override fun convert(
        holder: BaseDataBindingHolder<XthemeComponentBannerBinderBinding>,
        data: T
    ) {
        // Style values are in dp and are converted here; the defaults are 6dp top and 4dp bottom
        // when the module has no item style.
        val paddingTop = (data.moduleItemStyleVo?.paddingTop ?: 6).dpToPx()
        val paddingBottom = (data.moduleItemStyleVo?.paddingBottom ?: 4).dpToPx()
        val paddingLeft: Int
        val paddingRight: Int
        var radius: Int
        // The defaults are as follows: bannerNotFull uses 10dp sides and a 10dp radius,
        // bannerGallery uses 0dp sides and a 6dp radius, and any other code uses 0dp sides and
        // radius 0. Explicit style values override each of these.
        if (data.layoutCode == "bannerNotFull") {//左右两边都有一点空间不填满
            paddingLeft = (data.moduleItemStyleVo?.paddingLeft ?: 10).dpToPx()
            paddingRight = (data.moduleItemStyleVo?.paddingRight ?: 10).dpToPx()
            radius = (data.moduleItemStyleVo?.bannerRadius ?: 10).dpToPx()
        } else {//填满
            paddingLeft = (data.moduleItemStyleVo?.paddingLeft ?: 0).dpToPx()
            paddingRight = (data.moduleItemStyleVo?.paddingRight ?: 0).dpToPx()
            if (data.layoutCode == "bannerGallery") {
                radius = (data.moduleItemStyleVo?.bannerRadius ?: 6).dpToPx()
            } else {
                radius = (data.moduleItemStyleVo?.bannerRadius ?: 0).dpToPx()
            }
        }
        holder.dataBinding?.clRoot?.let {
            it.setPadding(
                paddingLeft, paddingTop,
                paddingRight, paddingBottom
            )

            //设置背景
            it.loadBgDrawable(data.moduleItemStyleVo?.bgUrl)
        }
        holder.dataBinding?.banner?.let {

            //设置圆角
            it.setRoundCorner(radius)

            if (radius == 0) {
                it.setRoundCorner(-1)
            } else {
                it.setRoundCorner(radius)
            }
        }

        //设置图片的高度
        //防止变形，高度 = 图片原始高度 * banner宽度 / 图片原始宽度
        val delay = data.appResourceImageVoList?.firstOrNull()?.delayTime ?: 0
        // Only the first image's delay, interval and URL apply to the whole module; the interval
        // defaults to 6 seconds.
        val interval = data.appResourceImageVoList?.firstOrNull()?.intervalTime ?: 6
        val imageUrl = data.appResourceImageVoList?.firstOrNull()?.imageUrl
        // For example, a 1080px screen at 3x density with 10dp sides gives 1080 - 30 - 30 =
        // 1020px.
        var newWidth = context.screenWidth() - paddingLeft - paddingRight
        //画廊的左右够一点
        val marginParent = 6.dpToPx()
        val marginCenter = 35.dpToPx()
        if (data.layoutCode == "bannerGallery") {
            // The gallery layout subtracts (6dp + 35dp) × 2 = 82dp, covering the reveal width and
            // page margin on both sides.
            newWidth -= (marginParent + marginCenter) * 2
        }
        if (imageUrl != null) {
            val sizeArray = imageUrl.decodeArray()
            // A -1 in either entry of the decoded size means no size was configured, so the pager
            // keeps its layout height.
            if (sizeArray[0] == -1 || sizeArray[1] == -1) {
                o.i("banner：图片地址未配置宽高")
            } else {
            // This uses integer arithmetic: a 750×300 image in a 1020px wide banner gives 1020 ×
            // 300 / 750 = 408px.
            val newHeight = newWidth * sizeArray[1] / sizeArray[0]
            debugLog(
                "bannerWidth = $newWidth, bannerHeight = $newHeight",
                "XThemeBannerBinder"
            )
            holder.dataBinding?.banner?.layoutHeight(newHeight)
            }
        }

        //Banner
        val banner = holder.getView<BannerViewPager<XThemeModuleBean>>(R.id.banner)
        // Autoplay and interval stay off here, so paging starts only when the delay timer below
        // finishes.
        banner.setCanLoop(true)
        banner.setAutoPlay(false)
        banner.setInterval(0)
        if (data.layoutCode == "bannerGallery") {
            //画廊系列
            banner.setPageStyle(8)
            banner.setRevealWidth(marginParent)
            banner.setPageMargin(marginCenter)
        } else {
            banner.setPageStyle(0)
            banner.setRevealWidth(0)
            banner.setPageMargin(0)
            // Pages outside the gallery layout get radius 0 in the adapter, leaving any rounding
            // to the corner set on the pager above.
            radius = 0
        }

        //indicator的属性
        if ((data.appResourceImageVoList?.size ?: 0) > 1
            && data.layoutCode != "bannerGallery"
        ) {
            // The indicator shows only when there is more than one image and the layout is not a
            // gallery.
            banner.setIndicatorVisibility(View.VISIBLE)
        } else {
            banner.setIndicatorVisibility(View.GONE)
        }
        banner.setIndicatorSliderGap(5.dpToPx())
        banner.setIndicatorMargin(0, 0, 0, 8.dpToPx())
        banner.setIndicatorHeight(2.dpToPx())
        banner.setIndicatorSliderWidth(2.dpToPx())
        banner.setIndicatorSliderRadius(2.dpToPx())
        banner.setIndicatorStyle(4)

        banner.setLifecycleRegistry(lifecycleOwner.lifecycle)
        // A new adapter is created on each bind so that it carries this module's radius and
        // listener.
        banner.setAdapter(XThemeBannerAdapter(lifecycleOwner, listener, radius))

        //启动定时器
        val job = (banner.tag as? Job)
        // Cancelling the previous bind's Job stops an older delay timer from starting autoplay
        // with a stale interval.
        job?.cancel()
        // On finish, the interval in seconds is converted to milliseconds; for example, the
        // default 6 becomes 6000 ms.
        banner.tag = TimeUtil.countDown(
            delay.toLong(),
            finish = {
                //开始自动轮播
                banner.setAutoPlay(true)
                banner.startLoop()
                banner.setInterval(interval * 1000)
            },
            scope = lifecycleOwner.lifecycleScope
        )

        //设置数据
        banner.create(data.appResourceImageVoList)
    }

}
