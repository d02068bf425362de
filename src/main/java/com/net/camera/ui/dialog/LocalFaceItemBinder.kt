/*
 * Binds one selectable face entry in a list. It loads the face image from its local path as a
 * circle, and draws a highlight background when the entry is marked selected.
 */
package com.net.camera.ui.dialog

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.net.camera.base.BaseBindingItemBinder
import com.net.camera.bean.UserFaceBean
import com.net.camera.databinding.ItemLocalSelectFaceBinding
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.loadCircleCrop

class LocalFaceItemBinder(val mLifecycleOwner:LifecycleOwner):BaseBindingItemBinder<UserFaceBean, ItemLocalSelectFaceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.item_local_select_face
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemLocalSelectFaceBinding>,
        data: UserFaceBean
    ) {
        holder.dataBinding?.run {
            // If mlfb is null, the image loader receives null.
            ivFace.loadCircleCrop(data.mlfb?.faceLocalPath)
            if (data.mSelected){
                root.setBackgroundResource(R.drawable.shape_strb446fc_l1)
            }else{
                // Resource 0 removes the highlight, which clears any selection styling left on a
                // recycled view.
                root.setBackgroundResource(0)
            }
            "data.faceLocalId = ${data.mlfb?.faceLocalId} data.mSelected=${data.mSelected}".debugLog("FaceSelect")
        }
    }
}
