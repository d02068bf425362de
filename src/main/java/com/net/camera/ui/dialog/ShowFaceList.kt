/*
 * Fills the face list from stored face entities, or shows the add-face prompt when there are none.
 */
package com.net.camera.ui.dialog

import android.view.View
import com.net.camera.bean.UserFaceBean
import com.net.camera.room.entity.LocalUserFaceEntity

internal fun FaceSelectMultipleDialog.showFaceList(ents: MutableList<LocalUserFaceEntity>) {
    if (ents.isEmpty()) {
        binding.tvAddFace.visibility = View.VISIBLE
    } else {
        showRcvList()
        // Each entity is wrapped in a new UserFaceBean through its mlfb field.
        mFaceItemAdapter.setList(ents.map {
            UserFaceBean().apply {
                this.mlfb = it
            }
        })
    }
}
