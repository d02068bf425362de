/*
 * Holds one displayable resource record that Android can parcel between components; every
 * constructor field is nullable and defaults to null, except id, which defaults to 0.
 */
package com.net.camera.bean

import android.os.Parcelable
import com.zalrotia.xad.XFeedAd
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SourceBean(
    var adFlag: Int? = null,
    var showAdFlag: Int? = null,
    var artFeeConfigId: Int? = null,
    var coverStaticImgUrl: String? = null,
    var coverImgUrl: String? = null,
    var coverVideoUrl: String? = null,
    var freeNumDay: Int? = null,
    var freeFlag: Int? = null,
    var feeFlag: Int? = null,
    var id: Int? = 0,
    var artDataId: Int? = null,
    var artType: Int? = null,
    var name: String? = null,
    var remark: String? = null,
    var labelImage: String? = null,
    var sortNo: Int? = null,
    var status: Int? = null,
    var videoTemplateId: Int? = null,
    var mainFaceList: List<SourceFaceBean>? = null,
    var resUrl: String? = null,
) : Parcelable, ListShowItem {
    override var isShow: Boolean = false
    var isAdData: Boolean = false // 是否是广告View
    override var itemPosition: Int = 0
    var feedAd: XFeedAd? = null

    /**
     * A default-built bean has id 0, so it counts as empty, the same as a null id.
     */
    fun isEmptyId(): Boolean {
        return id == null || id == 0
    }
}
