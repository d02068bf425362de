/*
 * Logs that system config data has arrived, then saves it through SaveGlobalConfigCoroutine on a
 * GlobalScope coroutine started by launchIOCatch.
 */
package com.net.camera.manager

import android.util.Log

import com.net.camera.bean.SysConfigBean
import com.net.camera.ext.launchIOCatch

import kotlinx.coroutines.GlobalScope

class GlobalConfigCoroutine {

    operator fun invoke(sysConfigBean: SysConfigBean?) {
        Log.d("monitor", "@24 获取到配置接口数据")
        GlobalScope.launchIOCatch {
            // A null bean is passed on as is and is ignored there.
            SaveGlobalConfigCoroutine(sysConfigBean).invoke()
        }
    }
}
