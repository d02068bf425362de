package com.net.camera.share

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Holds one share target: icon resource, label and the platform to share to.
 */
class ShareItem(var resId:Int=0,var title:String="名称",var shareType: SHARE_MEDIA=SHARE_MEDIA.WEIXIN)
