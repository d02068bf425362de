/*
 * Animates BigDecimal values as start + (end − start) × fraction; for example, 10 to 20 at
 * fraction 0.5 gives 15.0, and non-BigDecimal values throw ClassCastException.
 */
package com.net.camera.ext

import android.animation.TypeEvaluator

import java.math.BigDecimal

class BigDecimalEvaluator : TypeEvaluator<Any> {

    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        val startBig = startValue as BigDecimal
        val endBig = endValue as BigDecimal
        return endBig
            .subtract(startBig)
            .multiply(BigDecimal("" + fraction))
            .add(startBig)
    }

}
