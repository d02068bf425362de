/*
 * Test screen at route "/app/TestActivity" that logs payment state changes and, from its pay
 * handler, opens the web page route with a fixed url. initView subscribes to PayManager updates
 * tied to this activity. It logs PAYING, PAY_SUCCESS, PAY_RESULT and PAY_CANCEL by name and
 * ignores CHECK_RESULTING and AWAKEN_PLAT.
 */
package com.net.camera.ui.test

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayState
import com.net.camera.base.MBBaseActivity
import com.net.camera.databinding.TestBinding
import com.net.camera.ext.debugLog
import com.net.camera.ext.pageRouter
import com.net.camera.manager.RouterManager

@Route(path = "/app/TestActivity")
class TestActivity : MBBaseActivity<TestBinding, TestViewModel>() {

    override fun initView() {
        super.initView()
        // The else branch catches every state not named above, so any such state is logged under
        // the PAY_FAIL label.
        PayManager.observePay(this) {
            when (it.payState) {
                PayState.PAYING -> {
                    debugLog("TestActivity PAYING")
                }
                PayState.CHECK_RESULTING -> {
                }
                PayState.PAY_SUCCESS -> {
                    debugLog("TestActivity PAY_SUCCESS")
                }
                PayState.PAY_RESULT -> {
                    debugLog("TestActivity PAY_RESULT")
                }
                PayState.AWAKEN_PLAT -> {
                }
                PayState.PAY_CANCEL -> {
                    debugLog("TestActivity PAY_CANCEL")
                }
                else -> {
                    debugLog("TestActivity PAY_FAIL")
                }
            }
        }
    }

    /**
     * Takes a View, the signature layout onClick handlers use. It builds a one-entry map under key
     * url, turns it into a WebActivity route and passes that to RouterManager.routerPare.
     */
    fun pay(view: View) {
        RouterManager.routerPare(
            "/app/WebActivity".pageRouter(
                LinkedHashMap<String, Any>().apply {
                    put(
                        "url",
                        "http://203.0.113.10:8080/vipNumberPackActionSheet"
                    )
                }
            )
        )
    }

    override fun getPageCode() = "TestActivity"

    override fun getLayoutId(): Int {
        // Uses the R class of another package, so the layout comes from that module's resources.
        return com.zalrotia.artcamera.R.layout.test
    }
}
