/*
 * Binds each backdrop list entry to a row that shows either a feed ad or a backdrop card, based on
 * showAdFlag. Ad rows destroy any earlier ad held by the entry and build a new XFeedAd. They put
 * that ad in the container's tag, and a load result is shown only if the tag still holds the same
 * request when it arrives. Card rows load the cover and label images and warm the detail image
 * cache. Tapping a card calls clickCallBack and then opens the detail route. Stable ids keep ad
 * rows and card rows in separate numeric bands.
 */
package com.net.camera.ui.backdrop.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.net.camera.base.loadImage
import com.net.camera.bean.BackdropListBean
import com.net.camera.bean.ListShowItem
import com.net.camera.databinding.ItemBackdropSourceListBinding
import com.net.camera.ext.isNull
import com.net.camera.ext.navigation
import com.net.camera.ext.setUrlWidth
import com.net.camera.ext.urlCacheAsFile
import com.net.camera.ext.withParams
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.util.TrackUtil
import com.cyvozo.component.base.BaseAdapter
import com.xy.xframework.extensions.setSingleClick

class BackdropSourceListAdapter(
    private val categoryId: String?,
    var trackFrom: String? = "3",
    var clickCallBack: ((ListShowItem) -> Unit)? = null
) : BaseAdapter<BackdropListBean, ItemBackdropSourceListBinding>(R.layout.item_backdrop_source_list) {

    init {
        setHasStableIds(true)
    }

    /**
     * Ad rows get position plus Int.MAX_VALUE/2, so position 3 gives 1073741826. Card rows XOR the
     * hashes of name and artDataId and add Int.MAX_VALUE as a Long, so a XOR of 0 gives
     * 2147483647. The sum is Long arithmetic and cannot overflow. If the lookup throws, for
     * example on an out-of-range position, the id falls back to position plus Int.MAX_VALUE.
     */
    override fun getItemId(position: Int): Long {
        return try {
            val item: BackdropListBean = data[position]
            if (item.showAdFlag == 1) {
                position + Int.MAX_VALUE.div(2).toLong()
            } else {
                item.name.hashCode().xor(item.artDataId.hashCode()).toLong() + Int.MAX_VALUE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            position + Int.MAX_VALUE.toLong()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemBackdropSourceListBinding>, item: BackdropListBean) {
        holder.dataBinding?.run {
            if (item.showAdFlag == 1) {
                clSource.isGone = true
                adContainer.isVisible = true
                // A recycled row may still hold an ad from an earlier bind, so it is destroyed
                // before a new one is made.
                item.feedAd?.destroy()
                // Clearing the tag first means a callback from any older request fails the
                // identity check at the callback below.
                adContainer.tag = null
                // The ad is only built when the context is an AppCompatActivity; otherwise the
                // container is shown empty and no request is made.
                val activity: AppCompatActivity? = context as? AppCompatActivity
                if (activity != null) {
                    item.feedAd = XFeedAd(
                        activity,
                        173,
                        231,
                        null
                    )
                    // The request is captured in a local so the callback can compare it by
                    // identity against the container's current tag.
                    val requestAd = item.feedAd
                    adContainer.tag = requestAd
                    // The ad slot comes from the stored ad config; a missing value is passed as an
                    // empty string.
                    item.feedAd?.loadAd(
                        DataStoreManager.adConfig.feedBackDropList ?: "",
                        object : IFeedAdLoadListener {
                            override fun onFeedAdList(feedAd: XFeedNativeAd?, list: Map<String, String>?) {
                                // If the row was rebound while loading, its tag no longer matches
                                // and the late ad is dropped. handleAd gets the holder's layout
                                // position at callback time, not at bind time.
                                if (feedAd != null && adContainer.tag === requestAd) {
                                    feedAd.handleAd(adContainer, holder.layoutPosition)
                                }
                            }

                            override fun onAdClosed() {
                            }

                            override fun onAdClick(adId: String?, codeBits: String?) {
                                TrackUtil.adClick(adId, "信息流广告", codeBits)
                            }

                            override fun onShow(result: Boolean, adId: String?, channel: String?, price: String?) {
                                // Only successful shows are tracked.
                                if (result) {
                                    TrackUtil.adShow(adId, "信息流广告", channel, price)
                                }
                            }

                        },
                        object : ITrackListener {
                            override fun adRequest(source: String) {
                                TrackUtil.adRequest(source, "信息流广告")
                            }

                            override fun adReturn(source: String, adCode: String?) {
                                TrackUtil.adReturn(source, "信息流广告")
                            }
                        }
                    )
                }
            } else {
                clSource.isVisible = true
                adContainer.isGone = true
                // Clearing the tag invalidates any ad still loading for this view, since the view
                // now shows a card.
                adContainer.tag = null
                // The tag icon is hidden when adFlag is 1 or the user is a VIP member; otherwise
                // it shows only when feeFlag is 1.
                if (item.adFlag == 1) {
                    ivTag.isGone = true
                } else if (UserManager.isVipMember()) {
                    ivTag.isGone = true
                } else {
                    ivTag.isVisible = item.feeFlag == 1
                }

                ivCoverImg.loadImage(item.coverImgUrl)
                //预加载详情图
                item.detailImgUrl?.urlCacheAsFile()

                // The label view is hidden when there is no label image, so a recycled row does
                // not keep an old label.
                if (item.labelImage.isNull()) {
                    ivLabel.isGone = true
                } else {
                    ivLabel.isVisible = true
                    ivLabel.setUrlWidth(item.labelImage)
                    ivLabel.loadImage(item.labelImage)
                }
                tvTitle.text = item.name
                // The callback runs on every tap, even when the entry has no id and no navigation
                // follows.
                clSource.setSingleClick {
                    clickCallBack?.invoke(item)
                    // Navigation happens only when isEmptyId() returns exactly false, so the
                    // detail screen is never opened without an id.
                    if (item.isEmptyId() == false) {
                        ("/app/BackdropSourceDetailActivity".withParams("mBackdropDataId", item.artDataId)
                            .withParams(
                                "mBackdropTabCategoryId",
                                categoryId
                            ).withParams(
                                "mBackdropCoverImage",
                                item.detailImgUrl ?: item.coverImgUrl //优先使用详情图，如果没有就拿封面展示
                            ).withParams(
                                "mBackdropBackgroundImage",
                                item.bgImgTemplateBehind
                            ).withParams(
                                "mBackdropForGroundImage",
                                item.bgImgTemplateFront
                            ).withParams(
                                "mBackdropImageName",
                                item.name
                            ).withParams(
                                "trackFrom", trackFrom
                            )).navigation()
                    }
                }
            }
        }
    }
}
