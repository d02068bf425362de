/*
 * A multi-type adapter that sends category tabs to LocalTabItemBinder and hair styles to
 * LocalHairItemBinder. When it receives hair items, it prepends an origin entry.
 */
package com.net.camera.ui.func

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.camera.bean.HairDataBeanCList
import com.net.camera.bean.HairDataBeanGList

class TabItemAdapter(val mLifecycleOwner: LifecycleOwner) : BaseBinderAdapter() {
    init {
        addItemBinder(HairDataBeanCList::class.java, LocalTabItemBinder(mLifecycleOwner))
        addItemBinder(HairDataBeanGList::class.java, LocalHairItemBinder(mLifecycleOwner))
    }

    // A list of hair items gets an "original image" entry prepended
    override fun setList(list: Collection<Any>?) {
        // A null or empty list is ignored. super.setList is not called, so the previous items
        // stay.
        if (!list.isNullOrEmpty()) {
            val first = list.first()
            // Only the first element's type is checked. A list that starts with a tab passes
            // through unchanged.
            if (first is HairDataBeanGList) {
                val mutableList = list.toMutableList()
                mutableList.add(0, HairDataBeanGList().apply {
                    origin = true
                    // The selection comes from AiHairProActivity.originSelected. Any other owner
                    // selects the origin entry by default.
                    mSelected = (mLifecycleOwner as? AiHairProActivity)?.originSelected ?: true
                })
                super.setList(mutableList)
            } else {
                super.setList(list)
            }
        }
    }
}
