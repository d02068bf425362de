/*
 * Pairs each push vendor with a class name string: three vendors share kotlin.String, while XIAOMI
 * names its own message class.
 */
package com.xy.rcdc.consts;

import androidx.annotation.Keep;

@Keep
public enum NOTIFICATION_TYPE {
    HUAWEI("kotlin.String"),
    OPPO("kotlin.String"),
    VIVO("kotlin.String"),
    XIAOMI("com.xiaomi.mipush.sdk.MiPushMessage");

    public String messageClass;
    NOTIFICATION_TYPE(String cl) {
        this.messageClass = cl;
    }

    public String getMessageClass() {
        return messageClass;
    }
}
