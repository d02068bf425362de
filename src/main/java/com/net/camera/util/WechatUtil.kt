/*
 * Sets up the WeChat SDK for the app. A lazily built API handle is registered with the app id, and
 * the share configuration goes to PlatformConfig once a secret is known. init either fetches the
 * secret remotely and then configures sharing, or configures sharing at once when a secret is
 * already held. login sends an auth request only when the WeChat client is installed.
 */
package com.net.camera.util

import android.util.Base64
import com.net.camera.MyApplication
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig
import common.util.log.AppLogger
import java.util.UUID

object WechatUtil {

    internal var WX_APP_ID = "YOUR_WX_APP_ID"

    internal var WX_APP_SECRET: String? = null

   /**
    * Built and registered on first access from whatever WX_APP_ID holds then, so the id must be
    * set before any use.
    */
   val iWxApi: IWXAPI by lazy {
        val iwxapi = WXAPIFactory.createWXAPI(MyApplication.instance, WX_APP_ID, true)
        iwxapi.registerApp(WX_APP_ID)
        iwxapi
    }

    private var initWxShare = false

    internal fun initShare(){
        if (!initWxShare) {
            PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET)
            PlatformConfig.setWXFileProvider("com.zalrotia.artcamera.fileProvider")
            // Marked done only when a secret exists, so calls without one repeat the
            // configuration.
            initWxShare = !WX_APP_SECRET.isNullOrEmpty()
        }
    }

    @Synchronized
    fun init(){
        if (WX_APP_SECRET.isNullOrEmpty()){
            Request.wechatConfig.request(false){bean->
                if (bean != null){
                    val appSecret = bean.appSecret
                    // Requiring more than 6 characters keeps the substring end at or after its
                    // start; a 7-character value yields an empty payload.
                    if (!appSecret.isNullOrEmpty() && appSecret.length > 6){
                        // the secret is Base64 wrapped in 3 leading and 4 trailing padding characters
                        val substring = appSecret.substring(3,appSecret.length - 4)
                        WX_APP_SECRET = String(Base64.decode(substring, Base64.DEFAULT))
                    }
                }
                // Runs even when no secret arrived; the once-only flag then stays unset so a later
                // secret still reaches PlatformConfig.
                initShare()
            }
        }else{
            initShare()
        }
    }

    fun isWeChatInstalled(): Boolean {
        // Needs both an installed client and a reported API support level at or above this
        // threshold.
        return iWxApi.isWXAppInstalled && iWxApi.wxAppSupportAPI >= 570425345
    }

    fun login() {
        if (!iWxApi.isWXAppInstalled) {
            AppLogger.i("您还未安装微信客户端！")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // Each request gets a fresh random state string.
            req.state = UUID.randomUUID().toString()
            req.transaction = "login"
            iWxApi.sendReq(req)
        }
    }

}
