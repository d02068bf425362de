package com.zalrotia.pay.ext

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Whether the Alipay app is on the device (the H5 Alipay flow hands over to it). */
fun Context.isAliPayInstalled(): Boolean = try {
    packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** Whether WeChat is on the device in a version that can pay. */
fun Context.isWechatInstalled(): Boolean {
    val api = WXAPIFactory.createWXAPI(applicationContext, null)
    return api.isWXAppInstalled && api.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT
}
