/*
 * Groups an upper and a lower list of showcase modules. getTotalResourceImageList merges both
 * lists into new copies and sets each copy's imageUrl to its imageUrl2.
 */
package com.cyvozo.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.ext.toJsonString

/**
 * Keep stops the shrinker from removing or renaming this class, so fastjson can still reach its
 * members by reflection.
 */
@Keep
open class XThemeShowcaseBean {
    /**
     * 资源展示类型
     */
    var resourceShowType: String? = null

    /**
     * 布局
     */
    var layout: String? = null

    /**
     * 上展柜
     */
    var upAppResourceImageList: List<XThemeModuleBean>? = null

    /**
     * 下展柜
     */
    var downAppResourceImageList: List<XThemeModuleBean>? = null

    /**
     * 所有合集
     */
    fun getTotalResourceImageList(): List<XThemeModuleBean> {
        // Upper items are added first and lower items after them. If both lists are null, the
        // result is an empty list.
        val list = ArrayList<XThemeModuleBean>()
        upAppResourceImageList?.forEach {
            var parseObject =
                it.toJsonString()?.let { str ->
                    try {
                        if (str.isNotBlank()) {
                            // Each item is copied by serialising it and parsing it again. Items
                            // whose JSON is null or blank, or which throw while parsing, are left
                            // out without any error.
                            return@let JSON.parseObject(str, object : TypeReference<XThemeModuleBean>() {})
                        }
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            parseObject?.let { bean ->
                bean.imageUrl = bean.imageUrl2
                list.add(bean)
            }
        }

        downAppResourceImageList?.forEach {
            var parseObject =
                it.toJsonString()?.let { str ->
                    try {
                        if (str.isNotBlank()) {
                            return@let JSON.parseObject(str, object : TypeReference<XThemeModuleBean>() {})
                        }
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            parseObject?.let { bean ->
                bean.imageUrl = bean.imageUrl2
                list.add(bean)
            }
        }
        return list
    }
}
