/*
 * Describes one backdrop entry that can be parceled between Android components, plus list-display
 * state from ListShowItem.
 */
package com.net.camera.bean

import android.os.Parcelable
import com.zalrotia.xad.XFeedAd
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BackdropListBean (
    var adFlag: Int? = null,
    var artDataId: Int? = null,
    var artType: Int? = null,
    var coverImgUrl: String? = null,
    var bgImgTemplateBehind: String? = null,
    var bgImgTemplateFront: String? = null,
    var thumbCoverImgUrl: String? = null,
    var detailImgUrl: String? = null,
    var feeFlag: Int? = null,
    var name: String? = null,
    var labelImage: String? = null,
    var showAdFlag: Int? = null,
    var artCategoryId: String? = null
) : Parcelable, ListShowItem {
    //额外属性
    var feedAd: XFeedAd? = null
    /**
     * Body properties such as this one and feedAd are not parceled and are not part of data-class
     * equals or copy.
     */
    override var isShow = false

    override var itemPosition = 0

    //判空
    fun isEmptyId():Boolean{
        // Returns true for a null or zero artDataId; any other value, such as 5, gives false.
        return artDataId == null || artDataId == 0 ?: false
    }
}
