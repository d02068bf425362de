/*
 * Web screen at route "/app/WebNativeActivity" built on WebBaseNativeActivity. onCreate adds
 * common parameters to the intent's url before the base class is created, and initView registers
 * the tracking lifecycle observer with the page name.
 */
package com.net.camera.ui.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.camera.ext.addWebCommonParameter
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.web.WebBaseNativeActivity

@Route(
    path = "/app/WebNativeActivity",
)
class WebNativeActivity : WebBaseNativeActivity(), IActivityPoint {

    override fun getPageCode(): String = WebNativeActivity::class.java.simpleName

    override fun getPageName(): String = "网页"

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, pageName))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var webUrl = intent?.getStringExtra("url")
        // Runs before super.onCreate so the base reads the rewritten url. A missing url leaves a
        // null extra.
        intent?.putExtra("url", webUrl?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }
}
