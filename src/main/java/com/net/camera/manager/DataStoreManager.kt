/*
 * Keeps the app's persisted settings as delegated properties of one singleton object. Plain flags,
 * strings, numbers and beans go through property(), bound to the "AppCommonStore" store name.
 * Generic collections and nullable beans go through jsonProperty(), bound to "AppJsonStore". A
 * separate CacheStore keyed "ExtendParam" is created on first use and holds one string per page
 * name. readCurrentActivityExtendParam derives that page name from the current activity.
 */
package com.net.camera.manager

import com.alibaba.fastjson.TypeReference
import com.net.camera.bean.AdIdBean
import com.net.camera.bean.PreloadResourcesBean
import com.net.camera.bean.SysConfigBean
import com.net.camera.bean.TabBean
import com.net.camera.bean.WebPreload
import com.net.camera.bean.WxConfigBean
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.bean.XThemeShowcaseBean
import com.xy.common.dataStore.CacheStore
import com.xy.common.dataStore.DataStoreTools
import com.xy.xframework.lifecycle.ActivityManager

object DataStoreManager {

    // 存一些小项目数据使用
    private val extendParamStore by lazy { CacheStore.getCacheStoreWithKey("ExtendParam") }


    /**
     * The fastjson TypeReference carries the full generic type, such as Map<String, WebPreload>,
     * which the erased T cannot supply at runtime; every JSON-backed property shares the
     * "AppJsonStore" name.
     */
    private fun <T> jsonProperty(
        typeReference: TypeReference<T>,
        defaultValue: T,
        key: String? = null
    ) = DataStoreTools.MMKVJsonProperty(typeReference, defaultValue, key, "AppJsonStore")

    /**
     * Takes no type token, so the helper receives only the default value; every caller shares the
     * "AppCommonStore" name.
     */
    private fun <T> property(
        defaultValue: T,
        key: String? = null
    ) = DataStoreTools.MMKVCommonProperty(defaultValue, key, "AppCommonStore")

    /**
     * 是否同意过矩阵项目一些声明
     */
    var isAgreeFirstRule by property(false)

    var isGetOAID by property(false)


    /**
     * 是否关闭了此APP所有渠道
     */
    var noTrack by property(false)

    /**
     * 是否渠道安装上报
     */
    var postTrackInstall by property(false)


    var isDeveloperModel by property(false)

    /**
     *  历史渠道安装上报结果保存
     */
    var trackInstallResult by property("")


    /**
     * 自定义渠道号
     */
    var customChannel by property("")

    /**
     * 自定义渠道号
     */
    var customTrackChannel by property("")

    /**
     * 数数渠道号
     */
    var trackChannel by property("")
    var customDomain by property("")
    var releaseDebug by property(false)

    var startJumpShowTimeList by jsonProperty(object : TypeReference<HashMap<String, Long>>() {}, hashMapOf())


    var testLogSwitch by property(false)

    /**
     * 系统配置
     */
    var globalConfig by property(SysConfigBean())
    /**
     * Declared as a read-only Map, so callers replace the whole map through the setter rather than
     * editing it in place.
     */
    var webPreload by jsonProperty(object : TypeReference<Map<String, WebPreload>>() {}, linkedMapOf())

    /**
     * 系统微信配置
     */
    var sysWxConfig by property(WxConfigBean())

    /**
     * 广告数据
     */
    var adConfig by property(AdIdBean())

    /**
     * 广告开关数据 - 默认为true
     */
    var adConfigSwitch by property(true)


    /**
     * 角标ID列表
     */
    var cornerMarkIdList by jsonProperty(object : TypeReference<List<String>>() {}, arrayListOf())

    /**
     * 角标ID映射
     */
    var cornerMarkIdMap by jsonProperty(object : TypeReference<Map<String, String>>() {}, linkedMapOf())


    /**
     * TabList缓存
     */
    var mainTabList by jsonProperty(object : TypeReference<List<TabBean>>() {}, arrayListOf())

    /**
     * 更新弹窗弹出次数记录
     */
    var updateDialogShowMap by jsonProperty(object : TypeReference<HashMap<Int, Int>>() {}, hashMapOf())


