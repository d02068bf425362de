package com.xy.analytics.sdk.extension

import java.util.UUID

/**
 * 每个事件都带的公共信息: 会话id、用户id、来源资源、额外参数
 */
class NedBaseInfoConfig private constructor() {

    @Volatile
    var sessionId: String = newSessionId()
        private set

    @Volatile
    var userId: String? = null

    var eventSource: String? = null
        private set
    var resourceId: String? = null
        private set
    var resourceName: String? = null
        private set

    /** 额外公共参数, 如 $first_time_app */
    val params: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    fun updateResource(eventSource: String?, resourceId: String?, resourceName: String?) {
        this.eventSource = eventSource
        this.resourceId = resourceId
        this.resourceName = resourceName
    }

    /** 开始新的会话 */
    fun forceSessionId() {
        sessionId = newSessionId()
    }

    private fun newSessionId() = UUID.randomUUID().toString().replace("-", "")

    companion object {
        private val holder by lazy { NedBaseInfoConfig() }

        @JvmStatic
        fun getInstance(): NedBaseInfoConfig = holder
    }
}
