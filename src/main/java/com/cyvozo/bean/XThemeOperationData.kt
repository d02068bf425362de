/*
 * Holds an operation dialog response and filters its dialog list against the display records kept
 * in XThemeUserStoreManager, so only dialogs that their frequency rule still allows remain.
 */
package com.cyvozo.bean

import androidx.annotation.Keep
import com.cyvozo.store.XThemeUserStoreManager
import com.cyvozo.util.TimeUtil

/**
 * 操作位弹窗数据：弹窗列表、位置配置与优先级
 */
@Keep
class XThemeOperationData {
    var positionCode: String? = null
    var dialogLevel: Int? = null
    var dialogPositionConfig: XThemeOperationConfigBean? = null
    var dialogList: MutableList<XThemeOperationBean>? = null

    /**
     * 按弹出频次过滤弹窗：2 仅一次，3 每天一次，4 当前页面一次，5 有展示记录则不再展示
     */
    fun handleDialogList(pageCode: String) {
        // A null list stays null; otherwise a new filtered mutable list replaces it.
        dialogList = dialogList?.filter { it.canShow(pageCode) }?.toMutableList()
    }

    private fun XThemeOperationBean.canShow(pageCode: String): Boolean {
        val code = uniquenessCode
        return when (frequency) {
            2 -> !XThemeUserStoreManager.operationDialogShowList.contains(code)
            // Frequency 3 passes when there is no recorded time or when the recorded time is not
            // today, as TimeUtil.isToday judges it.
            3 -> XThemeUserStoreManager.operationDialogShowTimeList[code]?.let { !TimeUtil.isToday(it) } ?: true
            4 -> XThemeUserStoreManager.operationDialogShowPageList[pageCode]?.contains(code) != true
            5 -> !XThemeUserStoreManager.operationDialogShowTimeList.containsKey(code)
            else -> true
        }
    }
}
