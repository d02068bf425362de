package com.net.camera.ui.backdrop

import android.graphics.drawable.BitmapDrawable
import com.net.camera.view.stickerView.DrawableSticker

/**
 * Wraps mBitmapAfterAi in a new sticker, adds it and selects it. The backdrop dialog closes even
 * when mStickerView is null.
 */
fun PhotoshopMargeActivity.applyBitmapSticker() {
  val stickerDrawable = BitmapDrawable(resources, mBitmapAfterAi)
  mDrawableSticker = DrawableSticker(stickerDrawable)
  mDrawableSticker?.let {
    mStickerView?.addSticker(it)
    mStickerView?.setCurrentSticker(it)
  }
  mBackdropDialog?.dismissAllowingStateLoss()
}
