/*
 * Saves the operation dialog's show records in the "XThemeUserStore" store, apart from the theme
 * stores, using the same fastjson-typed delegate pattern.
 */
package com.cyvozo.store

import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.DataStoreTools

/**
 * 操作位弹窗的展示记录（弹出频次规则用）
 */
object XThemeUserStoreManager {

    /**
     * Same helper as in XThemeDataStoreManager, but bound to the user store, so these records
     * never share a store with theme data.
     */
    private fun <T> jsonProperty(typeReference: TypeReference<T>, defaultValue: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty(typeReference, defaultValue, key, "XThemeUserStore")

    /** 弹窗展示时间，key 为 uniquenessCode */
    var operationDialogShowTimeList by jsonProperty(object : TypeReference<HashMap<String, Long>>() {}, hashMapOf())

    /** 已展示过的弹窗 */
    var operationDialogShowList by jsonProperty(object : TypeReference<ArrayList<String>>() {}, arrayListOf())

    /** 当前页面已展示的弹窗，页面暂停时清空 */
    var operationDialogShowPageList by jsonProperty(object : TypeReference<HashMap<String, MutableList<String>>>() {}, hashMapOf())
}
