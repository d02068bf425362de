/*
 * Item binder base that inflates the subclass layout for each view holder; subclasses then reach
 * the views through the holder's dataBinding in convert.
 */
package com.cyvozo.component.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * BaseBinderAdapter 的 dataBinding 条目：子类给出布局并绑定数据
 */
abstract class BaseBindingItemBinder<T, B : ViewDataBinding> : BaseItemBinder<T, BaseDataBindingHolder<B>>() {

    abstract fun getLayoutId(): Int

    /**
     * Inflating with attachToRoot false gives the view the parent's layout params and leaves
     * attaching it to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<B> =
        BaseDataBindingHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))
}
