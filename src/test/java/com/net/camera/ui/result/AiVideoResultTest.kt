/*
 * Builds AiVideoResultActivity under Robolectric with different intents and inspects its player,
 * its content resolver and its share sheet. open returns the URI of the player's current media
 * item, which shows whether resultPath or resultUrl was chosen. The save test polls the main
 * looper and the latest toast for up to ten seconds, then checks for a single MediaStore insert.
 * The share test reads the sheet's targets and taps the first.
 */
package com.net.camera.ui.result

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.net.camera.host.AppHost
import com.net.camera.share.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The result page plays the made video from its local file when one is given, else from the result URL; it saves it to the album and shares it. */
@RunWith(RobolectricTestRunner::class)
class AiVideoResultTest {
    /**
     * The cast throws if the view has no player, and a missing media item gives null.
     */
    private fun open(intent: Intent): String? {
        val activity = Robolectric.buildActivity(AiVideoResultActivity::class.java, intent).setup().get()
        val player = activity.binding.playerView.player as Player
        return player.currentMediaItem?.playbackProperties?.uri?.toString()
    }

    @Test
    fun playsTheLocalResultBeforeTheUrl() {
        // Sixteen bytes are enough, because only the chosen URI is checked, not playback.
        val local = File(AppHost.app.cacheDir, "made.mp4").apply { writeBytes(ByteArray(16)) }
        // The test only compares this URL and never fetches it.
        val url = "http://127.0.0.1:9/result.mp4"
        val base = Intent(AppHost.app, AiVideoResultActivity::class.java).putExtra("resultUrl", url)

        // Intent(base) copies the extras, so base still has no resultPath for the second call.
        assertEquals(local.path, open(Intent(base).putExtra("resultPath", local.path)))
        // Without a local file the URL goes through the video cache's local proxy.
        val proxied = open(base)!!
        // Only the loopback host and the file name are checked, because the test does not fix the
        // proxy's port.
        assertTrue(proxied, proxied.startsWith("http://127.0.0.1:") && proxied.endsWith("result.mp4"))
    }

    @Test
    fun savesTheResultToTheAlbum() {
        val local = File(AppHost.app.cacheDir, "made.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val intent = Intent(AppHost.app, AiVideoResultActivity::class.java)
            .putExtra("resultUrl", AppHost.server.baseUrl() + "files/template.mp4").putExtra("resultPath", local.path)
            .putExtra("sourceId", "101")
        val activity = Robolectric.buildActivity(AiVideoResultActivity::class.java, intent).setup().get()
        activity.binding.saveLayout.performClick()
        // The loop stops on the toast or at the deadline, and the assert below reports which one
        // happened.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != "保存成功" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // single() requires exactly one insert into the resolver.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("video/mp4", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun shareOpensTheSheetWithItsTargets() {
        AppHost.newProcess()
        val intent = Intent(AppHost.app, AiVideoResultActivity::class.java).putExtra("resultUrl", AppHost.server.baseUrl() + "files/template.mp4")
        val activity = Robolectric.buildActivity(AiVideoResultActivity::class.java, intent).setup().get()
        activity.binding.shareLayout.performClick()
        // Idling lets the sheet fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single().binding.recyclerView
        // These are the RecyclerView's laid-out children, so the titles come from rows on screen,
        // not from the adapter's data.
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.zalrotia.artcamera.R.id.tvTitle).text.toString() }
        assertEquals(listOf("微信好友", "朋友圈"), shown)

        // 微信好友 shares the video through ShareUtil to the WeChat API; with no WeChat app the sheet just closes.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No ShareDialog among the fragments shows that the sheet was dismissed after the tap.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ShareDialog })
    }
}
