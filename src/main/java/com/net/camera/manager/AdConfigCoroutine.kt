/*
 * Logs that ad config data has arrived, then stores it through AdConfigStoreCoroutine on a
 * GlobalScope coroutine started by launchIOCatch.
 */
package com.net.camera.manager

import android.util.Log

import com.net.camera.bean.AdIdBean
import com.net.camera.ext.launchIOCatch

import kotlinx.coroutines.GlobalScope

class AdConfigCoroutine {

    operator fun invoke(adIdBean: AdIdBean?) {
        Log.d("monitor", "@26 获取到广告配置接口数据")
        GlobalScope.launchIOCatch {
            // A null bean still starts the coroutine but stores nothing.
            adIdBean?.let {
                AdConfigStoreCoroutine(it)()
            }
        }
    }
}
