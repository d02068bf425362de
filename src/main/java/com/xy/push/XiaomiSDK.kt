package com.xy.push

import android.content.Context
import androidx.annotation.Keep
import com.xy.push.base.BasePushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.awake.recalllib.ReCallSdk
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * Xiaomi push. The token comes with the MiPush register result (MiPushMessageReceiver); one that
 * MiPush saved earlier is handed on at init.
 */
@Keep
class XiaomiSDK : BasePushSDK() {
    override fun initSdk(context: Context) {
        MiPushClient.getRegId(context)?.let {
            ReCallSdk.uploadToken(MESSAGE_TYPE.XIAOMI, it)
            mToken = it
            mOnRegisterListener?.onRegister(SDK_TYPE.XIAOMI, it)
        }
    }
}
