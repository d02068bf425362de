/*
 * Feeds push messages into the Xiaomi receiver and the push activities under Robolectric. Each
 * step is followed by taking the next started activity's intent from a shadow and building that
 * activity from it. setUp points all network calls at localhost, and tearDown clears the override
 * again. The last test launches the whole app through AppHost and uses its event server. It then
 * idles the main looper until the notification exists, because the picture is fetched before the
 * notification is posted.
 */
package com.xy.push

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PushManager
import com.net.camera.ui.aboutUs.AboutUsActivity
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.awake.push.xiaomi.XMClickCmdActivity
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.rcdc.click.WebViewActivity
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recalllib.ReCallSdk
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.awake.xypush.notification.bean.DialogNFView3
import com.xy.awake.xypush.notification.bean.DialogNFViewActivity
import com.xy.common.base.XBaseConfig
import com.xy.push.xiaomi.MiPushMessageReceiver
import com.xy.rcdc.model.XYNotificationMessage
import com.xy.recall.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A pushed message is shown, and a tap on it opens the page it names; a dismissed dialog closes. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        XBaseConfig.application = app
        // Requests made during these tests go to this machine instead of the code's own URLs.
        XBaseConfig.baseUrlOverride = "http://localhost:1"
    }

    @After
    fun tearDown() {
        XBaseConfig.baseUrlOverride = null
    }

    @Test
    fun passThroughMessageShowsDialogAndTapOpensItsPage() {
        // The SDK is initialised before any message arrives; this test needs only the receiver
        // path.
        ReCallSdk.init(app, KeyConst())
        // With this payload, the test expects a dialog page first, then ClickDataActivity, then
        // the page named in android_url, which gets the customised field from=push as an extra.
        val ext = """{"sign":{"style":3},"landing":{"type":3,"rule":{"android_url":"${WebViewActivity::class.java.name}",
            "customized_fields":[{"name":"from","value":"push"}]}}}"""
        MiPushMessageReceiver().onReceivePassThroughMessage(app, MiPushMessage().apply {
            messageId = "m1"; title = "Hello"; content = ext
        })

        // nextStartedActivity takes the most recent started intent off the shadow's list.
        val dialogIntent = shadowOf(app).nextStartedActivity
        assertEquals(DialogNFViewActivity::class.java.name, dialogIntent.component?.className)
        // Building from the captured intent hands the dialog the message extras; setup runs
        // create, start and resume.
        val dialog = Robolectric.buildActivity(DialogNFViewActivity::class.java, dialogIntent).setup().get()
        dialog.findViewById<ImageView>(R.id.iv_content).performClick()

        val clickIntent = shadowOf(dialog).nextStartedActivity
        assertEquals(ClickDataActivity::class.java.name, clickIntent.component?.className)
        val click = Robolectric.buildActivity(ClickDataActivity::class.java, clickIntent).setup().get()
        // ClickDataActivity starts the landing page during its own setup, so its shadow already
        // holds that intent.
        val page = shadowOf(click).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("push", page.getStringExtra("from"))
    }

    @Test
    fun aDismissedDialogClosesItselfAndNotTheScreenThatShowedIt() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The dialog view is shown from a plain screen, and the screen's shadow then holds the
        // dialog's intent.
        val view = DialogNFView3(XyReCallMessage().apply { messageId = "m2" })
        view.showNFView(screen)
        val dialog = Robolectric.buildActivity(DialogNFViewActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // Dismissing from the view side must finish the dialog activity built from that intent,
        // not the screen.
        view.dismissNFView()
        assertTrue(dialog.isFinishing)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun vendorNotificationTapGoesToTheAppsLinkListener() {
        var opened: String? = null
        var url: String? = null
        // Both listeners write into local variables that the assertions read after setup.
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
        // The flag is set on the instance before setup, so the lifecycle run by setup already sees
        // a non-root task.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()

        // Both callbacks have fired during setup, with the message id and the linkUrl from the
        // payload.
        assertEquals("m2", opened)
        assertEquals("aicamera://app/Main", url)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startedAppShowsAPushedNotificationAndItsTapOpensThePage() {
        val server = AppHost.server
        // Agreement and a device id are stored before launch, so the start-up path that needs them
        // runs.
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        PushManager.setInit(false) // a new process
        AppHost.launch() // the business starts push: PushManager.init, XYPushSDK, PhoneSDK and its channels
        // The picture URL points at AppHost's own server, so the fetch stays on this machine.
        val ext = """{"sign":{"style":1},"content":{"image":"${server.baseUrl()}img/3366cc.png"},
            "landing":{"type":2,"rule":{"linkUrl":"aicamera://app/AboutUsActivity"}}}"""
        MiPushMessageReceiver().onReceivePassThroughMessage(app, MiPushMessage().apply {
            messageId = "m3"; title = "New looks"; description = "Try them on"; content = ext
        })

        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        val end = System.currentTimeMillis() + 10_000 // the picture is fetched from the server first
        // Each round runs pending main-looper work, then sleeps 20ms to let the background fetch
        // progress, for up to 10 seconds.
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() fails the test if no notification, or more than one, was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("New looks", notification.extras.getString(Notification.EXTRA_TITLE))
        // The notification's channel must already exist in the NotificationManager.
        assertTrue(manager.getNotificationChannel(notification.channelId) != null)

        // Sending the content intent acts as the user's tap on the notification.
        notification.contentIntent.send()
        AppHost.settle(2)
        assertEquals(AboutUsActivity::class.java, AppHost.current.javaClass)
        // the show and the tap are sent to the recall event server
        fun sent(code: String) = server.events().any {
            // Only events carrying message id m3 count, so events left by other tests on the
            // shared server are not mistaken for these.
            it.get("event_code")?.asString == code && it.getAsJsonObject("data_info")?.get("message_id")?.asString == "m3"
        }
        assertTrue(sent("push_show") && sent("push_click"))
    }
}
