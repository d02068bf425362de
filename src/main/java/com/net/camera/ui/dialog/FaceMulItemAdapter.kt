/*
 * Renders UserMulSelectFaceBean items with a LocalFaceMulItemBinder built from the given lifecycle
 * owner; no other item type has a binder here.
 */
package com.net.camera.ui.dialog

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.camera.bean.UserMulSelectFaceBean

class FaceMulItemAdapter(mLifecycleOwner: LifecycleOwner) : BaseBinderAdapter() {
    init {
        addItemBinder(UserMulSelectFaceBean::class.java, LocalFaceMulItemBinder(mLifecycleOwner))
    }
}
