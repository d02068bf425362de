/*
 * Simulates a tap by sending a down event and then an up event at the same point and time through
 * the activity's dispatch.
 */
package com.net.camera.ext

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent

fun Activity.performClick(x: Float, y: Float) {
    val point = arrayOf(x, y)
    val time = SystemClock.uptimeMillis()
    val downEvent = MotionEvent.obtain(
        time,
        time,
        MotionEvent.ACTION_DOWN,
        point[0],
        point[1],
        0
    )
    dispatchTouchEvent(downEvent)
    // The up event is a copy of the down event, so it keeps the same coordinates and timestamps,
    // and only its action changes.
    val upEvent = MotionEvent.obtain(downEvent)
    upEvent.action = MotionEvent.ACTION_UP
    dispatchTouchEvent(upEvent)
    // Both events are recycled only after both dispatches have finished.
    upEvent.recycle()
    downEvent.recycle()
}

/**
 * A plain function under a distinct JVM name for callers that cannot use the extension form.
 */
@JvmName("performClickOf")
fun performClick(activity: Activity, x: Float, y: Float) = activity.performClick(x, y)
