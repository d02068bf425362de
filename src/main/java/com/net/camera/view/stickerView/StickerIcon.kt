package com.net.camera.view.stickerView

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import kotlin.math.hypot

/**
 * A handle drawn at one corner of the selected sticker. gravity: 0 left top, 1 right top,
 * 2 left bottom, 3 right bottom (DrawableSticker puts the label above type 1 and below 2 and 3).
 */
class StickerIcon(drawable: Drawable?, private val gravity: Int) : DrawableSticker(drawable),
    StickerActionListener {
    var iconEvent: StickerActionListener? = null

    /** Centre on screen, set by StickerView each time it draws the icons. */
    var x = 0f
    var y = 0f

    fun iconType() = gravity

    /** Placed so that its 32dp box is centred on (x, y). */
    fun place(x: Float, y: Float) {
        this.x = x
        this.y = y
        val iw = drawable.intrinsicWidth
        val ih = drawable.intrinsicHeight
        matrix.reset()
        if (iw > 0 && ih > 0) matrix.postScale(width.toFloat() / iw, height.toFloat() / ih)
        matrix.postTranslate(x - width / 2f, y - height / 2f)
    }

    fun hit(px: Float, py: Float) = hypot(px - x, py - y) <= width * 0.75f

    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
        iconEvent?.onActionDown(stickerView, event)
    }

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
        iconEvent?.onActionMove(stickerView, event)
    }

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        iconEvent?.onActionUp(stickerView, event)
    }
}
