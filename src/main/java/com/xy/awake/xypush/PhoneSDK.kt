/*
 * Phone-vendor push SDK that remembers the latest token and vendor type and uploads them to the
 * push-device endpoint. uploadToken posts only when the token differs from the stored one.
 * updateKeyConst re-posts the stored token so the server receives the new key values. Each upload
 * builds a JSON body with the token, a numeric channel, the package, the app key, the SDK version
 * and the key fields, and only logs the outcome.
 */
package com.xy.awake.xypush

import android.content.Context

import androidx.annotation.Keep

import com.alibaba.fastjson.JSONObject
import com.xy.awake.ext.debugLog
import com.xy.awake.ext.errorLog
import com.xy.awake.ext.infoLog
import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.net.ReCallBack
import com.xy.awake.recall.net.ReCallNetManager
import com.xy.awake.recall.net.bean.CommonResponse
import com.xy.awake.recall.utils.KeyConstHelper
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.recall.R

@Keep
class PhoneSDK : IPushSDK() {
    /**
     * Starts empty, so the first non-blank token always differs and triggers an upload.
     */
    var mToken: String? = ""
    var mMessageType: MESSAGE_TYPE = MESSAGE_TYPE.HUAWEI

    /**
     * Maps vendor types to server channel codes, for example OPPO gives 4. Any other type gives
     * null, and channel_type is then left out of the body.
     */
    private fun getChannelType(messageType: MESSAGE_TYPE): Int? {
        return when (messageType) {
            MESSAGE_TYPE.OPPO -> 4
            MESSAGE_TYPE.HUAWEI -> 2
            MESSAGE_TYPE.VIVO -> 3
            MESSAGE_TYPE.XIAOMI -> 5
            else -> null
        }
    }

    override fun initSdk(context: Context, key: KeyConst) {
        super.initSdk(context, key)

        infoLog("PhoneSDK initSdk")
    }

    override fun updateKeyConst(key: KeyConst) {
        super.updateKeyConst(key)

        if (!mToken.isNullOrBlank()) {
            postUpload(mMessageType, mToken)
        }
    }

    override fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        infoLog("PhoneSDK uploadToken ${messageType.name}, token = $token")
        // A repeated token is ignored, even when it arrives with a different vendor type, so
        // mMessageType keeps its old value.
        if (mToken != token) {
            mMessageType = messageType
            // Stored even when blank. postUpload then logs an error instead of sending.
            mToken = token
            postUpload(messageType, token)
        }
    }

    private fun postUpload(
        messageType: MESSAGE_TYPE,
        token: String?,
    ) {
        if (!token.isNullOrBlank()) {
            ReCallNetManager.instance.uploadPushDevice(uploadHead(messageType, token), object :
                ReCallBack<CommonResponse> {
                override fun onFail(throwable: Throwable) {
                    debugLog("上传token失败 : token = $token}")
                }

                override fun onSuccess(response: CommonResponse) {
                    debugLog("上传token成功 : token = $token")
                }

            })
        } else {
            errorLog("PhoneSDK 未拿到token，token为空")
        }

    }


    private fun uploadHead(
        messageType: MESSAGE_TYPE,
        token: String?,
    ): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["channel_token"] = token
        val channel = getChannelType(messageType)
        if (channel != null) {
            jsonObject["channel_type"] = channel
        }
        // These fields are null until a context is available.
        jsonObject["app_package"] = mContext?.applicationInfo?.packageName
        jsonObject["app_key"] = app_key
        jsonObject["sdk_ver"] = mContext?.getString(R.string.sdk_version)
        // Extra key fields are merged only when a KeyConst has been set.
        keyConst?.apply {
            KeyConstHelper.putIntoObject(mContext, jsonObject, this)
        }
        return jsonObject
    }

}
