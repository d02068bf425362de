/*
 * onCreate stores this instance for static access and then initializes ActivityManager. Reading
 * application before that throws IllegalStateException.
 */
package com.xy.xframework.base

import android.app.Application
import com.xy.xframework.lifecycle.ActivityManager

/**
 * 基类Application: 保存全局Application并登记页面栈
 */
open class XBaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        ActivityManager.init(this)
    }

    companion object {
        private var app: Application? = null

        var application: Application
            /**
             * The JVM name "application" keeps this getter from clashing with the explicit
             * getApplication() below.
             */
            @JvmName("application") get() = app ?: throw IllegalStateException("Application not created yet")
            set(value) {
                app = value
            }

        @JvmStatic
        fun getApplication(): Application = application
    }
}
