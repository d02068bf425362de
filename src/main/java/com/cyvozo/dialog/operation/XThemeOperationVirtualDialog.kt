/*
 * Wraps a DialogListUtil queue of XThemeOperationDialog instances for one activity.
 * setOperationData adds one dialog per bean in the data's dialogList, using the codes from its
 * position config. addOperationDialog adds a single dialog and can override those codes. Both
 * merge extraMap into each bean's extraTrackMap, and the callback set in init dismisses this
 * virtual dialog.
 */
package com.cyvozo.dialog.operation

import androidx.appcompat.app.AppCompatActivity
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationConfigBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.dialog.DialogListUtil
import com.cyvozo.dialog.VirtualDialog

open class XThemeOperationVirtualDialog(activity: AppCompatActivity) : VirtualDialog() {

    var operationData: XThemeOperationData? = null
    var dialogListUtil: DialogListUtil? = DialogListUtil(activity)


    init {
        // Runs the block DialogListUtil invokes as onAllDismissBlock, which dismisses this virtual
        // dialog.
        dialogListUtil?.onAllDismissBlock = {
            dismissDialog()
        }
    }

    /**
     * @param pageCode 页面code，此处可进行临时传入，临时传入pageCode将重写operationData的pageCode配置
     * @param positionCode 位置code，此处可进行临时传入，临时传入positionCode将重写operationData的positionCode配置
     * @param extraMap 一次性参数配置，会写入该弹框的track数据
     */
    fun addOperationDialog(
        item: XThemeOperationBean,
        pageCode: String? = null,
        positionCode: String? = null,
        extraMap: MutableMap<String, Any> = mutableMapOf()
    ) {
        // Creating the map first lets putAll merge extraMap; matching keys overwrite existing
        // ones, and the caller's bean is changed in place.
        if (item.extraTrackMap == null) {
            item.extraTrackMap = mutableMapOf()
        }

        item.extraTrackMap?.putAll(extraMap)

        // Config comes from the last setOperationData call; if it was never called, codes fall
        // back to "".
        val configurations: XThemeOperationConfigBean? =
            operationData?.dialogPositionConfig

        // Passed codes take priority, e.g. pageCode "home" beats a config pageCode of "mine"; with
        // neither present, "" is used.
        dialogListUtil?.addDialog(
            XThemeOperationDialog().setOperationData(
                pageCode ?: configurations?.pageCode ?: "",
                positionCode ?: configurations?.positionCode ?: "", item
            )
        )
    }

    fun removeAllDialog() {
        dialogListUtil?.removeAllDialog()
    }

    fun setOperationData(
        data: XThemeOperationData,
        extraMap: MutableMap<String, Any> = mutableMapOf()
    ) {
        operationData = data
        val configurations: XThemeOperationConfigBean? =
            operationData?.dialogPositionConfig
        // A null dialogList adds nothing, and existing dialogs are kept because new ones are
        // appended.
        data.dialogList?.forEach {
            // 为每个弹框附加一次性track参数
            if (it.extraTrackMap == null) {
                it.extraTrackMap = mutableMapOf()
            }
            it.extraTrackMap?.putAll(extraMap)

            dialogListUtil?.addDialog(
                XThemeOperationDialog().setOperationData(
                    configurations?.pageCode ?: "",
                    configurations?.positionCode ?: "", it
                )
            )
        }
    }
}
