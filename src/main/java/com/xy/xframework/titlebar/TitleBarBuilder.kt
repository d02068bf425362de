/*
 * Collects resource ids for a title bar's look; each setter returns the builder for chaining, and
 * TitleBarView.setTitleBarBuilder applies only the fields that are non-zero.
 */
package com.xy.xframework.titlebar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 标题栏样式: 返回图标、背景色、标题颜色(资源id, 0为不改)
 */
class TitleBarBuilder {
    @DrawableRes
    var backIcon: Int = 0
    @ColorRes
    var backgroundColor: Int = 0
    @ColorRes
    var titleTextColor: Int = 0

    fun setBackIcon(@DrawableRes icon: Int) = apply { backIcon = icon }

    fun setBackgroundColor(@ColorRes color: Int) = apply { backgroundColor = color }

    fun setTitleTextColor(@ColorRes color: Int) = apply { titleTextColor = color }
}
