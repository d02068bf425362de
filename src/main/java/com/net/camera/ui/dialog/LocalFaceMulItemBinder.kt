/*
 * Binds one UserMulSelectFaceBean into a row of the local multi-face picker. The background face
 * always loads circle-cropped from bgFaceUrl. vPlus shows only while mSelected is true. A chosen
 * face in mLuf sets the ivFace image and the vDel visibility together. Each call also writes a
 * debug log line with the selection state.
 */
package com.net.camera.ui.dialog

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.net.camera.base.BaseBindingItemBinder
import com.net.camera.bean.UserMulSelectFaceBean
import com.net.camera.databinding.ItemLocalSelectMulFaceBinding
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.loadCircleCrop

/**
 * Description : 本地多人图 片子布局
 */
class LocalFaceMulItemBinder (val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<UserMulSelectFaceBean, ItemLocalSelectMulFaceBinding>() {
    override fun getLayoutId() = R.layout.item_local_select_mul_face

    override fun convert(
        holder: BaseDataBindingHolder<ItemLocalSelectMulFaceBinding>,
        data: UserMulSelectFaceBean
    ) {
        holder.dataBinding?.apply {
            vBg.loadCircleCrop(data.bgFaceUrl)
            vPlus.isVisible = data.mSelected

            // When mLuf is present, ivFace and vDel are both shown, and both are hidden otherwise,
            // so a recycled holder never keeps the previous row's face or delete marker.
            data.mLuf?.let {
                vDel.isVisible = true
                ivFace.isVisible = true
                ivFace.loadCircleCrop(it.getFaceUrl())
            } ?: run {
                vDel.isVisible = false
                ivFace.isVisible = false
            }
            debugLog("data.mSelected=${data.mSelected}","FaceMulSelect")
        }
    }
}