    /**
     * 更新弹窗最后一次弹窗时间
     */
    var updateDialogLastShowTime by property(System.currentTimeMillis())

    /**
     * 是否显示OPPO Dialog
     */
    var showOppoCheckDialog by property(true)


    /**
     * 更新弹窗一天弹窗次数
     */
    var updateDialogDayShowNum by property(0)


    /**
     * 功能开关配置
     */
    var functionSwitchConfig by jsonProperty(object : TypeReference<HashMap<String, Int>>() {}, hashMapOf())


    /**
     * 悬浮按钮显示的页面
     */
    var floatViewShowPageList by jsonProperty(
        object : TypeReference<HashMap<String, MutableList<String>>>() {},
        hashMapOf()
    )

    /**
     * 悬浮按钮显示的页面集合
     */
    var floatViewShowList by jsonProperty(object : TypeReference<List<String>>() {}, arrayListOf())


    /**
     * 悬浮按钮显示的页面的时间记录
     */
    var floatViewShowTimeList by jsonProperty(object : TypeReference<HashMap<String, Long>>() {}, hashMapOf())


    /**
     * 权限禁止次数
     */
    var permissionDenyList by jsonProperty(object : TypeReference<Map<String, Int>>() {}, linkedMapOf())


    var videoResultfeeType by jsonProperty(object : TypeReference<Map<String, Int>>() {}, linkedMapOf())

    var deviceUniqueId by property("")

    var permissionDialogContent by property("")

    /**
     * Defaults to 0L, so reads before the first write see zero for both this and
     * mOssTokenRequestTime.
     */
    var mOssTokenExpireTime by property(0L)

    var mOssTokenRequestTime by property(0L)

    /**
     *  tab 界面插屏广告显示次数
     */
    var insertAdShowNumForTab by property(0)

    /**
     * 上一次展示 tab 插屏广告时间戳
     */
    var showInsertAdDateForTab by property(0L)


    /**
     * AI 视频详情引导信息是否已经显示过
     */
    var aiVideoDetailShowedGuideFlag by property(false)

    var playModuleListData by jsonProperty(object : TypeReference<List<XThemeShowcaseBean>>() {}, arrayListOf())
    /**
     * The type allows a null list, but the default is an empty ArrayList, unlike themeModuleList
     * and functionModuleList, whose defaults are null.
     */
    var playBanner by jsonProperty(object : TypeReference<List<XThemeModuleBean>?>() {}, arrayListOf())


    var sourceImageMap by jsonProperty(object : TypeReference<Map<String,String>>() {}, linkedMapOf())

    /**
     * 预加载资源配置
     */
    var preloadResource by jsonProperty(object : TypeReference<PreloadResourcesBean?>() {}, null)

    /**
     * 需预加载图片的主题模块、玩法模块
     */
    var themeModuleList by jsonProperty(object : TypeReference<List<XThemeModuleBean>?>() {}, null)
    /**
     * Defaults to null, so readers must handle null until a list has been written.
     */
    var functionModuleList by jsonProperty(object : TypeReference<List<XThemeModuleBean>?>() {}, null)




    /**
     * Only the ExtendParam store is wiped; properties delegated to the two App stores keep their
     * values.
     */
    fun clearExtendParam() {
        extendParamStore.clearAll()
    }

    fun readCurrentActivityExtendParam(): String? {
        // Each safe call yields null when there is no current activity. The key is the simple
        // class name, so an activity com.a.MainActivity reads the key "MainActivity", shared with
        // any same-named class in another package.
        return ActivityManager.getCurrentActivity()?.javaClass?.simpleName?.let {
            readExtendParam(it)
        }
    }

    fun readExtendParam(pagerName: String): String? {
        return extendParamStore.readString(pagerName)
    }

    fun removeExtendParam(pagerName: String) {
        extendParamStore.removeValueForKey(pagerName)
    }

    fun writeExtendParam(pagerName: String, obj: String?) {
        // A null obj is stored as "", so writing null keeps the key, unlike removeExtendParam,
        // which deletes it.
        extendParamStore.write(pagerName, obj ?: "")  // 这里简单对空数据处理
    }
}
