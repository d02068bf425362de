/*
 * Sets up the push SDK once per process and wires its callbacks: registration tokens and
 * notification opens are only logged, SDK exceptions become tracked app-exception events, and
 * clicked push URLs become in-app routes. Two flags guard repetition: isInit stops a second SDK
 * setup and isInvoked stops a second forward to the SDK's jumpInvoke. Both guarded methods
 * synchronize on this object, and jumpInvoke calls init first, so it works even when nothing set
 * up the SDK earlier. The setters let callers reset either flag so the guarded step can run again.
 */
package com.net.camera.manager

import android.app.Application
import android.content.Context
import com.net.camera.MyApplication
import com.net.camera.ext.debugLog
import com.net.camera.ext.pageRouter
import com.net.camera.util.TrackUtil
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.common.device.DeviceInfo
import com.xy.push.XYPushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.rcdc.exception.CatchExceptionListener
import com.xy.rcdc.model.XYNotificationMessage
import org.json.JSONObject

object PushManager {
    //防止重复注册
    private var isInit = false

    //防止重复跳转
    private var isInvoked = false

    /**
     * The flag is set before any SDK call, so if initSdk throws, later calls still return early
     * and the SDK is not set up again until setInit(false) is called.
     */
    @Synchronized
    fun init(instance: Application) {
        //防止重复注册
        if(isInit){
            return
        }
        isInit = true

        val keyConst = KeyConst()
        keyConst.DEVICE_ID = DeviceInfo.getDeviceId()
        XYPushSDK.initSdk(instance, keyConst, object : OnRegisterListener {
            override fun onRegister(sdkType: SDK_TYPE, token: String) {
                debugLog("type:${sdkType.name}:token:$token")
            }
        })
        XYPushSDK.registerOnNotifyReceiver(object : OnNotifyReceiver {
            override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
                debugLog("您点击了通知！！！")
            }
        })
        // Exceptions with a null reason are dropped; otherwise the tag, the cause and the stack
        // frames joined one per line are sent as one JSON event.
        XYPushSDK.setCatchExceptionListener(object : CatchExceptionListener {
            override fun throwException(exception_tag: String, exceptionReason: Throwable?) {
                if (exceptionReason != null) {
                    val jsonObject = JSONObject()
                    jsonObject.put("exception_tag", exception_tag)
                    jsonObject.put("exception_cause", exceptionReason.cause)
                    jsonObject.put("exception_stackTrace", exceptionReason.stackTrace.joinToString("\n"))
                    TrackUtil.appException(jsonObject)
                }
            }
        })
        XYPushSDK.registerAfterClickURL(object: AfterClickUrlListener {
            override fun afterClick(url: String) {
                debugLog("Receive url:$url")
                if (!url.isBlank()) {
                    // The source is marked as push before routing, so whatever page opens next is
                    // tracked as reached from a notification.
                    TrackUtil.event_source = "push"
                    // A URL with the app's own "aicamera" prefix is routed as is; any other
                    // non-blank URL is put under the "url" key of the /app/WebActivity route and
                    // opened in that page.
                    if (url.startsWith("aicamera")) {
                        RouterManager.routerPare(url)
                    } else {
                        val mutableMapOf = mutableMapOf<String, Any>()
                        mutableMapOf["url"] = url
                        RouterManager.routerPare(pageRouter("/app/WebActivity", mutableMapOf))
                    }

                }
            }
        })
    }
    fun isInit() = isInit
    fun isInvoked() = isInvoked

    fun setInit(isInit : Boolean){
        this.isInit = isInit
    }
    fun setInvoked(isInvoked : Boolean){
        this.isInvoked = isInvoked
    }

    @Synchronized
    fun jumpInvoke(){
        init(MyApplication.getInstance())
        if(isInvoked){
            return
        }
        isInvoked = true
        XYPushSDK.jumpInvoke()
    }
}
