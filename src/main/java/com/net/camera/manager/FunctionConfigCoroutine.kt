/*
 * Handles fetched function-switch data: the optional callback gets the bean first, then its
 * entries are merged into the stored map of function name to status.
 */
package com.net.camera.manager

import android.util.Log

import com.net.camera.bean.FunctionSwitchConfigBean

class FunctionConfigCoroutine(private val callBack:((FunctionSwitchConfigBean) -> Unit)?) {

    operator fun invoke(bean: FunctionSwitchConfigBean?) {
        Log.d("monitor", "@28 获取到功能开关接口数据")
        bean?.let { result ->
            callBack?.invoke(result)
            val switchConfigBeans = result.toList()
            if(switchConfigBeans.isNotEmpty()) {
                // Merge the switches that carry a status into the stored config
                val switchConfig = DataStoreManager.functionSwitchConfig
                switchConfigBeans.forEach {
                    // An entry with a null status leaves any stored value for that name untouched,
                    // and a later duplicate name overwrites an earlier one.
                    if(it.status != null) {
                        switchConfig[it.functionName] = it.status!!
                    }
                }
                // The merged map is assigned back so that DataStoreManager's setter receives the
                // update.
                DataStoreManager.functionSwitchConfig = switchConfig
            }
        }
    }
}
