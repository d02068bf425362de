package com.net.camera.view.stickerView

import android.view.MotionEvent

/**
 * What a StickerIcon does when it is touched; StickerView calls it with the touch events.
 */
interface StickerActionListener {
    fun onActionDown(stickerView: StickerView?, event: MotionEvent?)

    fun onActionMove(stickerView: StickerView?, event: MotionEvent?)

    fun onActionUp(stickerView: StickerView?, event: MotionEvent?)
}

/** Removes the selected sticker. */
class DeleteIconEvent : StickerActionListener {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.removeCurrentSticker()
    }
}

/** Zooms and turns the selected sticker around its centre while the icon is dragged. */
class ZoomIconEvent : StickerActionListener {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
        if (stickerView != null && event != null) stickerView.zoomAndRotateCurrentSticker(event)
    }

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        val sticker = stickerView?.currentSticker ?: return
        stickerView.stickerListener?.onStickerZoomFinished(sticker)
    }
}

/** Mirrors the selected sticker left to right. */
class FlipIconEvent : StickerActionListener {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.flipCurrentSticker()
    }
}
