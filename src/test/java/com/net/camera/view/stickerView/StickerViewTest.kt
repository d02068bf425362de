/*
 * Drives a real StickerView, laid out at 400x400, with synthetic touch events and checks the
 * result in the sticker's matrix. stage builds a fresh view and sticker for each test, so the
 * tests share no state. touch turns flat x,y pairs into one multi-pointer MotionEvent and
 * dispatches it. value reads a single entry of the sticker's 3x3 matrix. The first test moves and
 * scales the sticker. The second draws the view once so the icons get positions, then taps them.
 */
package com.net.camera.view.stickerView

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sticker editor: a drag moves the touched sticker, a pinch zooms it, the icons delete and flip it. */
@RunWith(RobolectricTestRunner::class)
class StickerViewTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** A 400x400 view holding one 100x100 sticker, fitted by addSticker to fill the view (scale 4). */
    private fun stage(): Pair<StickerView, DrawableSticker> {
        val view = StickerView(context)
        // Measuring and laying out before addSticker gives the view its 400x400 size, which the
        // fitting in addSticker uses to reach scale 4.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        val sticker = DrawableSticker(BitmapDrawable(context.resources, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        view.addSticker(sticker)
        return view to sticker
    }

    private fun touch(view: View, action: Int, vararg xy: Float) {
        // The coordinates come as flat pairs, so four floats (x0, y0, x1, y1) make two pointers
        // with ids 0 and 1.
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[it * 2]; y = xy[it * 2 + 1] } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; meta state, button state, device, edge flags,
        // source and flags are all 0, and the x and y precision are 1.
        val event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        // The event goes back to the MotionEvent pool once dispatch has returned.
        event.recycle()
    }

    /**
     * Indices follow Matrix.getValues: 0 is the x scale, 2 the x translation and 5 the y
     * translation.
     */
    private fun Sticker.value(i: Int) = FloatArray(9).also { matrix.getValues(it) }[i]

    @Test
    fun dragMovesAndPinchZoomsTheSticker() {
        val (view, sticker) = stage()
        assertEquals(1, view.stickerCount)
        // A 100px sticker fitted to a 400px view gives 400 / 100 = 4.
        assertEquals(4f, sticker.value(0), 0.01f)

        touch(view, MotionEvent.ACTION_DOWN, 200f, 200f)
        touch(view, MotionEvent.ACTION_MOVE, 250f, 230f)
        touch(view, MotionEvent.ACTION_UP, 250f, 230f)
        // The sticker fills the view exactly, so it starts with no translation, and the drag of
        // (+50, +30) becomes the whole translation.
        assertEquals(50f, sticker.value(2), 0.01f)
        assertEquals(30f, sticker.value(5), 0.01f)

        // Two fingers 100px apart spread to 200px: the sticker doubles in size.
        touch(view, MotionEvent.ACTION_DOWN, 200f, 250f)
        // The pointer index (1) is shifted into the action's index bits so the view sees the
        // second finger go down.
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200f, 250f, 300f, 250f)
        touch(view, MotionEvent.ACTION_MOVE, 150f, 250f, 350f, 250f)
        // The finger distance grows from 100 to 200, so the scale goes from 4 to 4 * 2 = 8; no
        // ACTION_UP follows, and the sticker stays current.
        assertEquals(8f, sticker.value(0), 0.01f)
        assertEquals(sticker, view.currentSticker)
    }

    @Test
    fun iconsFlipAndDeleteTheSelectedSticker() {
        val (view, sticker) = stage()
        view.icons = mutableListOf(
            StickerIcon(BitmapDrawable(context.resources, Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)), 0).also { it.iconEvent = DeleteIconEvent() },
            StickerIcon(BitmapDrawable(context.resources, Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)), 2).also { it.iconEvent = FlipIconEvent() }
        )
        var deleted = 0
        // Only deletions are counted; the other callbacks do nothing.
        view.stickerListener = object : StickerView.StickerListener {
            override fun onStickerAdded(sticker: Sticker) {}
            override fun onStickerClicked(sticker: Sticker) {}
            override fun onStickerDeleted(sticker: Sticker) { deleted++ }
            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
            override fun onStickerDoubleTapped(sticker: Sticker) {}
        }
        // Drawing places the icons on the corners: delete at the top left, flip at the bottom left.
        view.draw(android.graphics.Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))

        // A tap at (0, 400) lands on the bottom-left corner of the sticker that fills the view,
        // where the flip icon was placed.
        touch(view, MotionEvent.ACTION_DOWN, 0f, 400f)
        touch(view, MotionEvent.ACTION_UP, 0f, 400f)
        assertTrue(sticker.isFlippedHorizontally)
        // A horizontal flip negates the x scale, from 4 to -4.
        assertEquals(-4f, sticker.value(0), 0.01f)

        // A tap at (0, 0) hits the delete icon on the top-left corner.
        touch(view, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(view, MotionEvent.ACTION_UP, 0f, 0f)
        assertEquals(0, view.stickerCount)
        assertEquals(1, deleted)
        assertFalse(view.allSticker.contains(sticker))
    }
}
