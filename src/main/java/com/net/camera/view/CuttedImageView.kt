/*
 * Shows a remote image taller than this view by cuted, so one strip of it lies outside the view.
 * loadImage fetches the file through Glide off the main thread and hands it to a private
 * ImageView. onMeasure, onLayout and onDraw then size, place and draw that ImageView by hand.
 * gravity picks which end is cut: BOTTOM cuts the lower strip, and any other value cuts the top
 * strip.
 */
package com.net.camera.view

import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CuttedImageView : View {

    /**
     * Never added as a child view, so it only gets measured, laid out and drawn through the
     * overrides below. FIT_XY stretches the image to fill the taller bounds.
     */
    val mImageViewA by lazy {
        ImageView(getContext()).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }
    var gravity = Gravity.BOTTOM

    /**
     * The blocking get() runs on IO. If the download fails, it throws out of loadImage and the
     * current image stays.
     */
    suspend fun loadImage(url: String?) {
        val file = withContext(Dispatchers.IO) {
            Glide.with(context).downloadOnly().load(url?.trim()).submit().get()
        }
        withContext(Dispatchers.Main) {
            mImageViewA.setImageURI(Uri.fromFile(file))
            invalidate()
        }
    }

    // Extra height the image is laid out with; this part is cut off when drawing
    var cuted = 30
        .dpToPx()

    /**
     * Example: with cuted at 60 px and a 200 px tall view, the image spans 260 px. With BOTTOM its
     * rows 200–259 fall below the view. Otherwise it moves up 60 px, so rows 0–59 sit above it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        if (gravity == Gravity.BOTTOM) {
            mImageViewA.draw(canvas)
        } else {
            // Shift the image up so its top part is cut off instead of the bottom
            canvas.translate(0f, -cuted.toFloat())
            mImageViewA.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * The bottom is extended by cuted, which gives the image its extra strip.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mImageViewA.layout(
            left, top, right,
            bottom + cuted
        )
    }

    /**
     * Passes on the same specs, so the image is measured like this view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mImageViewA.measure(
            widthMeasureSpec, heightMeasureSpec
        )
    }

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }


}
