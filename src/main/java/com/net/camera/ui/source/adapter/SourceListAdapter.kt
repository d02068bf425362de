/*
 * Binds SourceBean rows into data-bound item views, showing each row either as a feed ad or as a
 * content card. Ad rows (showAdFlag == 1) hide the card, destroy any ad the bean already holds and
 * start a new ad load. The result of that load is placed only if the container's tag still points
 * at the same request. Content rows load their images, set the badge from adFlag and VIP status,
 * and on click open the detail route and then call clickCallBack. getItemId puts ad rows and
 * content rows in separate id ranges so their stable ids stay apart.
 */
package com.net.camera.ui.source.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.net.camera.base.loadImage
import com.net.camera.bean.ListShowItem
import com.net.camera.bean.SourceBean
import com.net.camera.databinding.ItemListSourceBinding
import com.net.camera.ext.isNull
import com.net.camera.ext.navigation
import com.net.camera.ext.setUrlWidth
import com.net.camera.ext.urlCacheAsFile
import com.net.camera.ext.withParams
import com.net.camera.manager.UserManager
import com.net.camera.util.TrackUtil
import com.cyvozo.component.base.BaseAdapter
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick

/**
 * trackFrom is passed as a route parameter when a card is clicked, and adId is the ad slot
 * requested for every ad row.
 */
class SourceListAdapter(
    var trackFrom: String? = "3",
    var adId: String,
    var clickCallBack: ((ListShowItem) -> Unit)? = null
) : BaseAdapter<SourceBean, ItemListSourceBinding>(R.layout.item_list_source) {

    init {
        setHasStableIds(true)//设置了列表进过数据改变后（比如重新设置列表数据或者在某个位置插入一条数据），item参与动画
    }

    /**
     * Ad rows use position + Int.MAX_VALUE / 2, so position 3 gives 1073741826. Content rows use
     * name hash xor id hash plus Int.MAX_VALUE, so a xor of 5 gives 2147483652. Any exception
     * falls through to position + Int.MAX_VALUE.
     */
    override fun getItemId(position: Int): Long {
        try {
            val currentBean = data[position] as SourceBean
            return if (currentBean.showAdFlag == 1)
            //返回稳定Id
                position.toLong() + (Int.MAX_VALUE / 2)
            else
                return (currentBean.name.hashCode() xor currentBean.id.hashCode()).toLong() + Int.MAX_VALUE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return position.toLong() + Int.MAX_VALUE
    }

    override fun convert(holder: BaseDataBindingHolder<ItemListSourceBinding>, item: SourceBean) {
        holder.dataBinding?.apply {
            if (item.showAdFlag == 1) {
                clSource.visibility = View.GONE
                adContainer.visibility = View.VISIBLE
                // The bean keeps its ad across rebinds, so the old ad is destroyed before a new
                // request replaces it.
                item.feedAd?.destroy()
                // The tag is cleared first so that, when the context is not an AppCompatActivity,
                // no earlier request still matches it.
                adContainer.tag = null

                val activity = context as? AppCompatActivity
                activity?.let {
                    item.feedAd =
                        XFeedAd(activity = it, 170, 272, null)
                    val requestAd = item.feedAd
                    // The tag marks which request owns this container, and rebinding the holder
                    // replaces or clears it.
                    adContainer.tag = requestAd
                    item.feedAd?.loadAd(adId, object : IFeedAdLoadListener {
                        override fun onFeedAdList(
                            feedNativeAds: XFeedNativeAd?,
                            customDataMap: Map<String, String>?,
                        ) {
                            // This identity check drops a result that arrives after the holder was
                            // rebound to another row.
                            if (adContainer.tag === requestAd) {
                                feedNativeAds?.handleAd(adContainer, position = holder.layoutPosition)
                            }
                        }

                        override fun onShow(
                            result: Boolean,
                            adId: String?,
                            adCode: String?,
                            aecpm: String?,
                        ) {
                            if (result) TrackUtil.adShow(adId, "信息流广告", adCode, aecpm)
                        }

                        override fun onAdClick(adId: String?, adCode: String?) {
                            TrackUtil.adClick(adId, "信息流广告", adCode)
                        }

                        override fun onAdClosed() {
                        }
                    }, object : ITrackListener {
                        override fun adRequest(adId: String) {
                            TrackUtil.adRequest(adId, "信息流广告")
                        }

                        override fun adReturn(adId: String, adCode: String?) {
                            TrackUtil.adReturn(adId, "信息流广告")
                        }
                    })
                }
            } else {
                // Effect Layout
                clSource.visibility = View.VISIBLE
                adContainer.visibility = View.GONE
                // Clearing the tag here stops a pending ad callback from filling a container that
                // now shows a content card.
                adContainer.tag = null
                // The badge is hidden when adFlag is 1 or the user is a VIP member, and shown
                // otherwise.
                if (item.adFlag==1){
                    ivTag.visibility=View.GONE
                } else if (UserManager.isVipMember()) {
                    ivTag.visibility = View.GONE
                } else {
                    ivTag.visibility = View.VISIBLE
                }

                // This value is used only in the debug log below, and the cover image is loaded
                // separately.
                val imageUrl = item.coverVideoUrl ?: item.coverImgUrl
                debugLog("${item.name} convert layoutPosition = ${holder.layoutPosition}, url=${imageUrl} ",SourceListAdapter::class.java.simpleName)
                ivStaticImg.loadImage(item.coverStaticImgUrl)
                // 加载预览图（如果是视频就是视频，如果不是就是原图）
                (item.coverVideoUrl ?: item.coverImgUrl).apply {
                    ivCoverImg.loadImage(this)
                }
                item.coverImgUrl?.urlCacheAsFile()
                tvTitle.text = item.name
                // The label is hidden when isNull holds for labelImage; otherwise its width is set
                // from the URL before the image loads.
                if (item.labelImage.isNull()) {
                    ivLabel.visibility = View.GONE
                } else {
                    ivLabel.visibility = View.VISIBLE
                    ivLabel.setUrlWidth(item.labelImage)
                    ivLabel.loadImage(item.labelImage)
                }

                // Navigation happens only for a non-empty id, but clickCallBack runs on every
                // click.
                clSource.setSingleClick {
                    //跳转详情页
                    if (!item.isEmptyId()) {
                        "/app/SourceDetailActivity"
                            .withParams("sourceId", item.id).withParams(
                                "sourceCoverImage",
                                item.coverImgUrl
                            ).withParams("trackFrom", trackFrom)
                            .navigation()
                    }
                    clickCallBack?.invoke(item)
                }
            }
        }
    }
}
