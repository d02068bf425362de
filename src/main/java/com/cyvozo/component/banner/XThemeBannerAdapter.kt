/*
 * Binds each banner page: it reports the bean's first display, loads the image with the adapter's
 * corner radius and forwards clicks to the listener. It then decides whether to show a countdown
 * strip over the page. The strip appears only when the bean's countdown settings carry flag "1"
 * and an end time still in the future. Its remaining seconds drive a coroutine timer scoped to the
 * lifecycle owner. The timer's Job is kept in the strip's view tag, so rebinding a recycled page
 * cancels the old timer before a new one starts.
 */
package com.cyvozo.component.banner

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.loadBgDrawable
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Job

open class XThemeBannerAdapter<T : XThemeModuleBean>(
    var lifecycleOwner: LifecycleOwner,
    var listener: ModuleListener,
    var radius: Int = 0,
) : BaseBannerAdapter<T>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.xtheme_component_banner_item

    override fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int) {

        // isShow is stored on the bean, so the exposure callback fires once per bean even though
        // looping pages are rebound many times.
        if (!data.isShow) {
            data.isShow = true
            listener.moduleShow(data)
        }

        val image = holder.findViewById<CommonImageView>(R.id.image)
        image?.apply {
            isPriority = true
            setRadius(this@XThemeBannerAdapter.radius)
            loadImage(data.imageUrl, radius = this@XThemeBannerAdapter.radius)
            setImageViewScaleType()
            setSingleClick {
                listener.moduleClick(data)
            }
        }

        val viewCountDown = holder.findViewById<ConstraintLayout>(R.id.viewCountDown)
        viewCountDown?.apply {
            // The included layout is rebound on every call, so each value set below overwrites
            // whatever a recycled page showed before.
            val binding = DataBindingUtil.bind<XthemeViewCountDownBinding>(viewCountDown)
            binding?.apply {
                clRoot.layoutParams.height = 16.dpToPx()

                val countDownResVo = data.countDownResVo
                val endTimeMillis: Long =
                    TimeUtil.stringToMillis(countDownResVo?.countdownEndTime)
                // This is zero or negative once the end time has passed, which sends control to
                // the branch that hides the strip.
                val restTimeMillis = endTimeMillis - System.currentTimeMillis()
                if (countDownResVo != null
                    && countDownResVo.countdownFlag == "1"
                    && restTimeMillis > 0
                ) {
                    visibility = View.VISIBLE

                    if (countDownResVo.countdownBgImg.isNullOrBlank()) {
                        val gradientDrawable = GradientDrawable()
                        val radius = 4.dpToPx(viewCountDown.context).toFloat()
                        gradientDrawable.setColor(
                            ColorUtil.parseColor(
                                countDownResVo.countdownNumBgColor,
                                "#00ffffff"
                            )
                        )
                        // The pairs are the x/y radii of the top-left, top-right, bottom-right and
                        // bottom-left corners, so only the top-right and bottom-left corners get
                        // the 4dp rounding.
                        gradientDrawable.cornerRadii = floatArrayOf(
                            0.0f, 0.0f,
                            radius, radius,
                            0.0f, 0.0f,
                            radius, radius
                        )
                        clRoot.setPadding(5.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
                        clRoot.background = gradientDrawable
                    } else {
                        // A configured background image takes the place of the generated colour
                        // shape and gets 12dp left padding instead of 5dp.
                        clRoot.loadBgDrawable(countDownResVo.countdownBgImg)
                        clRoot.setPadding(12.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
                    }

                    // 时间标题
                    val titleColor = ColorUtil.parseColor(countDownResVo.countdownTitleColor)
                    val textColor = ColorUtil.parseColor(countDownResVo.countdownTextColor)
                    val numColor = ColorUtil.parseColor(countDownResVo.countdownNumColor)
                    tvSession.text = countDownResVo.countdownTitle
                    tvSession.setTextColor(titleColor)
                    arrayOf(tvDay, tvColon1, tvColon2).forEach {
                        it.setTextColor(textColor)
                    }
                    arrayOf(tvHour, tvMinute, tvSecond).forEach {
                        it.setTextColor(numColor)
                    }

                    // Cancelling the Job left in the tag by an earlier bind keeps two timers from
                    // writing into the same TextViews.
                    val timeJob = (tag as? Job)
                    timeJob?.cancel()
                    // Adding 1000 ms before integer division keeps the count from starting below
                    // the real remaining time. For example, 90,061,500 ms gives 90,062 s, which
                    // the tick shows as day 1 and 01:01:02.
                    tag = TimeUtil.countDown(
                        (restTimeMillis + 1000) / 1000,
                        tick = { second ->
                            // 按剩余秒数刷新天、时、分、秒
                            tvDay.text = (second / (24 * 3600)).toString()
                            tvHour.text = String.format("%02d", second % (24 * 3600) / 3600)
                            tvMinute.text = String.format("%02d", second % 3600 / 60)
                            tvSecond.text = String.format("%02d", second % 60)
                        },
                        finish = {
                            viewCountDown.visibility = View.GONE
                        },
                        scope = this@XThemeBannerAdapter.lifecycleOwner.lifecycleScope
                    )
                } else {
                    // The strip is hidden when countdown data is missing, when the flag is not
                    // "1", or when the end time has already passed.
                    visibility = View.GONE
                }
            }
        }
    }

}
