package com.net.camera.ui.source

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.net.camera.bean.AIMarkVipCheckBean
import com.net.camera.host.AppHost
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.network.Request
import com.net.camera.room.RoomDb
import com.net.camera.ui.dialog.AiProcessProgressTimesDialog
import com.net.camera.ui.dialog.AiProcessProgressVipDialog
import com.net.camera.ui.dialog.AiProgressBaseDialog
import com.net.camera.ui.dialog.FaceSelectDialog
import com.net.camera.ui.dialog.FaceSelectTipsDialog
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.ui.dialog.WebDialog
import com.net.camera.ui.result.AiVideoResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Video face swap from the template page: a picked photo is uploaded, face-checked and saved; a saved face makes
 * the swap and opens the result; a VIP-only template stays locked and offers the VIP page; a times template unlocked
 * by a reward ad makes with the times progress; a photo that doesn't decode is never saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSwapTest {
    @Before
    fun setUp() {
        AppHost.server
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        AppHost.newProcess()
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** The template page as a list tap opens it, and its face dialog opened by the make button. */
    private fun openFaceDialog(sourceId: Int): Pair<SourceDetailActivity, FaceSelectDialog> {
        val intent = Intent(AppHost.app, SourceDetailActivity::class.java).putExtra("sourceId", "$sourceId")
        val activity = Robolectric.buildActivity(SourceDetailActivity::class.java, intent).setup().get()
        AppHost.activities += activity
        AppHost.settle(3)
        activity.binding.tvSure.performClick()
        AppHost.settle(1)
        return activity to dialog(activity)!!
    }

    private inline fun <reified T> dialog(activity: SourceDetailActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    private fun photo(name: String, colour: Int): File = File(AppHost.app.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Add face, album, and PictureSelector's answer with [file]. */
    private fun pick(activity: SourceDetailActivity, faces: FaceSelectDialog, file: File) {
        faces.binding.plusView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog<FaceSelectTipsDialog>(activity)!!.binding.galleryText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component?.className)
        val media = LocalMedia().apply { realPath = file.path; path = file.path; mimeType = "image/png" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    /** [view] of a dialog on show, once laid out, lies wholly on the screen. */
    private fun whollyOnScreen(view: View): Boolean {
        awaitMain { view.isLaidOut }
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.height() == view.height
    }

    private fun savedFaces() = runBlocking { RoomDb.mUlfDao.getEntities().orEmpty() }

    /** Template [sourceId]'s face dialog: a new face photo picked and saved, then the make button tapped. */
    private fun pickAndMake(sourceId: Int, name: String, colour: Int): SourceDetailActivity {
        val (activity, faces) = openFaceDialog(sourceId)
        val before = savedFaces().size
        pick(activity, faces, photo(name, colour))
        awaitMain { savedFaces().size > before && faces.binding.sureText.isEnabled }
        faces.binding.sureText.performClick()
        return activity
    }

    @Test
    fun pickedFaceIsUploadedCheckedAndSaved() {
        val (activity, faces) = openFaceDialog(101)
        val before = savedFaces().size
        pick(activity, faces, photo("face-a.png", Color.rgb(200, 150, 120)))
        awaitMain { savedFaces().size > before && faces.binding.rcv.adapter?.itemCount ?: 0 > before }

        val saved = savedFaces().first()
        assertEquals(before + 1, savedFaces().size)
        // The upload is on the stub server and the face check answered its URL.
        val uploaded = URL(AppHost.server.baseUrl() + "oss/" + saved.faceRemotePath).readBytes()
        assertTrue(uploaded.isNotEmpty())
        assertTrue(saved.faceRemoteUrl!!, saved.faceRemoteUrl!!.startsWith(AppHost.server.baseUrl()))
        assertEquals(View.VISIBLE, faces.binding.rcv.visibility)
        awaitMain { faces.binding.rcv.height > 0 }
        assertTrue(faces.binding.rcv.height > 0) // the saved face is on show to be picked
        assertTrue(faces.binding.sureText.isEnabled)
    }

    @Test
    fun oneFaceMakingOpensTheResult() {
        val activity = pickAndMake(101, "face-b.png", Color.rgb(180, 140, 100))
        awaitMain { dialog<AiProgressBaseDialog<*, *>>(activity) != null }
        assertNotNull(dialog<AiProgressBaseDialog<*, *>>(activity))
        // the making dialog's layers lie over one area: its progress bar is on screen
        assertTrue(whollyOnScreen(dialog<AiProcessProgressVipDialog>(activity)!!.binding.aiPbar))

        val end = System.currentTimeMillis() + 40_000
        while (AppHost.current !is AiVideoResultActivity && System.currentTimeMillis() < end) AppHost.settle(2)
        val result = AppHost.current as AiVideoResultActivity
        val url = result.intent.getStringExtra("resultUrl")!!
        assertTrue(url, url.startsWith(AppHost.server.baseUrl()) && url.endsWith(".mp4"))
        assertTrue(File(result.intent.getStringExtra("resultPath")!!).length() > 0)
    }

    @Test
    fun vipOnlyTemplateStaysLockedForANonMemberAndOffersTheVipPage() {
        AgreementManager.requestAgreementList() // as the start does
        AppHost.awaitMain { AgreementManager.getH5MemberChargeUrl(null, null, null, null, null) != null }
        // Template 106 is for members only (no ad unlock); VIP is never granted.
        val activity = pickAndMake(106, "face-c.png", Color.rgb(160, 120, 90))
        awaitMain { dialog<FunctionLockedTipsDialog>(activity) != null }

        val locked = dialog<FunctionLockedTipsDialog>(activity)!!
        val ways = locked.requireArguments().getParcelableArrayList<AIMarkVipCheckBean>("unlockTypeList")!!
        assertEquals(listOf("3"), ways.map { it.type })
        AppHost.settle(3)
        // its one way, Join VIP, opens the member pay page over the template
        assertEquals(AppHost.server.baseUrl() + "h5/member", dialog<WebDialog>(activity)!!.getH5Url()!!.substringBefore('?'))
        assertNull(dialog<AiProgressBaseDialog<*, *>>(activity))
        assertFalse(AppHost.current is AiVideoResultActivity)
    }

    @Test
    fun timesTemplateUnlockedByARewardAdMakesWithTheTimesProgress() {
        DataStoreManager.adConfig = runBlocking { Request.adConfig() }.data!! // as the start stores it
        val activity = pickAndMake(107, "face-d.png", Color.rgb(190, 140, 110))
        awaitMain { dialog<FunctionLockedTipsDialog>(activity) != null }
        // locked: the user picks the reward ad and watches it through
        val locked = dialog<FunctionLockedTipsDialog>(activity)!!.dialog!!.window!!.decorView
        var row = ArrayList<View>().also { locked.findViewsWithText(it, "Watch a video to unlock", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        fun ad() = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "ad:stub-reward-video", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()
        awaitMain { ad() != null }
        AppHost.settle(4)
        ArrayList<View>().also { ad()!!.findViewsWithText(it, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        // unlocked for this make: the server's fee type 2 makes it with the times progress
        awaitMain { dialog<AiProcessProgressTimesDialog>(activity) != null }
        val times = dialog<AiProcessProgressTimesDialog>(activity)!!
        assertTrue(whollyOnScreen(times.binding.aiPbar)) // its progress bar is on screen
        // the user leaves it: "cancel making" ends the make
        times.binding.vClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        times.mLeaveTipsDialog!!.binding.btnNegative.performClick()
        AppHost.settle(1)
        assertNull(dialog<AiProcessProgressTimesDialog>(activity))
    }

    @Test
    fun aPhotoThatDoesNotDecodeIsNotSaved() {
        val (activity, faces) = openFaceDialog(101)
        val before = savedFaces().size
        val broken = File(AppHost.app.cacheDir, "broken.jpg").apply { writeText("not an image") }
        pick(activity, faces, broken)
        AppHost.settle(3)

        assertEquals(before, savedFaces().size)
        assertEquals(before, faces.binding.rcv.adapter?.itemCount ?: 0)
        assertFalse(dialog<AiProgressBaseDialog<*, *>>(activity) != null)
    }
}
