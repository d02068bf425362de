/*
 * Binds feed-ad list items. Each bind destroys any ad already held by the item, then creates a new
 * XFeedAd sized from the screen width and loads it for adType. The load callback stores the
 * returned native ad on the item. It renders the ad into the container only if the holder still
 * shows that item. Click, show and request events are forwarded to TrackUtil.
 */
package com.net.camera.ui.mine

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.api.UIUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.net.camera.base.BaseBindingItemBinder
import com.net.camera.bean.FeedAdBean
import com.net.camera.databinding.MineItemAdBinding
import com.net.camera.util.TrackUtil

class MineAdItemBinder(var adType: String, var activity: AppCompatActivity) :
    BaseBindingItemBinder<FeedAdBean, MineItemAdBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.mine_item_ad
    }

    override fun convert(holder: BaseDataBindingHolder<MineItemAdBinding>, item: FeedAdBean) {
        val dataBinding = holder.dataBinding ?: return
        // The holder may be rebinding the same item, so the old ad is released before it is
        // replaced.
        item.feedAd?.destroy()
        // Width is the screen width in dp minus 24, so a 360 dp screen gives 336.
        var width: Int = UIUtils.getScreenWidthDp(context).toInt() - 24
        var height = 0
        item.feedAd = XFeedAd(activity, width, height)
        // The tag marks which item this container currently belongs to, so the asynchronous
        // callback can tell whether the view was recycled.
        dataBinding.adContainer.tag = item
        item.feedAd?.loadAd(
            adType,
            object : IFeedAdLoadListener {
                override fun onFeedAdList(
                    feedNativeAd: XFeedNativeAd?,
                    customDataMap: Map<String, String>?
                ) {
                    if (feedNativeAd != null) {
                        // The ad is kept on the item even when it is not rendered now.
                        item.data = feedNativeAd
                        // The ad is rendered only if the holder is still bound to this item.
                        if (dataBinding.adContainer.tag === item &&
                            holder.adapterPosition != RecyclerView.NO_POSITION
                        ) {
                            // The current adapter position is read at render time, not the
                            // position from when binding started.
                            item.data?.handleAd(dataBinding.adContainer,holder.adapterPosition)
                        }
                    }
                }

                override fun onAdClosed() {
                }

                override fun onAdClick(adId: String?, codeBits: String?) {
                    TrackUtil.adClick(adId, "信息流广告", codeBits)
                }

                override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?) {
                    // Impressions are tracked only for a successful show; failed shows are
                    // ignored.
                    if (result) {
                        TrackUtil.adShow(adId, "信息流广告", codeBits, price)
                    }
                }
            },
            object : ITrackListener {
                override fun adRequest(adId: String) {
                    // Each ad request is reported under the feed-ad label.
                    TrackUtil.adRequest(adId, "信息流广告")
                }

                override fun adReturn(adId: String, adCode: String?) {
                    TrackUtil.adRequest(adId, "信息流广告")
                }
            }
        )
    }
}
