/*
 * Shows a centered, full-width prompt with a title, an optional HTML body, up to two buttons and,
 * when an ad slot id is given, a feed ad loaded into a container below. Callers build it with
 * newInstance, which packs every option into the fragment arguments. initView reads them back into
 * fields, lays out the text and buttons, fires a show event and then calls showAd. A button click
 * reports a tracking event, passes "btnLeft" or "btnRight" to the block and dismisses. The
 * tracking parameters read from the arguments feed every tracking call, including the ad
 * callbacks.
 */
package com.net.camera.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.base.setHtmlText
import com.net.camera.databinding.DialogCommonContainAdBinding
import com.net.camera.util.TrackUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

/**
 * Description 通用弹窗
 */
class CommonContainAdDialog : MBBaseDialogFragment<DialogCommonContainAdBinding, MBBaseViewModel>() {

    /**
     * These fields mirror the argument keys written by newInstance and are assigned only in
     * initView.
     */
    private var title: String? = null
    private var content: String? = null
    private var mBtnLeft: String? = null
    private var mBtnRight: String? = null
    private var dialogCancelable = false
    /**
     * Receives "btnLeft" or "btnRight" from the button handlers; it can be set directly or through
     * setBtnBlock.
     */
    var mBlock: ((String) -> Unit)? = null
    private var mAdTypeId: String? = null
    private var mTrackEventP: TrackEventParams? = null

    companion object {
        fun newInstance(
            title: String? = null,
            content: String? = null,
            btnLeft: String? = null,
            btnRight: String? = null,
            showAdId: String? = null,
            cancelable: Boolean? = false,
            trackParams: TrackEventParams? = null
        ): CommonContainAdDialog {
            return CommonContainAdDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putString("btnLeftText", btnLeft)
                    putString("btnRightText", btnRight)
                    putString("showAdType", showAdId)
                    putParcelable("trackParams", trackParams)
                    // A null cancelable stores no key, so initView's getBoolean falls back to
                    // false, the same as the default.
                    if (cancelable != null) {
                        putBoolean("cancelable", cancelable)
                    }
                }
            }
        }
    }


    override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.CENTER

    override fun getLayoutId() = R.layout.dialog_common_contain_ad

    override fun cancelable(): Boolean {
        return dialogCancelable
    }

    override fun initListener() {
        binding.btnNegative.setSingleClick {
            // The tracking label is the button's current text, which initView set from the
            // argument strings.
            TrackUtil.retentionDialogClickEvent(mTrackEventP?.artType,mTrackEventP?.artDataId,title,mTrackEventP?.artItemId,binding.btnNegative.text.toString())
            mBlock?.invoke("btnLeft")
            dismissAllowingStateLoss()
        }
        binding.btnPositive.setSingleClick {
            TrackUtil.retentionDialogClickEvent(mTrackEventP?.artType,mTrackEventP?.artDataId,title,mTrackEventP?.artItemId,binding.btnPositive.text.toString())
            mBlock?.invoke("btnRight")
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        arguments?.run {
            title = getString("title")
            content = getString("content")
            mBtnLeft = getString("btnLeftText")
            mBtnRight = getString("btnRightText")
            mAdTypeId = getString("showAdType")
            dialogCancelable = getBoolean("cancelable", false)
            mTrackEventP = getParcelable("trackParams")
        }
        // With no button text, or with neither title nor content, there is nothing to act on or
        // show, so the dialog is dismissed.
        if (mBtnLeft.isNullOrEmpty() && mBtnRight.isNullOrEmpty()){
            dismissAllowingStateLoss()
        }
        if (title.isNullOrEmpty() && content.isNullOrEmpty()){
            dismissAllowingStateLoss()
        }
        binding.tvTitle.text = title
        binding.btnNegative.text = mBtnLeft
        binding.btnPositive.text = mBtnRight
        TrackUtil.retentionDialogShow(mTrackEventP?.artType,mTrackEventP?.artDataId,title,mTrackEventP?.artItemId)
        // When only one of title and content is set, that one is rendered as HTML in the title
        // view and the content view is hidden; for example, title null and content "Saved" shows
        // "Saved" in tvTitle. When both are set, the title keeps its plain text and the content is
        // rendered as HTML below it.
        if (content.isNullOrEmpty() || title.isNullOrEmpty()){
            binding.tvContentTips.visibility = View.GONE
            binding.tvTitle.setHtmlText(if (title.isNullOrEmpty()) content else title)
        }else{
            binding.tvContentTips.visibility = View.VISIBLE
            binding.tvContentTips.setHtmlText(content)
        }

        // A button is shown only when its text is non-empty, so passing just one of btnLeft or
        // btnRight gives a single-button dialog.
        if (mBtnLeft.isNullOrEmpty()) {
            binding.btnNegative.visibility = View.GONE
        }else {
            binding.btnNegative.visibility = View.VISIBLE
        }

        if (mBtnRight.isNullOrEmpty()) {
            binding.btnPositive.visibility = View.GONE
        }else {
            binding.btnPositive.visibility = View.VISIBLE
        }
        // Runs last, after the text views are filled, and returns at once when no ad slot id was
        // passed.
        showAd()
    }

    /**
     * 加载信息流广告，获取成功后显示在广告容器中
     */
    private fun showAd() {
        if (mAdTypeId.isNullOrEmpty()) {
            return
        }
        // The host activity is cast to AppCompatActivity, so the dialog must be shown from one, or
        // this throws ClassCastException.
        val xFeedAd = XFeedAd(requireActivity() as AppCompatActivity, 263, 0, null)
        // Clicks and successful shows are tracked with the same article parameters as the buttons,
        // while the track listener logs each request and return under the feed ad label.
        xFeedAd.loadAd(mAdTypeId ?: "", object : IFeedAdLoadListener {
            override fun onAdClosed() {

            }

            override fun onAdClick(adId: String?, codeBits: String?) {
                TrackUtil.adClick(
                    adId, "信息流广告", codeBits,
                    mTrackEventP?.artType,
                    mTrackEventP?.artDataId,
                    title,
                    mTrackEventP?.artItemId
                )
            }

            override fun onFeedAdList(
                feedNativeAds: XFeedNativeAd?,
                customDataMap: Map<String, String>?
            ) {
                // The container is made visible only once an ad arrives; for platform id 1 its
                // height is set to 192dp before handleAd renders into it.
                if (feedNativeAds != null) {
                    binding.adContainer.visibility = View.VISIBLE
                    if (feedNativeAds.adNetworkPlatformId == 1) {
                        binding.adContainer.layoutParams.height = 192.dpToPx()
                    }
                    feedNativeAds.handleAd(binding.adContainer, 0)
                }
            }

            override fun onShow(
                result: Boolean,
                adId: String?,
                codeBits: String?,
                price: String?
            ) {
                // Only a successful show is tracked; a failed one is ignored.
                if (result) {
                    TrackUtil.adShow(
                        adId, "信息流广告", codeBits, price,
                        mTrackEventP?.artType,
                        mTrackEventP?.artDataId,
                        title,
                        mTrackEventP?.artItemId
                    )
                }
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


    /**
     * Returns this so the callback can be chained onto newInstance.
     */
    fun setBtnBlock(block: (String) -> Unit): CommonContainAdDialog {
        this.mBlock = block
        return this
    }

}
