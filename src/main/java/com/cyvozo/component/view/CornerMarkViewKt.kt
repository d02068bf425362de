/*
 * Runs the rotating text badge and picks its interval. cornerMarkCarousel keeps its running Job in
 * the TextView's tag so a later call can cancel it before starting again. getCarouselMillisecond
 * turns CornerMarkView.loopTimeConfig into a random delay in milliseconds.
 */
@file:JvmName("CornerMarkViewKt")

package com.cyvozo.component.view

import android.view.View
import android.widget.TextView
import com.cyvozo.bean.XThemeCornerMarkBean
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 角标数据轮播,根据配置的显示时间来动态显示
 * @param textView 显示的文字控件
 * @param scope 协程作用域
 * @param delayTime 轮播间隔（毫秒）
 * @param list 角标数据列表
 */
fun cornerMarkCarousel(
    textView: TextView,
    scope: CoroutineScope?,
    delayTime: Long,
    list: List<XThemeCornerMarkBean>?
) {
    (textView.tag as? Job)?.cancel()
    // An empty or null list clears the text and hides the view.
    if (!list.isNullOrEmpty()) {
        // Entry 0 is shown at once, so rotation starts at index 1.
        var index = 1
        textView.text = list[0].mark
        textView.visibility = View.VISIBLE
        // A single entry needs no rotation and no job.
        if (list.size == 1) return

        // With a null scope no job starts and only the first mark stays. After the first delay,
        // ticks repeat every delayTime + 2000 ms, so 1500 ms gives 3500 ms.
        val job = scope?.launch {
            //根据轮播时间间隔间隔
            delay(delayTime)
            //根据轮播延迟时间来启动一个轮播任务
            textView.tag = TimeUtil.interval(delayTime + 2000L, {
                //缩小至不可见
                AnimatorUtil.scaleAnim(textView, 1f, 0f, onEnd = {
                    if (list.isNotEmpty() && index <= list.size - 1) {
                        //缩小完成后切换文字
                        textView.text = list[index].mark
                        // Wraps to 0 after the last entry, so three entries cycle 0, 1, 2, 0 and
                        // onward.
                        index++
                        if (index == list.size) index = 0
                        //放大恢复显示
                        AnimatorUtil.scaleAnim(textView, 0f, 1f).start()
                    } else {
                        //取消之前的任务
                        (textView.tag as? Job)?.cancel()
                        textView.scaleX = 1f
                        textView.scaleY = 1f
                    }
                }).start()
            }, scope)
        }
        // Runs right after launch, before the delay ends, so the tag holds the outer job until the
        // coroutine replaces it with the value from TimeUtil.interval.
        if (job?.isActive == true) textView.tag = job
    } else {
        textView.text = ""
        textView.visibility = View.GONE
    }
}

/**
 * 获取轮播间隔时间，根据配置的显示时间来动态显示
 * @return Long
 */
fun getCarouselMillisecond(): Long {
    try {
        /**多条轮播循环时间-最小间隔和最大间隔（单位秒）*/
        val loopTimeConfig = CornerMarkView.loopTimeConfig
        if (loopTimeConfig != null) {
            val configList = loopTimeConfig.split(",")
            // "3,5" gives a random delay from 3000 to 5000 ms inclusive.
            val minTime = configList[0].toLong() * 1000L
            val maxTime = configList[1].toLong() * 1000L
            return (minTime..maxTime).random()
        }
    } catch (e: Exception) {
        // A missing second value, a non-number, or a min above the max (an empty range makes
        // random throw) ends up here and falls through to the default.
        e.printStackTrace()
    }
    // Default when the config is unset or invalid: 1 to 2 seconds.
    return (1000L..2000L).random()
}
