/*
 * Renders UserFaceBean items with a LocalFaceItemBinder built from the given lifecycle owner; no
 * other item type has a binder here.
 */
package com.net.camera.ui.dialog

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.camera.bean.UserFaceBean

class FaceItemAdapter(mLifecycleOwner: LifecycleOwner) : BaseBinderAdapter() {
    init {
        addItemBinder(UserFaceBean::class.java, LocalFaceItemBinder(mLifecycleOwner))
    }
}
