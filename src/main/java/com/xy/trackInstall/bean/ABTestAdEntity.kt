package com.xy.trackInstall.bean

import androidx.annotation.Keep

/**
 * 广告实验: 实验key与分组
 */
@Keep
data class ABTestAdEntity(val expKey: String, val groupId: String?)
