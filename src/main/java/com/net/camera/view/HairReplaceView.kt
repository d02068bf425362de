/*
 * Shows a portrait as a background and lays a hair image over it as a movable sticker, lined up by
 * two eye points on each picture. The background ImageView is not a child: this layout measures,
 * lays it out and draws it itself. onLayout turns its fitted image matrix into mDrawRect, the
 * rectangle every child, including the StickerView at child 0, is placed in. setHairBitmap builds
 * the sticker's matrix by scaling, rotating and moving the hair eye points onto the background eye
 * points, so a background must be set first. reuse() resets both so the next
 * setBackgroundImageTemp call starts a new portrait.
 */
package com.net.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView

import com.net.camera.view.stickerView.DrawableSticker
import com.net.camera.view.stickerView.StickerView

import com.net.camera.view.stickerView.Sticker

class HairReplaceView : FrameLayout {

    constructor(context: Context) : super(context) {
        // Layouts skip onDraw by default, but the background is painted in onDraw, so every
        // constructor turns drawing on.
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        setWillNotDraw(false)
    }

    /**
     * Never added as a child, so its FIT_CENTER matrix exists only through the measure, layout and
     * draw calls this class makes on it; that matrix maps bgep into view coordinates.
     */
    val mImageViewA : ImageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
    /**
     * Holds the hair bitmap only for the debugMode 3 preview drawn in onDraw.
     */
    private val mImageViewB : ImageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
    /**
     * Resolved once, on first use, from child 0. If that child is not a StickerView, no listener
     * is set and the value is null, so every mStickerView?. call does nothing.
     */
    private val mStickerView : StickerView? by lazy {
        getChildAt(0).apply {
            (this as? StickerView)?.stickerListener = object : StickerView.StickerListener {
                override fun onStickerDoubleTapped(sticker: Sticker) {

                }

                // Only deletion is passed on, to whatever onStickerDeletedBlock holds at that
                // moment; setHairBitmap clears the block around its own removal.
                override fun onStickerDeleted(sticker: Sticker) {
                    onStickerDeletedBlock?.invoke()
                }

                override fun onStickerAdded(sticker: Sticker) {

                }

                override fun onStickerDragFinished(sticker: Sticker) {

                }

                override fun onStickerFlipped(sticker: Sticker) {

                }

                override fun onStickerTouchedDown(sticker: Sticker) {

                }

                override fun onStickerZoomFinished(sticker: Sticker) {

                }

                override fun onStickerClicked(sticker: Sticker) {}
            }
        } as? StickerView
    }
    //背景图在视图中实际绘制的区域，子视图按此区域布局
    private val mDrawRect = Rect()
    private val bgep = EyePoints()
    private val haep = EyePoints()
    private val mHairMatrix = Matrix()
    /**
     * 0 turns off logs and debug drawing; 1 logs, above 1 draws eye markers, and 3 also draws the
     * preview hair.
     */
    private var debugMode = 0
    private var mDrawableSticker: DrawableSticker? = null
    var onStickerDeletedBlock: (() -> Unit)? = null
    /**
     * A stroke width of 10 makes drawPoint paint visible dots for the eye markers.
     */
    private val mTextPain: TextPaint by lazy {
        TextPaint().apply {
            color = Color.RED
            strokeWidth = 10F
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }

    private fun debugLog(msg: String){
        if(debugMode>=1){
            Log.d("@@HairReplaceView",msg)
        }
    }

    /**
     * Every non-GONE child gets the same bounds, so a child's origin is the top-left of the fitted
     * background, not of this view.
     */
    private fun setChildLayout() {
        val count = childCount
        for (i in 0 until count) {
            val childAt = getChildAt(i)
            if (childAt.visibility != GONE) {
                childAt.layout(mDrawRect.left, mDrawRect.top, mDrawRect.right, mDrawRect.bottom)
            }
        }
    }


    /**************************公共方法****************************************/

    //背景图
    fun setBgBitmap(bm: Bitmap?,lx: Float, ly: Float, rx: Float, ry: Float) {
        setBgBitmap(bm,EyePoints(PointF(lx, ly),PointF(rx, ry)))
    }

    //背景图
    fun setBgDrawable(da: Drawable?,lx: Float, ly: Float, rx: Float, ry: Float) {
        setBgDrawable(da,EyePoints(PointF(lx, ly),PointF(rx, ry)))
    }

    //头发图
    fun setHairBitmap(bm: Bitmap?,lx: Float, ly: Float, rx: Float, ry: Float) {
        setHairBitmap(bm,EyePoints(PointF(lx, ly),PointF(rx, ry)))
    }

    //设置贴纸被删除的监听
    fun setOnStickerDeletedCallback(block: (() -> Unit)?) {
        onStickerDeletedBlock = block
    }

    //清除
    fun clear() {
        // Unlike setHairBitmap, this removal leaves the deletion callback in place;
        // mDrawableSticker keeps its reference until reuse() drops it.
        mStickerView?.remove(mDrawableSticker)
        if(debugMode == 3){
            mImageViewB.setImageDrawable(null)
            // 测试
            haep.set(EyePoints(PointF(), PointF()))
            this@HairReplaceView.postInvalidate()
        }
    }


    //背景图
    fun setBgBitmap(bm: Bitmap?, lc: EyePoints) {
        debugLog("setBgBitmap bm=$bm lc=$lc")
        // A null bm still yields a non-null BitmapDrawable, so mImageViewA.drawable stops being
        // null.
        mImageViewA.setImageDrawable(BitmapDrawable(resources, bm))
        bgep.set(lc)
        // Only onLayout recomputes mDrawRect from the new image matrix, so a layout pass is
        // requested.
        post {
            requestLayout()
        }
    }

    //背景图
    fun setBgDrawable(da: Drawable?, lc: EyePoints) {
        debugLog("setBgDrawable da=${da} lc=${lc}")
        mImageViewA.setImageDrawable(da)
        bgep.set(lc)
        post {
            requestLayout()
        }
    }

    //头发图
    fun setHairBitmap(bm: Bitmap?, lc: EyePoints) {
        // Hair is aligned to the background eye points, so nothing happens until a background
        // exists.
        if(mImageViewA.drawable == null) {
            return
        }
        guideMode = false
        // The callback is detached while the old sticker is removed, so replacing hair is not
        // reported as a deletion, then restored.
        val store = onStickerDeletedBlock
        onStickerDeletedBlock = null
        mStickerView?.remove(mDrawableSticker)
        onStickerDeletedBlock = store
        val drawable = BitmapDrawable(resources, bm)
        mDrawableSticker = DrawableSticker(drawable).apply {
            debugLog("#Bitmap.width=${this.width} Bitmap.height=${this.height}")
            debugLog("#mSticker.width=${this.width} mSticker.height=${this.height}")
            debugLog("#lc.lp.x=${lc.lp.x} lc.lp.y=${lc.lp.y} ")
            haep.set(lc)
            val imgMatrix = mImageViewA.imageMatrix
            val hairMatrix = matrix
            // These locals shadow the fields: bgep is the background eyes in view coordinates,
            // haep the hair eyes under the sticker's starting matrix; this@HairReplaceView reaches
            // the unmapped fields.
            val bgep = bgep.mapPoints(imgMatrix)
            val haep = haep.mapPoints(hairMatrix)
            val bgd = bgep.distance()
            val had = haep.distance()
            // Scale is the ratio of eye distances; 200 on the background and 100 on the hair give
            // 2.0. The 1.0 factor forces floating-point division.
            val seed = 1.0 * bgd / had
            debugLog("#人像瞳距=$bgd 头发瞳距=$had 缩放=${seed.toFloat()}")
            hairMatrix.postScale(seed.toFloat(), seed.toFloat())
            // Angles come from the unmapped fields; 10 for the background and 4 for the hair give
            // a 6-degree turn.
            val bgr = this@HairReplaceView.bgep.degrees()
            val har = this@HairReplaceView.haep.degrees()
            val rt = (bgr - har).toFloat()
            debugLog("#bgd=${bgr} had=${har} rt=${rt}")
            // The pivot was mapped before the scale above, so it is the pre-scale position of lp.
            hairMatrix.postRotate(rt, haep.lp.x, haep.lp.y)
            val haep2 = this@HairReplaceView.haep.mapPoints(hairMatrix)
            val dx = bgep.lp.x - haep2.lp.x
            val dy = bgep.lp.y - haep2.lp.y
            // Children sit at mDrawRect's top-left, so the view-space gap is shifted by that
            // origin; background lp (300,400), hair lp (120,150) and mDrawRect at (0,50) give a
            // translation of (180,200).
            hairMatrix.postTranslate(dx - mDrawRect.left, dy - mDrawRect.top)
        }
        mStickerView?.addSticker(mDrawableSticker)
        if(debugMode == 3){
            mImageViewB.setImageBitmap(bm)
            // 测试
            haep.set(lc)
            this@HairReplaceView.postInvalidate()
        }
    }

    /**
     * Reading falls back to the stored value when no sticker exists.
     */
    var guideMode: Boolean
        get() = mDrawableSticker?.guideMode ?: storedGuideMode
        set(value) {
            // Stored so the getter still answers when no sticker exists, then pushed to the
            // sticker and each StickerView icon before a redraw.
            storedGuideMode = value
            mDrawableSticker?.guideMode = storedGuideMode
            mStickerView?.icons?.forEach {
                it.guideMode = storedGuideMode
            }
            mStickerView?.postInvalidate()
    }

    private var storedGuideMode = false

    //换新照片前清空: 去掉头发与背景图
    fun reuse() {
        // clear() runs first, while mDrawableSticker still refers to the sticker it must remove.
        clear()
        mDrawableSticker = null
        mImageViewA.setImageDrawable(null)
        bgep.set(EyePoints())
        requestLayout()
        invalidate()
    }

    /**
     * The first picture after reuse() is the portrait (background); later ones are hair laid on its
     * eyes. correctPath is the upright copy of path (EditUtils.getFaceCorrection turns the eyes level
     * about their midpoint), so the eye points given for path, "lx,ly,rx,ry", are levelled the same way.
     */
    fun setBackgroundImageTemp(path: String?, correctPath: String, pos: List<String>) {
        // Returns quietly if correctPath can't be decoded; path itself is only logged.
        val bm = BitmapFactory.decodeFile(correctPath) ?: return
        // Needs at least four numeric entries: fewer throw IndexOutOfBoundsException, and
        // non-numeric text throws NumberFormatException.
        val p = pos.map { it.trim().toFloat() }
        val eyes = EyePoints(PointF(p[0], p[1]), PointF(p[2], p[3]))
        // The points are replaced by a level pair with the same midpoint and half of
        // eyes.distance() on each side; midpoint (140,230) with distance 100 gives (90,230) and
        // (190,230).
        val half = (eyes.distance() / 2).toFloat()
        val mx = (p[0] + p[2]) / 2
        val my = (p[1] + p[3]) / 2
        debugLog("setBackgroundImageTemp path=$path correctPath=$correctPath")
        if (mImageViewA.drawable == null) {
            setBgBitmap(bm, mx - half, my, mx + half, my)
        } else {
            setHairBitmap(bm, mx - half, my, mx + half, my)
        }
    }

    /**************************公共方法****************************************/
    public override fun onDraw(canvas: Canvas) {
        debugLog("onDraw1()")
        // mImageViewA is not a child, so it is painted here, before the children are drawn on top.
        if(mImageViewA.drawable==null){
            return
        }
        debugLog("onDraw2()")

        //---------------------->   将设置好的矩阵转化为Rect,剪切多余的区域
        mImageViewA.draw(canvas)
        val imgMatrix = mImageViewA.imageMatrix
        val drawableBounds = mImageViewA.drawable.bounds
        val rectF = RectF(drawableBounds)
        // mapRect maps rectF in place into view coordinates; clipRect below depends on this side
        // effect, so this message line can't be dropped without keeping the call.
        val msg = "裁剪多余内容=${imgMatrix.mapRect(rectF)}"
        debugLog(msg)
        canvas.clipRect(rectF)
        //原图瞳孔点标记
        val bgep2 = bgep.mapPoints(imgMatrix)
        if(debugMode>1){
            mTextPain.color = Color.RED
            canvas.drawPoint(bgep2.lp.x,bgep2.lp.y,mTextPain)
            canvas.drawPoint(bgep2.rp.x,bgep2.rp.y,mTextPain)
        }
        //---------------------->   头发算法
        if(debugMode==3 && mImageViewB.drawable!=null) {
            // Repeats the setHairBitmap alignment but draws straight onto this canvas, so there is
            // no mDrawRect offset.
            mHairMatrix.set(mImageViewB.imageMatrix)
            val haep2 = haep.mapPoints(mHairMatrix)
            val bgd = bgep2.distance()
            val had = haep2.distance()
            val seed = 1.0 * bgd / had
            val msg = "人像瞳距=$bgd 头发瞳距=$had 缩放=${seed.toFloat()}"
            debugLog(msg)
            mHairMatrix.postScale(seed.toFloat(), seed.toFloat())
            //---------------------->   方向算法
            val bgr = bgep.degrees()
            val har = haep.degrees()
            val rt = (bgr - har).toFloat()
            val msg2 = "bgd=${bgr} had=${har} rt=${rt}"
            debugLog(msg2)
            mHairMatrix.postRotate(rt, haep2.lp.x, haep2.lp.y)
            //---------------------->   位移算法
            val haep3 = haep.mapPoints(mHairMatrix)
            val dx = (bgep2.lp.x - haep3.lp.x)
            val dy = (bgep2.lp.y - haep3.lp.y)
            mHairMatrix.postTranslate(dx, dy)
            canvas.save()
            canvas.concat(mHairMatrix)
            mImageViewB.drawable.draw(canvas)
            canvas.restore()
            if(debugMode > 1) {
                val haep4 = haep.mapPoints(mHairMatrix)
                mTextPain.color = Color.BLUE
                canvas.drawPoint(haep4.lp.x,haep4.lp.y,mTextPain)
                canvas.drawPoint(haep4.rp.x,haep4.rp.y,mTextPain)
            }
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val msg    = "onLayout changed=$changed left=$left top=$top right=$right bottom=$bottom paddingTop=$paddingTop"
        debugLog(msg)
        // Laid out first because ImageView computes its FIT_CENTER matrix when its frame is set,
        // and that matrix is read just below.
        mImageViewA.layout(left, top, right, bottom)
        val drawable = mImageViewA.getDrawable()
        if(drawable==null){
            debugLog("drawable==null")
            mDrawRect.set(0, 0, right - left, bottom - top)
            setChildLayout()
        }else{
            debugLog("drawable!=null")
            val imgMatrix = mImageViewA.imageMatrix
            val drawableBounds = drawable.bounds
            val rectF = RectF(drawableBounds)
            // Transforms rectF in place and returns true only if the result stays axis-aligned;
            // roundOut widens it to whole pixels.
            val mapped = imgMatrix.mapRect(rectF)
            val rect = Rect()
            rectF.roundOut(rect)
            // Children are placed again only when the rectangle changes; otherwise they keep their
            // earlier bounds.
            if (mapped && rect != mDrawRect) {
                mDrawRect.set(rect)
                setChildLayout()
                invalidate()
            }
        }
        mImageViewB.layout(left, top, right, bottom)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures the real children; both image views are outside the child list, so they
        // are measured here with the same specs.
        super
            .onMeasure(widthMeasureSpec, heightMeasureSpec)
        mImageViewA.measure(widthMeasureSpec, heightMeasureSpec)
        mImageViewB.measure(widthMeasureSpec, heightMeasureSpec)
    }

}
