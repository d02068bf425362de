/*
 * Builds analytics events from screen state and call arguments and posts them through the tracking
 * SDK. Most event methods fill an AMSecondLevel with their arguments and pass it to itemClick or
 * itemShow. Those wrap it in an AMFirstLevel whose page fields come from getFirstLevel, then post
 * it under the generic event name "item_click" or "item_show", with the specific event carried as
 * item_code. The map overloads do the same with a LinkedHashMap. The three resource properties are
 * shared state: each setter re-sends the current trio to NedBaseInfoConfig, so the order of
 * assignment decides what the config ends up holding.
 */
package com.net.camera.util

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.net.camera.bean.AMFirstLevel
import com.net.camera.bean.AMSecondLevel
import com.net.camera.ui.main.MainActivity
import com.xy.analytics.sdk.AnalysisManager
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.lifecycle.ActivityManager
import java.util.LinkedHashMap
import org.json.JSONObject

object TrackUtil {
    /**
     * Reading this back can differ from what was assigned, because the setter below may store ""
     * instead of the given value.
     */
    var event_source: String? = null
        get() {
            return field
        }
        set(value) {
            // Assigned first so the comparison below tests the new value; the same field is then
            // overwritten with the result of that test.
            field = value
            val currentActivity = ActivityManager.getCurrentActivity()
            // Only push/eckpy sources or sources set on the main screen are kept locally
            field = if (field != "push" && field != "eckpy" && currentActivity !is MainActivity) {
                ""
            } else {
                value
            }
            // The config gets the raw argument, not the filtered field: setting "banner" while a
            // non-main screen is on top stores "" here but still sends "banner", together with the
            // current resource_id and resource_name.
            NedBaseInfoConfig.getInstance().updateResource(value, resource_id, resource_name)
        }
    /**
     * Each assignment pushes all three values, reading event_source from its stored field.
     * Example: setting event_source = "banner" off the main screen sends "banner", but a later
     * resource_id assignment re-sends event_source as "".
     */
    var resource_id: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source, field, resource_name)
        }
    /**
     * Pushes the trio the same way as resource_id, so setting it last fixes the final config
     * state.
     */
    var resource_name: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source, resource_id, field)
        }

    /**
     * chooseDataId lands in art_item_id and artItemName in art_item_name; the payload is posted as
     * "item_click" with item_code "advertising_click".
     */
    fun adClick(advSpace: String?, adType: String?, codeBits: String?, artType: String? = null, artDataId: String? = null, artItemName: String? = null, chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_type = adType
        secondLevel.code_bits = codeBits
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_id = chooseDataId
        secondLevel.art_item_name = artItemName
        itemClick("advertising_click", secondLevel)
    }

    /**
     * Posts under its own event name "advertising_watch" instead of item_click/item_show, with an
     * empty item_code.
     */
    fun adPlayFinish(advSpace: String?, adType: String?, codeBits: String?, skitsId: String? = null, skitsName: String? = null, partNo: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_type = adType
        secondLevel.code_bits = codeBits
        // An empty item_code still gets page and page_code resolved from the current screen.
        val firstLevel = getFirstLevel("")
        firstLevel.item_attr = secondLevel
        // fastjson serializes the bean to a string, which is parsed into an org.json.JSONObject,
        // the type TrackManager.post takes; fastjson by default leaves out null fields, so unset
        // optional arguments do not appear.
        TrackManager.post("advertising_watch", org.json.JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * Only space and type are filled; the event name itself is "traffic_request".
     */
    fun adRequest(advSpace: String?, adType: String?) {
        val secondLevel =  AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_type = adType
        val firstLevel = getFirstLevel("")
        firstLevel.item_attr = secondLevel
        TrackManager.post("traffic_request", org.json.JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * Mirrors adRequest but posts under "traffic_return".
     */
    fun adReturn(advSpace: String?, adType: String?) {
        val secondLevel =  AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_type = adType
        val firstLevel = getFirstLevel("")
        firstLevel.item_attr = secondLevel
        TrackManager.post("traffic_return", org.json.JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * The price string goes into the ecpm field unchanged; the event is an "item_show" with
     * item_code "advertising_show".
     */
    fun adShow(advSpace: String?, adType: String?, codeBits: String?, price: String?, artType: String? = null, artDataId: String? = null, artItemName: String? = null, chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_type = adType
        secondLevel.code_bits = codeBits
        secondLevel.ecpm = price
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_id = chooseDataId
        secondLevel.art_item_name = artItemName
        itemShow("advertising_show", secondLevel)
    }

    /**
     * Reported as an item_show with item_code "app_abnormal"; every detail argument except
     * showType may be null and is then omitted.
     */
    fun appError(showType: String?, apiUrl: String? = null, parameterData: String? = null, errorData: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.show_type = showType
        secondLevel.url = apiUrl
        secondLevel.parameter_data = parameterData
        secondLevel.error_data = errorData
        itemShow("app_abnormal", secondLevel)
    }

    /**
     * Sends the caller's JSON as given through AnalysisManager, not TrackManager, so no page
     * fields or item_code are added.
     */
    fun appException(jsonObject: JSONObject) {
        Log.d("app_exception", jsonObject.toString())
        AnalysisManager.getInstance().track("app_exception", jsonObject)
    }

    fun categoryClick(artType: String?, artDataId: String?, itemId: String?, categoryTitle: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_id = itemId
        secondLevel.category_title = categoryTitle
        itemClick("category_click", secondLevel)
    }

    fun categoryShow(artType: String?, artDataId: String?, itemId: String?, categoryTitle: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_id = itemId
        secondLevel.category_title = categoryTitle
        itemShow("category_show", secondLevel)
    }

    /**
     * Each of the three assignments triggers its own updateResource call before the final one
     * sends three empty strings. Afterwards event_source reads "" when a non-main screen is
     * current and null on MainActivity, because null passes through the setter's filter.
     */
    fun cleanEventSource() {
        event_source = null
        resource_id = null
        resource_name = null
        NedBaseInfoConfig.getInstance().updateResource("", "", "")
    }

    fun finishClick(artType: String?, artDataId: String?, artItemName: String? = null, chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_name = artItemName
        secondLevel.art_item_id = chooseDataId
        itemClick("finish_click", secondLevel)
    }

    /**
     * Carries only the type and the result string.
     */
    fun firstFinishClick(artType: String?, result: String?) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.first_finish_result = result
        itemClick("first_finish_click", secondLevel)
    }

    // Falls back to the current screen's page name and code when they are not both given
    private fun getFirstLevel(item_code: String, page_param: String? = null, page_code_param: String? = null, page_password_param: String? = null): AMFirstLevel {
        // A fresh bean per call, so nothing leaks between events.
        val firstLevel =  AMFirstLevel()
        val activity = ActivityManager.getCurrentActivity()

        // When there is no current activity, or it is not a FragmentActivity, page and page_code
        // keep the bean's defaults and the arguments are ignored.
        if (activity is FragmentActivity) {
            // The explicit pair is used only when both values are non-empty; one given value alone
            // falls through to screen lookup.
            val page = if (page_param.isNullOrEmpty() || page_code_param.isNullOrEmpty()) {
                // On MainActivity an IFragmentPoint fragment replaces both values, even a page
                // name the caller did pass.
                if (activity is MainActivity) {
                    val fragment = activity.getCurrentFragment()
                    if (fragment is IFragmentPoint) {
                        (fragment as IFragmentPoint).getPageName() to (fragment as IFragmentPoint).getPageCode()
                    } else {
                        // Nothing to look up, so the raw, possibly null or empty arguments pass
                        // through and become "" below.
                        page_param to page_code_param
                    }
                } else {
                    // Fills each missing value separately: page "Home" with pageCode null gives
                    // "Home" plus the activity's own page code.
                    if (activity is IActivityPoint) {
                        (page_param?.takeIf { it.isNotEmpty() } ?: activity.getPageName()) to (page_code_param?.takeIf { it.isNotEmpty() } ?: activity.getPageCode())
                    } else {
                        page_param to page_code_param
                    }
                }
            } else {
                page_param to page_code_param
            }
            // Null page values are written as empty strings, so both fields are never null once
            // this branch runs.
            firstLevel.page = page.first ?: ""
            firstLevel.page_code = page.second ?: ""
        }
        firstLevel.item_code = item_code
        // Only an explicit password overwrites the bean's default.
        if (page_password_param != null) {
            firstLevel.page_password = page_password_param
        }

        return firstLevel
    }

    /**
     * Writes the resolved page fields into the caller's map, replacing any same-named keys, and
     * posts it under itemCode itself rather than item_click/item_show.
     */
    private fun trackPost(itemCode: String, map: MutableMap<String, Any?>) {
        val firstLevel = getFirstLevel(itemCode)
        map["page"] = firstLevel.page
        map["page_code"] = firstLevel.page_code
        map["page_password"] = firstLevel.page_password
        TrackManager.post(itemCode, org.json.JSONObject(JSON.toJSONString(map)))
    }

    /**
     * The event name is fixed to "item_click"; itemCode only identifies the event inside the
     * payload.
     */
    fun itemClick(itemCode: String, secondLevel: AMSecondLevel) {
        val firstLevel = getFirstLevel(itemCode)
        firstLevel.item_attr = secondLevel
        Log.d("item_click", firstLevel.toString())
        TrackManager.post("item_click", org.json.JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * Same path as the click variant, posted as "item_show".
     */
    fun itemShow(itemCode: String, secondLevel: AMSecondLevel) {
        val firstLevel = getFirstLevel(itemCode)
        firstLevel.item_attr = secondLevel
        Log.d("item_show", firstLevel.toString())
        TrackManager.post("item_show", org.json.JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * LinkedHashMap keeps the keys in insertion order in the JSON, and itemAttr is nested as an
     * object under item_attr.
     */
    fun itemClick(itemCode: String, itemAttr: Map<String, Any?>) {
        val firstLevel = getFirstLevel(itemCode)
        val map = LinkedHashMap<String, Any?>()
        map["page"] = firstLevel.page
        map["page_code"] = firstLevel.page_code
        map["page_password"] = firstLevel.page_password
        map["item_code"] = itemCode
        map["item_attr"] = itemAttr
        TrackManager.post("item_click", org.json.JSONObject(JSON.toJSONString(map)))
    }

    /**
     * Map counterpart of itemShow, with the same key order as the click version.
     */
    fun itemShow(itemCode: String, itemAttr: Map<String, Any?>) {
        val firstLevel = getFirstLevel(itemCode)
        val map = LinkedHashMap<String, Any?>()
        map["page"] = firstLevel.page
        map["page_code"] = firstLevel.page_code
        map["page_password"] = firstLevel.page_password
        map["item_code"] = itemCode
        map["item_attr"] = itemAttr
        TrackManager.post("item_show", org.json.JSONObject(JSON.toJSONString(map)))
    }

    /**
     * Lets a caller name the page; the pair is used only if both page and pageCode are non-empty
     * on screens that are not MainActivity.
     */
    fun itemShow(itemCode: String, page: String? = null, pageCode: String? = null, secondLevel: AMSecondLevel, pagePassword: String? = null) {
        val firstLevel = getFirstLevel(itemCode, page, pageCode, pagePassword)
        firstLevel.item_attr = secondLevel
        Log.d("item_show", firstLevel.toString())
        TrackManager.post("item_show", org.json.JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * Same field mapping as finishClick, reported under item_code "make_click".
     */
    fun makeClick(artType: String?, artDataId: String?, artItemName: String? = null,chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_name = artItemName
        secondLevel.art_item_id = chooseDataId
        itemClick("make_click", secondLevel)
    }

    /**
     * artItemName has no default here, unlike makeClick.
     */
    fun makeShow(artType: String?, artDataId: String?, artItemName: String?,chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_name = artItemName
        secondLevel.art_item_id = chooseDataId
        itemShow("make_show", secondLevel)
    }

    /**
     * itemId is trimmed, so " 12 " is sent as "12"; a null itemId stays null and is omitted.
     */
    fun partShow(artType: String?, artDataId: String?,itemId: String?, artItemName: String?,chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.item_id = itemId?.trim()?.toString()
        secondLevel.art_item_name = artItemName
        secondLevel.art_item_id = chooseDataId
        itemShow("part_show", secondLevel)
    }

    /**
     * Art fields sit directly on the first-level bean with no item_attr, posted as "part_unlock"
     * with an empty item_code.
     */
    fun partUnlock(artType: String?, artDataId: String?,artItemName: String?, chooseDataId: String? = null) {
        val firstLevel = getFirstLevel("")
        firstLevel.art_type = artType
        firstLevel.art_data_id = artDataId
        firstLevel.art_item_name = artItemName
        firstLevel.art_item_id = chooseDataId
        TrackManager.post("part_unlock", org.json.JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * artDataItemName is stored as art_item_name.
     */
    fun payPopShow(artType: String?, artDataId: String?, artDataItemName: String?, chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_name = artDataItemName
        secondLevel.art_item_id = chooseDataId
        itemShow("pay_pop_show", secondLevel)
    }

    /**
     * The item_code is "pick_finish", not "pick_finished".
     */
    fun pickFinishedClick(artType: String?, artDataId: String?, artItemName: String? = null, chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_name = artItemName
        secondLevel.art_item_id = chooseDataId
        itemClick("pick_finish", secondLevel)
    }

    /**
     * clickCode tells which control was pressed; it is sent as click_code.
     */
    fun pictureSelectedClickEvent(artType: String?, artDataId: String?, clickCode: String?) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.click_code = clickCode
        itemClick("picture_click", secondLevel)
    }

    /**
     * Only type and data id are sent.
     */
    fun plusClick(artType: String?, artDataId: String?) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        itemClick("plus_click", secondLevel)
    }

    /**
     * extraMap is merged after the standard keys, so an extra "resource_id" replaces the argument
     * while keeping its original position in the JSON.
     */
    fun resourceClick(resourceId: String? = null, resourceType: String? = null, resourceName: String? = null, resourcePosition: String? = null, resourceFatherId: String? = null, contentId: String? = null, contentType: String? = null, extraMap: Map<String, Any?>? = null) {
        val map = LinkedHashMap<String, Any?>()
        map["resource_id"] = resourceId
        map["resource_type"] = resourceType
        map["resource_name"] = resourceName
        map["resource_position"] = resourcePosition
        map["resource_fatherid"] = resourceFatherId
        map["content_id"] = contentId
        map["content_type"] = contentType
        if (extraMap != null) {
            map.putAll(extraMap)
        }
        // Nested as item_attr of an item_click with item_code "resources".
        itemClick("resources", map)
    }

    /**
     * Same layout as resourceClick, distinguished only by item_code "resources_close".
     */
    fun resourceClose(resourceId: String? = null, resourceType: String? = null, resourceName: String? = null, resourcePosition: String? = null, resourceFatherId: String? = null, contentId: String? = null, contentType: String? = null, extraMap: Map<String, Any?>? = null) {
        val map = LinkedHashMap<String, Any?>()
        map["resource_id"] = resourceId
        map["resource_type"] = resourceType
        map["resource_name"] = resourceName
        map["resource_position"] = resourcePosition
        map["resource_fatherid"] = resourceFatherId
        map["content_id"] = contentId
        map["content_type"] = contentType
        if (extraMap != null) {
            map.putAll(extraMap)
        }
        itemClick("resources_close", map)
    }

    /**
     * Shares item_code "resources" with resourceClick; the outer event name, item_show versus
     * item_click, tells them apart.
     */
    fun resourceShow(resourceId: String? = null, resourceType: String? = null, resourceName: String? = null, resourcePosition: String? = null, resourceFatherId: String? = null, contentId: String? = null, contentType: String? = null, extraMap: Map<String, Any?>? = null) {
        val map = LinkedHashMap<String, Any?>()
        map["resource_id"] = resourceId
        map["resource_type"] = resourceType
        map["resource_name"] = resourceName
        map["resource_position"] = resourcePosition
        map["resource_fatherid"] = resourceFatherId
        map["content_id"] = contentId
        map["content_type"] = contentType
        if (extraMap != null) {
            map.putAll(extraMap)
        }
        itemShow("resources", map)
    }

    /**
     * clickResult is sent as click_result next to the art identifiers.
     */
    fun resultSaveClickEvent(artType: String?, artDataId: String?, artItemId: String? = null, clickResult: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_id = artItemId
        secondLevel.click_result = clickResult
        itemClick("save_click", secondLevel)
    }

    /**
     * titleName is stored as retention_name and chooseDataId as art_item_id.
     */
    fun retentionDialogClickEvent(artType: String?, artDataId: String?, titleName: String? = null, chooseDataId: String? = null, clickCode: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_id = chooseDataId
        secondLevel.retention_name = titleName
        secondLevel.click_code = clickCode
        itemClick("retention_click", secondLevel)
    }

    /**
     * Show counterpart of retentionDialogClickEvent without click_code.
     */
    fun retentionDialogShow(artType: String?, artDataId: String?, titleName: String? = null, chooseDataId: String? = null) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.art_item_id = chooseDataId
        secondLevel.retention_name = titleName
        itemShow("retention_show", secondLevel)
    }

    /**
     * itemId is trimmed as in partShow, and the title is sent as given.
     */
    fun templateListShow(artType: String?, artDataId: String?, itemId: String?, title: String?) {
        val secondLevel =  AMSecondLevel()
        secondLevel.art_type = artType
        secondLevel.art_data_id = artDataId
        secondLevel.item_id = itemId?.trim()?.toString()
        secondLevel.title = title
        itemShow("template_list_show", secondLevel)
    }

    /**
     * Tracked straight through AnalysisManager like appException, so no page context is attached;
     * duration is put as a numeric value.
     */
    fun timeConsuming(workCode: String, duration: Long, status: String) {
        val json = JSONObject()
        json.put("work_code", workCode)
        json.put("duration", duration)
        json.put("status", status)
        AnalysisManager.getInstance().track("time_consuming", json)
    }
}
