/*
 * Parcelable record describing one overlay resource and what kind of content it carries.
 */
package com.net.camera.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CornerResourceVo(
    var type: String? = null, //image、svga
    var mark: String? = null,
    var permanent: String? = null, //水印是否永久保存
    var id: String? = "",
    var contentType: Int? = 0, // 0-默认内容，1-贴纸 2-水印 3-角标 4-边框

) : Parcelable
