/*
 * Holds an error code and a message. errorCode defaults to 0, and @Keep stops code shrinkers from
 * removing or renaming the class.
 */
package com.zalrotia.pay

import androidx.annotation.Keep

@Keep
class WeChatResp {
    var errorCode: Int = 0
    var message: String? = null
}
