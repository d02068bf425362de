package com.xy.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.awake.push.xiaomi.XMClickCmdActivity
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.rcdc.click.WebViewActivity
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recalllib.ReCallSdk
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.bean.DialogNFViewActivity
import com.xy.common.base.XBaseConfig
import com.xy.push.xiaomi.MiPushMessageReceiver
import com.xy.rcdc.model.XYNotificationMessage
import com.xy.recall.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pushed message is shown, and a tap on it opens the page it names. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        XBaseConfig.application = app
        XBaseConfig.baseUrlOverride = "http://localhost:1"
    }

    @After
    fun tearDown() {
        XBaseConfig.baseUrlOverride = null
    }

    @Test
    fun passThroughMessageShowsDialogAndTapOpensItsPage() {
        ReCallSdk.init(app, KeyConst())
        val ext = """{"sign":{"style":3},"landing":{"type":3,"rule":{"android_url":"${WebViewActivity::class.java.name}",
            "customized_fields":[{"name":"from","value":"push"}]}}}"""
        MiPushMessageReceiver().onReceivePassThroughMessage(app, MiPushMessage().apply {
            messageId = "m1"; title = "Hello"; content = ext
        })

        val dialogIntent = shadowOf(app).nextStartedActivity
        assertEquals(DialogNFViewActivity::class.java.name, dialogIntent.component?.className)
        val dialog = Robolectric.buildActivity(DialogNFViewActivity::class.java, dialogIntent).setup().get()
        dialog.findViewById<ImageView>(R.id.iv_content).performClick()

        val clickIntent = shadowOf(dialog).nextStartedActivity
        assertEquals(ClickDataActivity::class.java.name, clickIntent.component?.className)
        val click = Robolectric.buildActivity(ClickDataActivity::class.java, clickIntent).setup().get()
        val page = shadowOf(click).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("push", page.getStringExtra("from"))
    }

    @Test
    fun vendorNotificationTapGoesToTheAppsLinkListener() {
        var opened: String? = null
        var url: String? = null
        XYPushSDK.registerOnNotifyReceiver(object : OnNotifyReceiver {
            override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
                opened = message?.messageId
            }
        })
        XYPushSDK.registerAfterClickURL(object : AfterClickUrlListener {
            override fun afterClick(link: String) {
                url = link
            }
        })
        val message = MiPushMessage().apply {
            messageId = "m2"
            content = """{"landing":{"type":2,"rule":{"linkUrl":"aicamera://app/Main"}}}"""
        }
        val controller = Robolectric.buildActivity(XMClickCmdActivity::class.java,
            Intent(app, XMClickCmdActivity::class.java).putExtra("key_message", message))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()

        assertEquals("m2", opened)
        assertEquals("aicamera://app/Main", url)
    }
}
