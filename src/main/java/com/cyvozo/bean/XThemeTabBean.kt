/*
 * Maps a tab item from JSON with fastjson. It holds image URLs for the chosen, unchosen and
 * refresh states, each in a light and a dark variant, plus titles, an id, a link and a corner-mark
 * bean. Most strings default to empty rather than null. The type field defaults to null, and id
 * and prominentSwitch default to 0. The PAG fields have no JSONField mapping and hold parsed
 * animation files for the same icon states.
 */
package com.cyvozo.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import org.libpag.PAGFile

@Keep
class XThemeTabBean {
    @JSONField(name = "chooseImg")
    var chooseImg: String? = ""

    @JSONField(name = "chooseImgDark")
    var chooseImgDark: String? = ""

    @JSONField(name = "iconRefreshUrl")
    var iconRefreshUrl: String? = ""

    @JSONField(name = "iconRefreshUrlDark")
    var iconRefreshUrlDark: String? = ""

    @JSONField(name = "unChooseImg")
    var unChooseImg: String? = ""

    @JSONField(name = "unChooseImgDark")
    var unChooseImgDark: String? = ""

    @JSONField(name = "chosenTitle")
    var chosenTitle: String? = ""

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

    @JSONField(name = "type")
    var type: String? = null

    var kkAngleContentVo: XThemeCornerMarkBean? = null

    /**
     * 图标PAG格式
     */
    var pagFile: PAGFile? = null
    var pagFileDark: PAGFile? = null

    /**
     * 图标刷新PAG格式
     */
    var refreshPagFile: PAGFile? = null
    var refreshPagFileDark: PAGFile? = null
}
