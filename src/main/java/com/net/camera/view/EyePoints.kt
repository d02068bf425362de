/*
 * Holds a pair of eye points and derives their tilt angle and distance. mapPoints returns a
 * Matrix-transformed copy, while both set overloads copy coordinates into this instance's own
 * PointF objects.
 */
package com.net.camera.view

import android.graphics.Matrix
import android.graphics.PointF
import kotlin.math.atan
import kotlin.math.sqrt

class EyePoints(val lp: PointF, val rp: PointF) {
    constructor() : this(PointF(), PointF())

    /**
     * atan of the slope gives an angle in degrees strictly between -90 and 90, e.g. lp(0,0),
     * rp(10,10) gives 45. Points stacked vertically return 0.
     */
    fun degrees(): Double {
        val width = (rp.x * 1.0 - lp.x * 1.0)
        val height = (rp.y * 1.0 - lp.y * 1.0)
        return if (width != 0.0) {
            Math.toDegrees(atan(height / width))
        } else {
            0.0
        }
    }

    fun distance(): Double {
        with(rp.x - lp.x) {
            val sqrt = sqrt((this * this + (rp.y * 1.0 - lp.y * 1.0).let { it * it }))
            return sqrt
        }
    }

    /**
     * Builds a new instance, so the receiver stays unmapped.
     */
    fun mapPoints(mMatrix: Matrix): EyePoints {
        val floats = FloatArray(4)
        floats[0] = lp.x
        floats[1] = lp.y
        floats[2] = rp.x
        floats[3] = rp.y
        mMatrix.mapPoints(floats)
        val eyePoints = EyePoints()
        eyePoints.lp.x = floats[0]
        eyePoints.lp.y = floats[1]
        eyePoints.rp.x = floats[2]
        eyePoints.rp.y = floats[3]
        return eyePoints
    }

    /**
     * Copies values, not references, so later changes to lc do not reach this instance.
     */
    fun set(lc: EyePoints) {
        this.lp.set(lc.lp)
        this.rp.set(lc.rp)
    }

    override fun toString(): String {
        return "EyePoints(lp=$lp, rp=$rp)"
    }

    fun set(lp: PointF, rp: PointF) {
        this.lp.set(lp)
        this.rp.set(rp)
    }

}
