package com.net.camera.ui.func

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.net.camera.host.AppHost
import com.net.camera.network.Request
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.ui.dialog.PhotoAiProgressTipsDialog
import com.zalrotia.xad.bean.RewardAdVerifyResult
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Photo fix and AI photo production against the stub server: the album choice opens production, an
 * effect is made after the face check and the unlock check, a user who isn't VIP meets the lock, and a
 * photo without a face is refused; leaving while an effect is made ends its result poll. The server's AI
 * stand-in makes the result from the uploaded photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiPhotoProductionTest {
    private val server = AppHost.server

    @Before
    fun setUp() {
        AppHost.network(true)
        AppHost.activities.clear()
        AppHost.newProcess()
    }

    /** A photo on the device: a face (an oval with eyes) on a light background, or a blank one. */
    private fun photo(face: Boolean): File = File(AppHost.app.cacheDir, "photo$face.png").apply {
        val bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 220, 240)) }
        if (face) Canvas(bitmap).apply {
            drawOval(100f, 100f, 300f, 400f, Paint().apply { color = Color.rgb(230, 180, 150) })
            val eye = Paint().apply { color = Color.BLACK }
            drawCircle(160f, 220f, 15f, eye)
            drawCircle(240f, 220f, 15f, eye)
        }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(AppHost.app, cls)).setup().get().also { AppHost.activities += it }

    /** Runs the main looper (and real time: uploads, the server and the 1.5 s polls run on threads) until [done]. */
    private fun until(what: String, seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what; toast: ${ShadowToast.getTextOfLatestToast()}; texts: ${AppHost.texts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Production as the photo-fix page opens it after the album, for "older you" (artFunType 20). */
    private fun production(face: Boolean = true): AiPhotoProductionActivity = open(
        AiPhotoProductionActivity::class.java, productionIntent(face)
    ).also { until("effects") { it.mAdapter!!.data.size == 3 } }

    private fun productionIntent(face: Boolean = true) = Intent()
        .putExtra("titleBarText", "老年的你").putExtra("mainImageUri", photo(face).path)
        .putExtra("mFunctionType", FuncPhotoFixActivity.PHOTO_FIX_TYPE_OLD).putExtra("mArtFunType", "20")

    /** The user has watched a reward ad for this function: the server recorded the reward. */
    private fun rewardWatched(transId: String) = runBlocking {
        val order = Request.adRequestForReward("reward-ad", """{"artDataId":"20"}""")().data!!
        Request.adComplete(RewardAdVerifyResult(transId = transId, extra = order.extra))()
    }

    /** Taps an effect in the list, as the user does. */
    private fun tapEffect(activity: AiPhotoProductionActivity, position: Int) {
        until("effect row") { activity.binding.g.findViewHolderForAdapterPosition(position) != null }
        activity.binding.g.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun lockDialog(activity: AiPhotoProductionActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<FunctionLockedTipsDialog>().firstOrNull()

    @Test
    fun albumChoiceOnPhotoFixOpensProduction() {
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fix = open(FuncPhotoFixActivity::class.java, Intent().putExtra("functionType", FuncPhotoFixActivity.PHOTO_FIX_TYPE_OLD))
        // the start button's layout shows it before the page's introduction (which it needs) arrives
        until("start button") { fix.viewModel.mIntroduceBean.value != null && fix.binding.tvSure.visibility == View.VISIBLE }
        assertEquals("开始制作", fix.binding.tvSure.text.toString())
        // the page reads top to bottom: title image, animation, start button
        with(fix.binding) { assertTrue(viewTitle.bottom <= pagView.top && pagView.bottom <= tvSure.top && viewTitle.width > pagView.width / 2) }

        fix.binding.tvSure.performClick()
        until("album") { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
            shadowOf(AppHost.app).nextStartedActivity.component!!.className)
        // the user picks a photo in the album
        val picked = photo(true).path
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.create().apply { path = picked; realPath = picked }))
        AppHost.settle(3)

        val production = AppHost.current as AiPhotoProductionActivity
        assertEquals(picked, production.mainImageUri)
        until("effects") { production.mAdapter!!.data.size == 3 }
        assertEquals(listOf("原图", "Older", "Younger"), production.mAdapter!!.data.map { it.itemName })
        assertEquals("老年的你", production.titleBarView!!.tvTitle!!.text.toString())
        // a dark page, as its status bar, under the white effect names
        assertEquals(production.window.statusBarColor, (production.binding.root.background as ColorDrawable).color)
    }

    @Test
    fun effectIsMadeShownAndSaved() {
        val activity = production()
        rewardWatched("t1")
        assertTrue(activity.binding.e.height > activity.binding.g.height) // the photo takes the page's room
        tapEffect(activity, 1)
        until("progress dialog") { activity.supportFragmentManager.fragments.any { it is PhotoAiProgressTipsDialog } }
        until("result", 40) { activity.binding.a.visibility == View.VISIBLE && activity.binding.e.visibility == View.INVISIBLE }

        assertEquals("Older", activity.mItemSelectedName)
        assertNotNull(activity.mCheckResultUrl) // the photo was uploaded
        assertNull(activity.hasFace) // and passed the face check
        val result = activity.viewModel.mAiMarkResultBean.value!!
        assertEquals(2, result.status)
        assertTrue(result.resultUrl!!.startsWith(server.baseUrl() + "oss/results/"))
        assertNull(lockDialog(activity))
        // saving puts the result (at its web address) in the album
        activity.binding.j.performClick()
        until("saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.contentResolver).insertStatements.single().uri)
    }

    @Test
    fun lockedEffectShowsTheUnlockWaysForUserWithoutVip() {
        val activity = production()
        tapEffect(activity, 1)
        until("lock dialog") { lockDialog(activity)?.dialog?.isShowing == true }
        until("unlock ways") { AppHost.texts(activity).containsAll(listOf("Watch a video to unlock", "Join VIP")) }

        assertNull(activity.hasFace) // the face check passed
        assertFalse(activity.supportFragmentManager.fragments.any { it is PhotoAiProgressTipsDialog })
        assertNull(activity.viewModel.mAiMarkResultBean.value)
    }

    @Test
    fun photoWithoutFaceIsRefused() {
        val activity = production(face = false)
        tapEffect(activity, 1)
        until("face check") { activity.hasFace != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.hasFace!!.contains("no face"))
        assertEquals(activity.hasFace, ShadowToast.getTextOfLatestToast())
        assertNull(lockDialog(activity))
        assertFalse(activity.supportFragmentManager.fragments.any { it is PhotoAiProgressTipsDialog })
        assertNull(activity.viewModel.mAiMarkResultBean.value)
    }

    @Test
    fun leavingWhileTheEffectIsMadeEndsItsPoll() {
        val activity = production()
        rewardWatched("t2")
        tapEffect(activity, 1)
        until("result poll") { activity.viewModel.mPullJob != null }
        activity.viewModelStore.clear() // as the page's destroy does
        assertTrue(activity.viewModel.mPullJob!!.isCancelled)
    }
}
