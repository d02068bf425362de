package com.net.camera.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/**
 * Shares text, a web page, a picture or a video to a WeChat friend ([SHARE_MEDIA.WEIXIN]) or the
 * moments ([SHARE_MEDIA.WEIXIN_CIRCLE]) through the WeChat SDK. The listener hears onResult once
 * WeChat took the message, or onError (no WeChat, a picture that can't be read, a refused request).
 */
object ShareUtil {

    fun shareText(activity: Activity, platform: SHARE_MEDIA, text: String?, listener: UMShareListener? = null) {
        send(platform, WXMediaMessage(WXTextObject(text)).apply { description = text }, listener)
    }

    fun shareWeb(
        activity: Activity, platform: SHARE_MEDIA, url: String?, title: String?, desc: String?,
        image: String? = null, listener: UMShareListener? = null
    ) {
        load(image) { bytes ->
            send(platform, WXMediaMessage(WXWebpageObject(url)).apply {
                this.title = title
                description = desc
                bytes?.let { thumbData = thumb(it) }
            }, listener)
        }
    }

    /** [path] is a local file or an http(s) URL. */
    fun sharePic(activity: Activity, platform: SHARE_MEDIA, path: String?, listener: UMShareListener? = null) {
        load(path) { bytes ->
            if (bytes == null) {
                listener?.onError(platform, IllegalArgumentException("图片读取失败：$path"))
            } else {
                send(platform, WXMediaMessage(WXImageObject(bytes)).apply { thumbData = thumb(bytes) }, listener)
            }
        }
    }

    fun shareVideo(
        activity: Activity, platform: SHARE_MEDIA, url: String?, title: String?, desc: String?,
        listener: UMShareListener? = null
    ) {
        send(platform, WXMediaMessage(WXVideoObject().apply { videoUrl = url }).apply {
            this.title = title
            description = desc
        }, listener)
    }

    private fun send(platform: SHARE_MEDIA, message: WXMediaMessage, listener: UMShareListener?) {
        if (!WechatUtil.iWxApi.isWXAppInstalled) {
            listener?.onError(platform, IllegalStateException("您还未安装微信客户端！"))
            return
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            scene = if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) SendMessageToWX.Req.WXSceneTimeline
            else SendMessageToWX.Req.WXSceneSession
        }
        if (WechatUtil.iWxApi.sendReq(req)) listener?.onResult(platform)
        else listener?.onError(platform, IllegalStateException("微信分享失败"))
    }

    /** Reads the bytes of a file or URL off the main thread; null for none or on failure. */
    private fun load(path: String?, block: (ByteArray?) -> Unit) {
        if (path.isNullOrBlank()) return block(null)
        GlobalScope.launch(Dispatchers.IO) {
            val bytes = runCatching {
                if (path.startsWith("http")) URL(path).readBytes() else File(path).readBytes()
            }.getOrNull()
            withContext(Dispatchers.Main) { block(bytes) }
        }
    }

    /** A thumbnail of at most 150 px a side, as WeChat wants it (under 32 KB). */
    private fun thumb(bytes: ByteArray): ByteArray? {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val scale = 150f / maxOf(bitmap.width, bitmap.height, 150)
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        return ByteArrayOutputStream().also { small.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
    }
}
