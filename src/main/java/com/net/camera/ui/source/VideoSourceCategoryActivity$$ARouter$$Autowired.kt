/*
 * Fills the activity's tabCategoryId from the launching intent's extras during router injection,
 * and keeps the field's current value when the extras bundle or that key is absent.
 */
package com.net.camera.ui.source

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoSourceCategoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The argument must be a VideoSourceCategoryActivity, because any other type, or null, makes
     * the cast throw.
     */
    override fun inject(`object`: Any?) {
        // 1. 获取序列化服务
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // 2. 解析所有参数
        val targetParams = `object` as VideoSourceCategoryActivity
        // 参数 1
        targetParams.tabCategoryId = targetParams.intent.extras?.getString("tabCategoryId", targetParams.tabCategoryId) ?: targetParams.tabCategoryId
    }

}
