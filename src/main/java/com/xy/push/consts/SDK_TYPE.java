/*
 * Maps each supported push vendor to a fully qualified class name, stored in sdkName and returned
 * by getSdkName.
 */
package com.xy.push.consts;

import androidx.annotation.Keep;

@Keep
public enum SDK_TYPE {
    HUAWEI("com.xy.push.HuaweiSDK"),
    OPPO("com.xy.push.OppoSDK"),
    VIVO("com.xy.push.VivoSDK"),
    XIAOMI("com.xy.push.XiaomiSDK");

    public String sdkName;
    SDK_TYPE(String s) {
        this.sdkName = s;
    }

    public String getSdkName() {
        return sdkName;
    }
}
