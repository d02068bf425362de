package com.xy.xframework.lifecycle

/**
 * 应用状态: 回到前台, 退到后台, 全部页面关闭
 */
enum class ActivityStateType {
    FOREGROUND,
    BACKGROUND,
    END
}
