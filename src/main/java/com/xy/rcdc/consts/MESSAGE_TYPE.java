/*
 * Pairs each push vendor with the fully qualified name of that vendor's message class, stored in
 * messageClass and returned by getMessageClass.
 */
package com.xy.rcdc.consts;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this enum and its constants.
 */
@Keep
public enum MESSAGE_TYPE {

    HUAWEI("com.huawei.hms.push.RemoteMessage"),
    OPPO("com.heytap.msp.push.mode.DataMessage"),
    VIVO("com.vivo.push.model.UnvarnishedMessage"),
    XIAOMI("com.xiaomi.mipush.sdk.MiPushMessage");

    public String messageClass;
    MESSAGE_TYPE(String cl) {
        this.messageClass = cl;
    }

    public String getMessageClass() {
        return messageClass;
    }
}
