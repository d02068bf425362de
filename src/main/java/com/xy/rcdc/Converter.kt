/*
 * Maps a vendor enum and an untyped vendor message to a common model by choosing one converter
 * class per vendor and asking it for the message. converter builds an XYMessage from pass-through
 * data, and converterNotification builds an XYNotificationMessage from a notification. An enum
 * value outside the four vendors gives null.
 */
package com.xy.rcdc

import androidx.annotation.Keep
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.convert.HuaweiCvter
import com.xy.rcdc.convert.HuaweiNFCvter
import com.xy.rcdc.convert.OppoCvter
import com.xy.rcdc.convert.OppoNFCvter
import com.xy.rcdc.convert.VivoCvter
import com.xy.rcdc.convert.VivoNFCvter
import com.xy.rcdc.convert.XiaomiCvter
import com.xy.rcdc.convert.XiaomiNFCvter
import com.xy.rcdc.ext.infoLog
import com.xy.rcdc.model.XYMessage
import com.xy.rcdc.model.XYNotificationMessage

/**
 * 消息统一类
 */
@Keep
object Converter {
    /**
     * message is typed Any? and is handed to the chosen converter unchanged, including when it is
     * null.
     */
    fun converter(type: MESSAGE_TYPE, message: Any?): XYMessage? {
        val baseCvter = when (type) {
            MESSAGE_TYPE.HUAWEI -> {
                HuaweiCvter(message)
            }
            MESSAGE_TYPE.OPPO -> {
                OppoCvter(message)
            }
            MESSAGE_TYPE.VIVO -> {
                VivoCvter(message)
            }
            MESSAGE_TYPE.XIAOMI -> {
                XiaomiCvter(message)
            }
            else -> {
                null
            }
        }
        // When the else branch chose null, the safe call returns null without calling getMessage.
        return baseCvter?.getMessage()
    }

    fun converterNotification(type: NOTIFICATION_TYPE, message: Any?): XYNotificationMessage? {
        val baseCvter = when (type) {
            NOTIFICATION_TYPE.HUAWEI -> {
                HuaweiNFCvter(message)
            }
            NOTIFICATION_TYPE.OPPO -> {
                OppoNFCvter(message)
            }
            NOTIFICATION_TYPE.VIVO -> {
                VivoNFCvter(message)
            }
            NOTIFICATION_TYPE.XIAOMI -> {
                XiaomiNFCvter(message)
            }
            else -> {
                null
            }
        }
        "converterNotification:${baseCvter}?.getMessage()".infoLog()
        return baseCvter?.getMessage()
    }

}
