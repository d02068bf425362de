package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * Host part (Robolectric): a stand-in for libpag's PAGView, on the test class path ahead of the library's. The real
 * view renders PAG animations through libpag's native code, which the JVM host doesn't have (and Robolectric can't
 * rewrite the library's view class). This one keeps what it is given and plays each animation through at once:
 * start, then end, to its listeners.
 */
open class PAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    TextureView(context, attrs, defStyle) {

    interface PAGViewListener {
        fun onAnimationStart(view: PAGView)
        fun onAnimationEnd(view: PAGView)
        fun onAnimationCancel(view: PAGView)
        fun onAnimationRepeat(view: PAGView)
        fun onAnimationUpdate(view: PAGView)
    }

    init {
        isOpaque = false // as libpag's view sets itself: what lies under it shows
    }

    private val listeners = mutableListOf<PAGViewListener>()
    private var composition: PAGComposition? = null
    private var path: String? = null
    private var repeatCount = 1
    private var scaleMode = 0
    private var playing = false

    fun addListener(listener: PAGViewListener) { listeners += listener }
    fun removeListener(listener: PAGViewListener) { listeners -= listener }
    fun repeatCount() = repeatCount
    fun setRepeatCount(count: Int) { repeatCount = count }
    fun scaleMode() = scaleMode
    fun setScaleMode(mode: Int) { scaleMode = mode }
    fun getComposition() = composition
    fun setComposition(newComposition: PAGComposition?) { composition = newComposition }
    fun getPath() = path
    fun setPath(newPath: String?): Boolean { path = newPath; return newPath != null }
    fun isPlaying() = playing
    fun getProgress() = if (playing) 0.0 else 1.0

    fun play() {
        playing = true
        listeners.toList().forEach { it.onAnimationStart(this) }
        post {
            playing = false
            listeners.toList().forEach { it.onAnimationEnd(this) }
        }
    }

    fun pause() { playing = false }

    fun stop() {
        if (playing) listeners.toList().forEach { it.onAnimationCancel(this) }
        playing = false
    }

    fun freeCache() {}
}
