/*
 * Builds and drives one floating promo item: an image with an optional close button, corner badge
 * and countdown, bound from an XThemeFloatBean by setFloatData. Scroll touches on a parent view
 * hide the item and a polling coroutine shows it again once scrolling stops. For position "7" it
 * fades and shifts vertically, for other positions it slides sideways. All delayed work runs in
 * the host activity's lifecycleScope. A close tap records the item in XThemeDataStoreManager.
 */
package com.cyvozo.component.floatView

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewFloatItemBinding
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.setUrlWidthHeight
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.setSingleClick

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class XThemeFloatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: XthemeViewFloatItemBinding? = null
    var rootItemView: View? = null
    /**
     * True while the item counts as on screen; every show path checks it before animating in, and
     * the slide-out path checks it before animating out.
     */
    var isShow = true
    /**
     * Default sideways slide distance; setFloatData replaces it when the image data gives a
     * positive first value.
     */
    var mTranslationX = 50f.dpToPx()
    /**
     * Both flags start true in init and stay false only while a bottom animation runs, so the two
     * bottom animations never overlap.
     */
    private var showAnimationFinished: Boolean = false
    private var hideAnimationFinished: Boolean = false
    /**
     * Last parent scrollY seen by isScroll, used to tell whether scrolling has stopped.
     */
    var lastScrollY = 0
    private var countDownJob: Job? = null
    var position = ""
    var canSlide = false //是否可滑动

    var lifecycleOwner: LifecycleOwner? = null

    init {
        // Null when the context is not a FragmentActivity; then none of the lifecycleScope
        // launches run, so no animation happens and the countdown falls back to GlobalScope.
        lifecycleOwner = context as? FragmentActivity
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.xtheme_view_float_item, this, true
        )
        rootItemView = binding?.clRoot
        showAnimationFinished = true
        hideAnimationFinished = true
    }

    /**
     * Stops the countdown ticks and calls View.clearAnimation.
     */
    fun clear() {
        countDownJob?.cancel()
        clearAnimation()
    }

    fun hideAnimation() {
        // Position "7" uses the vertical fade instead of a sideways slide.
        if(position == "7"){
            hideBottomAnimation()
            return
        }
        // Slides out only once per shown state, and only when setFloatData has enabled sliding.
        if (isShow && canSlide) {
            isShow = false
            val animator = ObjectAnimator.ofFloat(
                this, "translationX",
                if (position == "1" || position == "2"
                    || position == "3"
                ) {
                    -mTranslationX
                } else {
                    mTranslationX
                }
            )
            animator.duration = 500
            animator.start()
        }
    }

    private fun hideBottomAnimation() {
        if (!isShow || !canSlide) {
            return
        }
        // Launches only while resumed and waits 500 ms first, so a hide request that hits a
        // running animation is dropped, not queued.
        lifecycleOwner?.lifecycleScope?.launchWhenResumed {
            delay(500)
            //必须等待出现和隐藏动画执行完毕才执行下一个动画
            if (!showAnimationFinished || !hideAnimationFinished) {
                return@launchWhenResumed
            }
            // Moves down 50 and fades to transparent over 800 ms together.
            val aniTransY = AnimatorUtil.translationYAnim(this@XThemeFloatItemView, 0f, 50f, 800)
            val aniAlpha = AnimatorUtil.alphaAnim(this@XThemeFloatItemView, 1f, 0f, 800)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(aniTransY, aniAlpha)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    hideAnimationFinished = false
                }

                override fun onAnimationEnd(animation: Animator?) {
                    hideAnimationFinished = true
                }

                override fun onAnimationCancel(animation: Animator?) {
                    hideAnimationFinished = true
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            animatorSet.start()
            // isShow changes only once the animation has started, unlike the sideways path which
            // flips it before animating.
            isShow = false
        }
    }

    fun showAnimation() {
        if(position == "7"){
            showBottomAnimation()
            return
        }
        if(canSlide){
            // Waits 1500 ms before sliding back to translationX 0, so the item returns only after
            // the pause.
            lifecycleOwner?.lifecycleScope?.launchWhenCreated {
                delay(1500)
                //防止重复移动位置
                if (!isShow) {
                    isShow = true
                    ObjectAnimator.ofFloat(this@XThemeFloatItemView, "translationX", 0f).apply {
                        duration = 500
                        start()
                    }
                }
            }
        }


    }

    private fun showBottomAnimation() {
        // Unlike hideBottomAnimation, isShow is checked after the delay, so a state change during
        // the 2000 ms wait still counts.
        if (!canSlide) {
            return
        }
        lifecycleOwner?.lifecycleScope?.launchWhenResumed {
            delay(2000)
            //必须等待出现和隐藏动画执行完毕才执行下一个动画
            if (!hideAnimationFinished || !showAnimationFinished) {
                return@launchWhenResumed
            }

            if (isShow) {
                return@launchWhenResumed
            }
            // Exact reverse of the hide set: up from 50 to 0 and alpha 0 to 1.
            val aniTransY = AnimatorUtil.translationYAnim(this@XThemeFloatItemView, 50f, 0f, 800)
            val aniAlpha = AnimatorUtil.alphaAnim(this@XThemeFloatItemView, 0f, 1f, 800)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(aniTransY, aniAlpha)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    showAnimationFinished = false
                }

                override fun onAnimationEnd(animation: Animator?) {
                    showAnimationFinished = true
                }

                override fun onAnimationCancel(animation: Animator?) {
                    showAnimationFinished = true
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            animatorSet.start()
            isShow = true
        }
    }

    fun scroll(parentView: View, event: MotionEvent) {
        hideAnimation()
        // Every event hides the item, but only lifting or cancelling the touch starts the check
        // for when to show it again.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            isScroll(parentView)
        }
    }

    private fun isScroll(parentView: View) {
        lifecycleOwner?.lifecycleScope?.launchWhenCreated {
            delay(1000)
            // Polls once per second; for example scrollY 300, then 420, then 420 again shows the
            // item on the third check.
            if (lastScrollY != parentView.scrollY) {
                lastScrollY = parentView.scrollY
                isScroll(parentView)
            } else {
                showAnimation()
            }
        }
    }

    fun setFloatData(pageCode: String, data: XThemeFloatBean, listener: FloatViewListener) {
        position = data.position ?: ""

        data.image.decodeArray().let {
            // Example: with screenWidth 1080 and a first value of 150, mTranslationX becomes 1080
            // * 150 * 0.8 / 3 / 375 = 115.2 px.
            if (it[0] > 0) {
                mTranslationX = context.screenWidth * it[0] * 0.8f / 3 / 375f
            }
        }

        //图片悬浮窗
        binding?.clRoot?.setUrlWidthHeight(data.image)
        binding?.ivFloat?.loadImage(data.image)
        binding?.clRoot?.visibility = View.VISIBLE

        // 显隐关闭按钮
        binding?.ivClose?.visibility = if (data.closeSwitch == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //设置关闭按钮图标
        if (position == "7") {
            // For position "7" the button shows a transparent color but remains clickable when
            // visible.
            binding?.ivClose?.setImageResource(R.color.xtheme_transparent)
        } else {
            binding?.ivClose?.setImageResource(R.drawable.xtheme_float_view_close)
        }
        // 关闭悬浮窗
        binding?.ivClose?.setSingleClick {
            // Hides this item, tells the listener, then records the close.
            this@XThemeFloatItemView.visibility = View.GONE
            listener.floatViewClose(data)
            saveClose(pageCode, data)
        }
        // 子角标
        if (!data.cornerNum.isNullOrBlank() && data.cornerNum != "0") {
            binding?.tvCornerMark?.visibility = View.VISIBLE
        } else {
            binding?.tvCornerMark?.visibility = View.GONE
        }
        binding?.tvCornerMark?.text = data.cornerNum
        // 设置倒计时
        setCountDown(data, listener)
        //图片点击
        binding?.clRoot?.setSingleClick {
            listener.floatViewClick(data)
        }

        // Set after the rest of the binding, so show and hide calls before setFloatData do
        // nothing.
        canSlide = data.floatType == 2

        listener.floatViewShow(data)
    }

    /**
     * 保存关闭
     */
    private fun saveClose(pageCode: String, item: XThemeFloatBean?) {
        if (item == null) {
            return
        }
        // Without a uniquenessCode nothing is recorded.
        item.uniquenessCode?.let { uniquenessCode ->
            XThemeDataStoreManager.floatViewShowTimeList.let { map ->
                XThemeDataStoreManager.floatViewShowList.add(uniquenessCode)
                // The close time is written into the map, which is then assigned back to the store
                // property.
                map[uniquenessCode] = System.currentTimeMillis()
                XThemeDataStoreManager.floatViewShowTimeList = map
            }
            //当前页面显示的悬浮窗
            if (item.frequency == 4) {
                // Frequency 4 also records the code against the current pageCode, creating the
                // list on first use.
                if (XThemeDataStoreManager.floatViewShowPageList[pageCode] == null) {
                    XThemeDataStoreManager.floatViewShowPageList[pageCode] = mutableListOf(uniquenessCode)
                } else {
                    (XThemeDataStoreManager.floatViewShowPageList[pageCode] as MutableList<String>?)?.add(uniquenessCode)
                }
            }
        }
    }

    /**
     * 设置倒计时
     */
    private fun setCountDown(data: XThemeFloatBean, listener: FloatViewListener) {
        val tvDay = rootItemView?.findViewById<TextView>(R.id.tvDay)
        val tvDayText = rootItemView?.findViewById<TextView>(R.id.tvDayText)
        val tvHour = rootItemView?.findViewById<TextView>(R.id.tvHour)
        val tvMinute = rootItemView?.findViewById<TextView>(R.id.tvMinute)
        val tvSecond = rootItemView?.findViewById<TextView>(R.id.tvSecond)
        val tvColon1 = rootItemView?.findViewById<TextView>(R.id.tvColon1)
        val tvColon2 = rootItemView?.findViewById<TextView>(R.id.tvColon2)
        val llCountDown = rootItemView?.findViewById<View>(R.id.llCountDown)
        val ivFloat = rootItemView?.findViewById<View>(R.id.ivFloat)
        // The old countdown is cancelled before the early return, so rebinding with data lacking
        // countDownRes stops stale ticks.
        countDownJob?.cancel()
        //解析倒计时数据
        val countDownBean = data.countDownRes ?: return

        val endTime = TimeUtil.stringToMillis2(countDownBean.countdownEndTime)
        // The countdown shows only when its flag is "1" and the end time is still in the future;
        // otherwise the block is hidden.
        if (countDownBean.countdownFlag == "1" && endTime > System.currentTimeMillis()) {
            //设置倒计时文字颜色
            val countDownTextColor = ColorUtil.parseColor(countDownBean.countdownTextColor)
            val countDownNumColor = ColorUtil.parseColor(countDownBean.countdownNumColor)
            // Day and separator texts use the text color, the hour, minute and second digits the
            // number color.
            arrayOf(tvDay, tvDayText, tvColon1, tvColon2).forEach {
                it?.setTextColor(countDownTextColor)
            }
            arrayOf(tvHour, tvMinute, tvSecond).forEach {
                it?.setTextColor(countDownNumColor)
            }
            llCountDown?.visibility = VISIBLE
            countDownJob?.cancel()
            val time = endTime - System.currentTimeMillis()
            // Remaining milliseconds plus one second, divided down; 2500 ms left gives 3 seconds.
            val second = (time + 1000) / 1000L
            // TimeUtil.countDown runs the tick lambda with the remaining seconds, then the finish
            // lambda, which hides the block and notifies the listener.
            countDownJob = TimeUtil.countDown(
                second,
                { remain ->
                    // 剩余秒数拆分为天、时、分、秒
                    val dayValue = remain / (24 * 3600)
                    val hourValue = remain % (24 * 3600) / 3600
                    val minuteValue = remain % 3600 / 60
                    val secondValue = remain % 60
                    // Example: remain 90061 gives 1 day, 01 hour, 01 minute, 01 second; the day
                    // fields are hidden when the day count is 0.
                    val dayVisibility = if (dayValue > 0) VISIBLE else GONE
                    tvDay?.visibility = dayVisibility
                    tvDayText?.visibility = dayVisibility
                    tvDay?.text = dayValue.toString()
                    tvHour?.text = String.format("%02d", hourValue)
                    tvMinute?.text = String.format("%02d", minuteValue)
                    tvSecond?.text = String.format("%02d", secondValue)
                },
                {
                    llCountDown?.visibility = GONE
                    listener.floatViewCountDownFinish(data)
                },
                lifecycleOwner?.lifecycleScope ?: GlobalScope
            )
        } else {
            // Also hides a countdown block left visible by an earlier binding.
            llCountDown?.visibility = GONE
        }
    }
}
