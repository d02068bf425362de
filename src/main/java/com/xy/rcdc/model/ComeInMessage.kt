package com.xy.rcdc.model

import com.alibaba.fastjson.JSONObject

/**
 * The custom part of a push message: how it is shown (sign.style), its picture and what a tap
 * opens (landing.type 1 the app, 2 linkUrl, 3 the activity android_url with customized_fields as
 * extras).
 */
open class ComeInMessage {
    var sign: Sign = Sign()
    var content: Content? = null
    var landing: Landing? = null

    class Sign {
        var style: Int = 0
    }

    class Content {
        var image: String? = null
    }

    class Landing {
        var type: Int? = null
        var rule: Rule? = null
    }

    class Rule {
        var linkUrl: String? = null
        var android_url: String? = null
        var customized_fields: List<JSONObject>? = null
    }

    override fun toString(): String = JSONObject.toJSONString(this)
}
