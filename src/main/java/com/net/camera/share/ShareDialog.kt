/*
 * Shows a bottom sheet of share targets and sends text, a web page, an image or a video to the
 * chosen platform through ShareUtil. newInstance packs the payload into fragment arguments.
 * initView fills the list, reads those arguments back into fields, and on an item click dismisses
 * the sheet before dispatching on shareType. Each branch only logs when isNull flags its required
 * field. A caller may set mShareListener to get the image-share callbacks.
 */
package com.net.camera.share

import android.os.Bundle
import android.view.Gravity
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.databinding.DialogShareBinding
import com.net.camera.ext.isNull
import com.net.camera.util.ShareUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xy.xframework.extensions.setSingleClick
import common.util.log.AppLogger

class ShareDialog : MBBaseDialogFragment<DialogShareBinding, MBBaseViewModel>() {
    companion object {
        /**
         * Any argument left out is stored as null, and the type defaults to image.
         */
        fun newInstance(
            shareUrl: String? = null,
            shareType: Int = SHARE_TYPE_IMAGE, shareTitle: String? = null, shareDesc: String? = null
        ): ShareDialog {
            return ShareDialog().apply {
                val args = Bundle()
                args.putString(SHARE_URL, shareUrl)
                args.putInt(SHARE_TYPE, shareType)
                args.putString(SHARE_TITLE, shareTitle)
                args.putString(SHARE_DESC, shareDesc)
                arguments = args
            }
        }

        private const val SHARE_URL = "SHARE_URL"
        private const val SHARE_TYPE = "SHARE_TYPE"
        private const val SHARE_TITLE = "SHARE_TITLE"
        private const val SHARE_DESC = "SHARE_DESC"

        /**
         * Public codes for shareType; any other value makes a click only dismiss the sheet.
         */
        const val SHARE_TYPE_TEXT = 1
        const val SHARE_TYPE_WEB = 2
        const val SHARE_TYPE_IMAGE = 3
        const val SHARE_TYPE_VIDEO = 4
    }

    private var shareUrl: String? = null
    private var shareType = SHARE_TYPE_IMAGE
    private var shareTitle: String? = null
    private var shareDesc: String? = null
    /**
     * Only the image branch uses this listener, so it must be set before the user taps an item.
     */
    var mShareListener: ShareListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun getAnimation(): Int {
        return R.style.popAnimation
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        binding.closeImage.setSingleClick {
            dismissAllowingStateLoss()
        }

        // Only two targets are listed, WeChat friends and WeChat Moments, so item.shareType is
        // always one of these platforms.
        val adapter = ShareAdapter()
        adapter.setList(
            mutableListOf(
                ShareItem(R.drawable.share_weixin, "微信好友", SHARE_MEDIA.WEIXIN),
                ShareItem(R.drawable.share_weixin_circle, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE)
            )
        )
        binding.recyclerView.adapter = adapter

        shareUrl = arguments?.getString(SHARE_URL)
        // getInt yields 0 for a missing key, so the fallback applies only when arguments is null;
        // a missing key gives 0, which matches no branch.
        shareType = arguments?.getInt(SHARE_TYPE) ?: SHARE_TYPE_TEXT
        shareTitle = arguments?.getString(SHARE_TITLE)
        shareDesc = arguments?.getString(SHARE_DESC)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)

            // The sheet closes on every click, including when the branch below only logs.
            dismissAllowingStateLoss()

            when (shareType) {
                // Text shares send shareTitle as the message body; shareDesc is not used here.
                SHARE_TYPE_TEXT -> {
                    if (isNull(shareTitle)) {
                        AppLogger.i("分享文案为空")
                    } else {
                        ShareUtil.shareText(requireActivity(), item.shareType, shareTitle)
                    }
                }
                SHARE_TYPE_WEB -> {
                    if (isNull(shareUrl)) {
                        AppLogger.i("分享网页地址为空")
                    } else {
                        ShareUtil.shareWeb(
                            requireActivity(), item.shareType, shareUrl,
                            shareTitle, shareDesc
                        )
                    }
                }
                SHARE_TYPE_IMAGE -> {
                    if (isNull(shareUrl)) {
                        AppLogger.i("分享图片地址为空")
                    } else {
                        // onStart is reported with the fixed YNOTE platform, not the chosen
                        // item's, before ShareUtil receives the same listener.
                        mShareListener?.onStart(SHARE_MEDIA.YNOTE)
                        ShareUtil.sharePic(requireActivity(), item.shareType, shareUrl, mShareListener)
                    }
                }
                SHARE_TYPE_VIDEO -> {
                    if (isNull(shareUrl)) {
                        AppLogger.i("分享视频地址为空")
                    } else {
                        ShareUtil.shareVideo(
                            requireActivity(), item.shareType, shareUrl,
                            shareTitle, shareDesc
                        )
                    }
                }
            }
        }
    }
}
