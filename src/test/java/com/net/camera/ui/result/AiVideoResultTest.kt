package com.net.camera.ui.result

import android.content.Intent
import com.google.android.exoplayer2.Player
import com.net.camera.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The result page plays the made video from its local file when one is given, else from the result URL. */
@RunWith(RobolectricTestRunner::class)
class AiVideoResultTest {
    private fun open(intent: Intent): String? {
        val activity = Robolectric.buildActivity(AiVideoResultActivity::class.java, intent).setup().get()
        val player = activity.binding.playerView.player as Player
        return player.currentMediaItem?.playbackProperties?.uri?.toString()
    }

    @Test
    fun playsTheLocalResultBeforeTheUrl() {
        val local = File(AppHost.app.cacheDir, "made.mp4").apply { writeBytes(ByteArray(16)) }
        val url = "http://127.0.0.1:9/result.mp4"
        val base = Intent(AppHost.app, AiVideoResultActivity::class.java).putExtra("resultUrl", url)

        assertEquals(local.path, open(Intent(base).putExtra("resultPath", local.path)))
        // Without a local file the URL goes through the video cache's local proxy.
        val proxied = open(base)!!
        assertTrue(proxied, proxied.startsWith("http://127.0.0.1:") && proxied.endsWith("result.mp4"))
    }
}
