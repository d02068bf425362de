/*
 * Walks up the receiver's class chain. At each generic superclass, it returns the first type
 * argument that is a class assignable to XBaseViewModel.
 */
package com.xy.xframework.base

import java.lang.reflect.ParameterizedType

/**
 * 从子类声明的泛型参数中找出ViewModel的类型, 找不到时为 XBaseViewModel
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM> Any.findViewModelClass(): Class<VM> {
    var cls: Class<*>? = javaClass
    while (cls != null && cls != Any::class.java) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                // For class A : XBaseActivity<ABinding, AViewModel>(), this returns AViewModel;
                // type variables are skipped because they are not Class instances.
                if (it is Class<*> && XBaseViewModel::class.java.isAssignableFrom(it)) return it as Class<VM>
            }
        }
        cls = cls.superclass
    }
    return XBaseViewModel::class.java as Class<VM>
}
