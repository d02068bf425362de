package com.cyvozo.util

import com.alibaba.fastjson.JSON
import com.xy.analytics.sdk.AnalysisManager
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager
import org.json.JSONObject

/**
 * Event helpers. Click and show events carry the current page fields when available. Duration
 * events are sent through AnalysisManager instead of TrackManager.
 */
object XThemeTrackUtil {
    /**
     * 埋点
     * @param itemCode
     * @param itemAttr
     */
    fun itemClick(itemCode: String, itemAttr: MutableMap<String, Any?>) {
        // Values are non-null Any; nullable attributes sit only inside the nested item_attr map.
        val trackMap = mutableMapOf<String, Any>()

        val currentActivity = ActivityManager.currentActivity
        // Page fields are added only when the foreground activity implements IActivityPoint.
        // Otherwise the event is posted without them.
        if (currentActivity is IActivityPoint) {
            trackMap["page"] = (currentActivity as IActivityPoint).pageCode
            trackMap["page_code"] = (currentActivity as IActivityPoint).pageName
        }

        trackMap["item_code"] = itemCode
        // The map is nested as-is. The fastjson round trip below turns it into a nested JSON
        // object, and by default fastjson leaves out entries whose value is null.
        trackMap["item_attr"] = itemAttr

        // 埋点
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(trackMap)))

    }

    /**
     * 埋点 - 展现日志
     * @param itemCode
     * @param itemAttr
     */
    fun itemShow(itemCode: String, itemAttr: MutableMap<String, Any?>) {
        val trackMap = mutableMapOf<String, Any>()

        val currentActivity = ActivityManager.currentActivity
        if (currentActivity is IActivityPoint) {
            trackMap["page"] = (currentActivity as IActivityPoint).pageCode
            trackMap["page_code"] = (currentActivity as IActivityPoint).pageName
        }

        trackMap["item_code"] = itemCode
        trackMap["item_attr"] = itemAttr

        // 埋点
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(trackMap)))

    }

    /**
     * 埋点 - 资源点击（itemcode: resources）
     * @param resourceId(String?) 当前资源ID
     * @param resourceType(String?) 当前资源类型
     * @param resourceName(String?) 当前资源名称
     * @param resourcePosition(String?) 当前资源位置
     * @param resourceFatherId(String?) 父资源ID
     * @param extraMap 新增属性
     */
    fun resourceClick(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        extraMap: MutableMap<String, Any>? = null
    ) {
        val itemAttr = mutableMapOf<String, Any?>()
        itemAttr["resource_id"] = resourceId              // 当前资源ID
        itemAttr["resource_type"] = resourceType        // 当前资源类型
        itemAttr["resource_name"] = resourceName          // 当前资源名称
        itemAttr["resource_position"] = resourcePosition  // 当前资源位置
        itemAttr["resource_fatherid"] = resourceFatherId  // 父资源ID
        // Copied after the fixed keys, so an extraMap entry such as "resource_id" overrides the
        // matching parameter.
        extraMap?.let {
            itemAttr.putAll(it)
        }

        // Sent under the item_click event name with item code "resources".
        itemClick("resources", itemAttr)

    }

    /**
     * 埋点 - 资源关闭（itemcode: resources_close）
     * @param resourceId(String?) 当前资源ID
     * @param resourceType(String?) 当前资源类型
     * @param resourceName(String?) 当前资源名称
     * @param resourcePosition(String?) 当前资源位置
     * @param resourceFatherId(String?) 父资源ID
     * @param extraMap 新增属性
     */
    fun resourceClose(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        extraMap: MutableMap<String, Any>? = null
    ) {
        val itemAttr = mutableMapOf<String, Any?>()
        itemAttr["resource_id"] = resourceId              // 当前资源ID
        itemAttr["resource_type"] = resourceType        // 当前资源类型
        itemAttr["resource_name"] = resourceName          // 当前资源名称
        itemAttr["resource_position"] = resourcePosition  // 当前资源位置
        itemAttr["resource_fatherid"] = resourceFatherId  // 父资源ID
        extraMap?.let {
            itemAttr.putAll(it)
        }

        // Closing also goes out under item_click; only the item code "resources_close" tells it
        // apart from a click.
        itemClick("resources_close", itemAttr)

    }

    /**
     * 埋点 - 资源展现（itemcode: resources）
     * @param resourceId(String?) 当前资源ID
     * @param resourceType(String?) 当前资源类型
     * @param resourceName(String?) 当前资源名称
     * @param resourcePosition(String?) 当前资源位置
     * @param resourceFatherId(String?) 父资源ID
     * @param contentId(String?) 内容ID
     * @param contentType(String?) 内容类型
     * @param extraMap 新增属性
     */
    fun resourceShow(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        contentId: String? = null,
        contentType: String? = null,
        extraMap: MutableMap<String, Any>? = null
    ) {
        val itemAttr = mutableMapOf<String, Any?>()
        itemAttr["resource_id"] = resourceId              // 当前资源ID
        itemAttr["resource_type"] = resourceType        // 当前资源类型
        itemAttr["resource_name"] = resourceName          // 当前资源名称
        itemAttr["resource_position"] = resourcePosition  // 当前资源位置
        itemAttr["resource_fatherid"] = resourceFatherId  // 父资源ID
        itemAttr["content_id"] = contentId                // 内容ID
        itemAttr["content_type"] = contentType             // 内容类型
        extraMap?.let { itemAttr?.putAll(it) }

        // Uses the same item code "resources" as resourceClick; the item_show event name is what
        // separates them.
        itemShow("resources", itemAttr)

    }


    /**
     * 埋点 - 耗时埋点
     * @param workCode 耗时埋点code
     * @param duration 耗时
     * @param status 耗时状态
     */
    fun timeConsuming(workCode: String, duration: Long, status: String) {
        // Built directly as an org.json object. No page fields are attached here.
        val trackMap = JSONObject()
        trackMap.put("work_code", workCode)
        trackMap.put("duration", duration)
        trackMap.put("status", status)
        AnalysisManager.getInstance().track( "time_consuming", trackMap)

    }

    /**
     * 组装函数
     * @param itemCode
     * @param trackMap
     */
    fun trackPost(itemCode: String, trackMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()) {
        // Writes page and page_code into the caller's map, replacing any existing values. The
        // default argument creates a new map on every call, so nothing is shared between calls.
        val currentActivity = ActivityManager.currentActivity
        if (currentActivity is IActivityPoint) {
            trackMap["page"] = (currentActivity as IActivityPoint).pageCode
            trackMap["page_code"] = (currentActivity as IActivityPoint).pageName
        }
        TrackManager.post(itemCode, JSONObject(JSON.toJSONString(trackMap)))

    }


}
