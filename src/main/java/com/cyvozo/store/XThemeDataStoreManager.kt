/*
 * Keeps the theme module's saved state as delegated properties. Each var reads and writes through
 * a DataStoreTools delegate tied to a named store: jsonProperty for values kept as JSON, property
 * for plain values. Page parameters go instead through a CacheStore handle keyed by page name,
 * using the three ExtendParam functions.
 */
package com.cyvozo.store

import com.alibaba.fastjson.TypeReference
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.bean.XThemeWebPreload
import com.xy.common.dataStore.CacheStore
import com.xy.common.dataStore.DataStoreTools

/**
 * theme模块的本地存储：JSON 值存 "XThemeJsonStore"，普通值存 "XThemeCommonStore"，页面参数存 "XThemeExtendParam"
 */
object XThemeDataStoreManager {

    /**
     * Opened on the first call to an ExtendParam function, not when the object loads. Kotlin's
     * default lazy makes that first open synchronized across threads.
     */
    private val extendParamStore by lazy { CacheStore.getCacheStoreWithKey("XThemeExtendParam") }

    /**
     * The TypeReference carries the full generic type, such as HashMap<String, Long>, so fastjson
     * can rebuild the collection with its element types, which erasure would otherwise lose. This
     * is why each caller passes an anonymous subclass.
     */
    private fun <T> jsonProperty(typeReference: TypeReference<T>, defaultValue: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty(typeReference, defaultValue, key, "XThemeJsonStore")

    private fun <T> property(defaultValue: T, key: String? = null) =
        DataStoreTools.MMKVCommonProperty(defaultValue, key, "XThemeCommonStore")

    /** 设备唯一ID */
    var deviceUniqueId by property("")

    /** 渠道归因是否成功 */
    var trackSuccess by property(false)

    /** 归因的广告平台、广告主、计划、创意 */
    var trackAdPlatform by property("")
    var trackAdvertiserId by property("")
    var trackAdCampaignId by property("")
    var trackAdCreativeId by property("")

    /** 任务提示文案 */
    var taskTipContent by property("")

    /** 全局配置（JSON字符串） */
    var globalConfig by property("")

    /** 预加载资源 */
    var preloadRes by jsonProperty(object : TypeReference<XThemePreloadResourcesBean?>() {}, null)

    /** h5预加载，key 为 url */
    var webPreload by jsonProperty(object : TypeReference<HashMap<String, XThemeWebPreload>>() {}, hashMapOf())

    /** 底部导航缓存 */
    var mainTabList by jsonProperty(object : TypeReference<List<XThemeTabBean>>() {}, arrayListOf())

    /** 启动跳转展示时间，key 为 id */
    var startJumpShowTimeList by jsonProperty(object : TypeReference<HashMap<String, Long>>() {}, hashMapOf())

    /** 已点击的角标ID */
    var cornerMarkIdList by jsonProperty(object : TypeReference<ArrayList<String>>() {}, arrayListOf())

    /** 角标关键字 -> 已点击的角标ID */
    var cornerMarkIdMap by jsonProperty(object : TypeReference<HashMap<String, String>>() {}, hashMapOf())

    /** 悬浮窗当前页面已展示记录，页面暂停时清空 */
    var floatViewShowPageList by jsonProperty(object : TypeReference<HashMap<String, MutableList<String>>>() {}, hashMapOf())

    /** 已展示过的悬浮窗 */
    var floatViewShowList by jsonProperty(object : TypeReference<ArrayList<String>>() {}, arrayListOf())

    /** 悬浮窗展示（关闭）时间，key 为 uniquenessCode */
    var floatViewShowTimeList by jsonProperty(object : TypeReference<HashMap<String, Long>>() {}, hashMapOf())

    fun readExtendParam(pagerName: String): String? = extendParamStore.readString(pagerName)

    fun removeExtendParam(pagerName: String) {
        extendParamStore.removeValueForKey(pagerName)
    }

    /**
     * A null obj is written as the empty string rather than removing the entry; call
     * removeExtendParam to drop it.
     */
    fun writeExtendParam(pagerName: String, obj: String?) {
        extendParamStore.write(pagerName, obj ?: "")
    }
}
