/*
 * Handles the result of deleting a face: on success it drops the row from the face list adapter,
 * deletes the bean's mlfb record through RoomDb.mUlfDao in the dialog's lifecycleScope, and
 * re-points selected items whose mLuf matched it. It is called as a (Boolean) -> Unit, with the
 * list position fixed when it is built.
 */
package com.net.camera.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.camera.bean.UserFaceBean
import com.net.camera.bean.UserMulSelectFaceBean
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.room.RoomDb

/**
删除人脸后，移除列表项并删除本地记录；已选择项中引用了该人脸的，取消其它选中后重新选中该项并清除其人脸
*/
class FaceItemRemovedCallback(
    private val adapter: BaseQuickAdapter<*, *>,
    private val dialog: FaceSelectMultipleDialog,
    private val position: Int,
) : (Boolean) -> Unit
{
    override fun invoke(it: Boolean) {
        // 删除人脸成功后，找出已选择项中引用该人脸的项并重新设置
        if(it) {
            // The position must still index this row; removeAt throws if the list has shrunk since
            // the callback was built.
            val removedFaceBean = adapter.data.removeAt(position) as? UserFaceBean
            adapter.notifyItemRemoved(position)
            //取消对应删除人脸的选择
            val selectedAdapter = dialog.mFaceSelectedItemAdapter
            // The match is taken before mLuf is cleared below, and a null mlfb on the removed bean
            // also matches items whose mLuf is null.
            val selectedFaceBeans = selectedAdapter.data.filter {
                it is UserMulSelectFaceBean && it.mLuf == removedFaceBean?.mlfb
            }
            removedFaceBean?.let { faceBean ->
                dialog.lifecycleScope.launchDefaultCatch {
                    faceBean.mlfb?.let {
                        RoomDb.mUlfDao.delete(it)
                    }
                }
            }
            //重新赋值选择的人脸
            selectedFaceBeans.forEach { faceBean ->
                val newFaceBean = faceBean as UserMulSelectFaceBean
                //将其它中的选中全部取消
                selectedAdapter.data.forEachIndexed { subIndex, it ->
                    if (it is UserMulSelectFaceBean) {
                        if (it.mSelected) {
                            it.mSelected = false
                            selectedAdapter.notifyItemChanged(subIndex)
                        }
                    }
                }
                newFaceBean.mSelected = true
                newFaceBean.mLuf = null
                selectedAdapter.data.indexOf(newFaceBean).let { subIndex ->
                    if (subIndex >= 0) {
                        selectedAdapter.notifyItemChanged(subIndex)
                    }
                }
            }
            //补充一个添加提示
            if(adapter.data.isEmpty()){
                dialog.binding.tvAddFace.visibility = View.VISIBLE
            }
        }
    }
}
