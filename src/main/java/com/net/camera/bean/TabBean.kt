/*
 * Describes a tab read from JSON through fastjson, with each network field bound to an explicit
 * key that matches its property name. It also carries animation and corner-mark fields that are
 * not part of the network data.
 */
package com.net.camera.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import org.libpag.PAGFile

@Keep
class TabBean {


    /**
     * Unlike the other strings, type starts as null rather than empty, so any check on it must
     * handle null.
     */
    @JSONField(name = "type")
    var type: String? = null
    @JSONField(name = "chosenIconUrl")
    var chosenIconUrl: String? = ""
    @JSONField(name = "iconRefreshUrl")
    var iconRefreshUrl: String? = ""
    @JSONField(name = "chosenTitle")
    var chosenTitle: String? = ""
    @JSONField(name = "iconUrl")
    var iconUrl: String? = ""
    @JSONField(name = "id")
    var id: Int? = 0
    @JSONField(name = "linkUrl")
    var linkUrl: String? = ""
    @JSONField(name = "name")
    var name: String? = ""
    @JSONField(name = "title")
    var title: String? = ""
    @JSONField(name = "prominentSwitch")
    var prominentSwitch: Int? = 0

    // 非网络参数
    var pagFile: PAGFile? = null
    var refreshPagFile: PAGFile? = null
    var kkAngleContentVo: CornerMarkBean? = null
}
