/*
 * Base item binder for a multi-type list adapter: it inflates the layout a subclass supplies and
 * wraps it in a data-binding view holder typed to VB.
 */
package com.net.camera.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseBindingItemBinder<T,VB:ViewDataBinding>()
    : BaseItemBinder<T, BaseDataBindingHolder<VB>>() {
    abstract fun getLayoutId(): Int
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<VB> {
        // The parent is passed only for layout params and the view is not attached, so the
        // RecyclerView can add it.
        val inflate = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return BaseDataBindingHolder(inflate)
    }



}
