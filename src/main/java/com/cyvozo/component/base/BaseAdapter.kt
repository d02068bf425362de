package com.cyvozo.component.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 *  描述：采用 BRVAH 和 dataBinding 构成基类适配器
 */
abstract class BaseAdapter<T, D : ViewDataBinding>(layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseDataBindingHolder<D>>(layoutResId, data) {


}
