package com.net.camera.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.utils.DoubleUtils
import com.net.camera.manager.PrepareLoadManager
import com.net.camera.ui.dialog.UpdateAppDialog
import com.xy.common.base.XBaseConfig
import com.xy.xframework.lifecycle.ActivityManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Host part (Robolectric): starts the app as a launcher or a link would, follows the activities it starts while the
 * main looper runs, and tells what is on show. Used by [StartApp] (the README's start command) and the tests.
 */
object AppHost {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    private val stub by lazy { StubServer.start(Integer.getInteger("host.port", 0)) }

    /** The stub server, one for all tests, with the app's base-URL setting pointed at it. */
    val server: StubServer get() = stub.also { XBaseConfig.baseUrlOverride = it.baseUrl() }
    val activities = mutableListOf<Activity>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The device's network: with [on], the active network reaches the internet. */
    fun network(on: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The launcher activity of the manifest, or RouterActivity's deep link when [link] is given; [settle]: run on. */
    fun launch(link: String? = null, online: Boolean = true, settle: Boolean = true): Activity {
        network(online)
        // A new process: the pages of an earlier run end (and with them their event observers), none stay in the stack.
        controllers.asReversed().forEach { end(it) }
        controllers.clear()
        activities.clear()
        PrepareLoadManager.currentTime = 0 // the start-up report counts per process
        // ARouter keeps the app of its first start (one a process): this run's app takes its place
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").run { isAccessible = true; set(null, app) }
        newProcess()
        val intent = if (link.isNullOrBlank()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        return start(intent).also { if (settle) { this.settle(); laterOnUpdate() } }
    }

    /**
     * Taps "Later" on the optional update dialog that a start shows (the stub server serves a newer version), as a
     * user would, so that the page under it goes on; a test that looks at the dialog starts with settle = false.
     */
    fun laterOnUpdate() {
        val update = activities.filterIsInstance<FragmentActivity>().flatMap { it.supportFragmentManager.fragments }
            .filterIsInstance<UpdateAppDialog>().firstOrNull { it.dialog?.isShowing == true } ?: return
        update.binding.btnUpdateCancel.performClick()
        settle(2)
    }

    /**
     * What a new process starts without: pages of an earlier test in the app's page stack, and the picker's
     * double-click guard's last tap: a static time of an earlier test's clock, while Robolectric starts each test's
     * clock anew near 0 (a device's counts from boot), so the guard took every later album opening for a double tap.
     */
    fun newProcess() {
        while (true) ActivityManager.currentActivity?.let {
            ActivityManager.onActivityStopped(it)
            ActivityManager.removeActivity(it)
        } ?: break
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 1_000)
    }

    private fun end(c: ActivityController<out Activity>) {
        if (!c.get().isDestroyed) { runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
    }

    /** Ends the pages that finished, as Android does: they are paused, stopped and destroyed (and leave the app's page stack). */
    private fun endFinished() = controllers.filter { it.get().isFinishing }.forEach { end(it) }

    private fun start(intent: Intent): Activity {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).also { controllers += it }
        return controller.setup().get().also { activities += it }
    }

    /**
     * Runs the main looper [seconds] of clock time, starting each activity that the app starts meanwhile, then waits
     * (up to 15 s of real time) until no page has been started for a while: ARouter and the network answer on threads.
     */
    fun settle(seconds: Long = 12) {
        val looper = shadowOf(Looper.getMainLooper())
        fun startPending(): Boolean {
            var started = false
            while (true) start(shadowOf(app).nextStartedActivity ?: break).also { started = true }
            endFinished()
            return started
        }
        repeat(seconds.toInt()) {
            looper.idleFor(Duration.ofSeconds(1))
            Thread.sleep(50) // lets the stub server's answers arrive
            startPending()
        }
        val end = System.currentTimeMillis() + 15_000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1_500) {
            looper.idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            if (startPending()) quietSince = System.currentTimeMillis()
        }
        looper.idle()
    }

    /** Runs the main looper (not its clock) until [done], or [ms] of real time (answers arrive on threads). */
    fun awaitMain(ms: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    /** The activity on show: the last one started that isn't finishing. */
    val current: Activity get() = activities.last { !it.isFinishing && !it.isDestroyed }

    /** The roots on show: the activity's window and its dialogs. */
    fun roots(activity: Activity = current): List<View> = listOf(activity.window.decorView) +
        ((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView })

    fun texts(activity: Activity = current): List<String> = roots(activity).flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Writes a PNG of the activity with its dialogs drawn over it. */
    fun screenshot(file: File, activity: Activity = current) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots(activity).forEach { view ->
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
