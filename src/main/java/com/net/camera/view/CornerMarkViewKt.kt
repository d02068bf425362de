/*
 * Rotates a TextView through the mark texts of a list with a shrink-and-grow animation, and picks
 * a random rotation interval from global configuration. The TextView's tag holds the running Job,
 * so each new call cancels the previous rotation before starting another. The first item shows at
 * once. Rotation starts only when a scope is given and the list has two or more items.
 */
package com.net.camera.view

import android.view.View
import android.widget.TextView
import com.net.camera.bean.CornerResourceVo
import com.net.camera.manager.DataStoreManager
import com.cyvozo.util.AnimatorUtil
import com.net.camera.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.ranges.random

fun cornerMarkCarousel(
    textView: TextView,
    scope: CoroutineScope?,
    delayTime: Long,
    list: List<CornerResourceVo>?,
) {
    // Cancels any rotation this TextView is already running.
    val job = textView.tag as? Job
    job?.cancel()
    if (!list.isNullOrEmpty()) {
        textView.text = list[0].mark
        textView.visibility = View.VISIBLE
        if (list.size == 1) {
            return
        } else {
            // Starts at 1 because item 0 is already shown; with three items the order is 0, 1, 2,
            // 0, 1, and so on.
            var i = 1
            // Started lazily so the tag is set to this Job before it can run.
            val launchJob = scope?.launch(start = CoroutineStart.LAZY) {
                delay(delayTime)
                // Each tick comes delayTime + 2000 ms apart; the text changes while the view is
                // scaled to zero, then it grows back.
                val tag = TimeUtil.interval(delayTime + 2000, {
                    AnimatorUtil.scaleAnim(textView, from = 1f, to = 0f) {
                        if (list.isNotEmpty() && i <= list.size - 1) {
                            textView.text = list[i].mark
                            ++i
                            if (i == list.size) {
                                i = 0
                            }
                            AnimatorUtil.scaleAnim(
                                textView,
                                from = 0f,
                                to = 1f
                            ).start()
                        } else {
                            val job = textView.tag as? Job
                            job?.cancel()
                            textView.scaleX = 1f
                            textView.scaleY = 1f
                        }
                    }.start()
                }, scope)
                // The interval's handle replaces the launch Job, so later cancels reach the
                // ticking timer.
                textView.tag = tag
            }
            textView.tag = launchJob
            launchJob?.start()
        }
    } else {
        textView.text = ""
        textView.visibility = View.GONE
    }
}

// 轮播间隔：在配置的秒数区间（"最小,最大"）内随机取毫秒值，默认1~2秒
fun getCarouselMillisecond(): Long {
    try {
        val timeStr = DataStoreManager.globalConfig.kk_angle_content_list_config
        timeStr?.split(",")?.let {
            return (it[0].toLong() * 1000..it[1].toLong() * 1000).random()
        }
    } catch (e: Exception) {
    }
    return (1000L..2000L).random()
}
