/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the launching intent to the shared
 * WechatUtil.iWxApi, which then calls onReq or onResp on this activity. Every branch of onResp's
 * errCode check closes the activity. A successful response whose transaction is "login" is first
 * cast to SendAuth.Resp, and its auth code is posted on the "wechatCode" LiveEventBus channel for
 * any listener.
 */
package com.zalrotia.artcamera.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.util.WechatUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import common.util.log.AppLogger

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        WechatUtil.iWxApi.handleIntent(intent, this)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the new one instead of the
        // intent that first created the activity.
        setIntent(intent)
        WechatUtil.iWxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(baseResp: BaseReq) {
    }
    //在回调方法中,拿到返回的 code 参数为后面的流程做好准备
    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> { //用户拒绝授权
                AppLogger.i("请同意使用微信登录")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> { //用户取消
                AppLogger.i("微信登录失败")
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> { //用户同意
                // Only responses tagged "login" are treated as auth results, and the SendAuth.Resp
                // cast on the next line relies on that tag; other successful responses just close.
                if (baseResp.transaction == "login") {
                    val code = (baseResp as SendAuth.Resp).code
                    LiveEventBus.get<String>("wechatCode", String::class.java).post(code)
                    finish()
                } else {
                    finish()
                }
            } else -> finish()
        }
        if (baseResp.type == 19) {  // 微信小程序的回调；
            val launchMiniProResp = baseResp as WXLaunchMiniProgram.Resp
        }
    }

}
