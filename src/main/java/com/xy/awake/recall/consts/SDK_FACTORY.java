package com.xy.awake.recall.consts;

import androidx.annotation.Keep;

/**
 * Each constant names the class PushSDKFactory builds by reflection.
 */
@Keep
public enum SDK_FACTORY {
    SDK_PHONE_PUSH("com.xy.awake.xypush.PhoneSDK");

    public String sdkName;
    SDK_FACTORY(String s) {
        this.sdkName = s;
    }

    public String getSdkName() {
        return sdkName;
    }
}
