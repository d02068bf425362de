/*
 * Base for operation dialog fragments that keeps their operation bean, page code and position code
 * in the arguments bundle and records each showing in XThemeUserStoreManager. setOperationData
 * caches the bean and writes all three values under the keys that the lazy properties and the
 * operationData getter read back. Because the lazy values are fixed on first read,
 * setOperationData has to run before dialogPageCode or positionCode is first used. show() then
 * logs the uniqueness code and show time, and for frequency 4 it also records the dialog against
 * its page.
 */
package com.cyvozo.dialog.operation

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.store.XThemeUserStoreManager

/**
 * 运营Base弹框
 */
abstract class XThemeOperationBaseDialog<VB : ViewDataBinding> : XThemeBaseDialogFragment<VB, XThemeBaseViewModel>() {

    /**
     * In-memory cache that is filled by setOperationData or, on the first read, from the "data"
     * argument.
     */
    private var operationCustomBean: XThemeOperationBean? = null

    //传递参数
    val dialogPageCode: String by lazy {
        // An empty string stands in when there are no arguments or no key.
        this.arguments?.getString("dialogPageCode") ?: ""
    }
    val positionCode: String by lazy {
        this.arguments?.getString("positionCode") ?: ""
    }

    // 是否是运营弹框
    var isOperationDialog: Boolean = true

    /**
     * 弹窗数据
     */
    val operationData: XThemeOperationBean?
        get() {
        if (operationCustomBean == null)
            // Fields are lost when a fragment is recreated but its arguments are kept, so the bean
            // is restored from the bundle here.
            operationCustomBean = arguments?.getParcelable("data")
        return operationCustomBean
    }

    /**
     * 弹窗数据
     */
    fun setOperationData(
        pageCode: String,
        positionCode: String,
        data: XThemeOperationBean
    ) = apply {
        this.operationCustomBean = data
        getDialogArgument().apply {
            putString("dialogPageCode", pageCode)
            putString("positionCode", positionCode)
            putParcelable("data", data)
        }
    }

    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        Log.d("OperationCustomDialog", "show")

        XThemeUserStoreManager.apply {
            // The map is changed and then assigned back, so the property setter receives the
            // updated map.
            val showTimeMap = operationDialogShowTimeList
            operationData?.uniquenessCode?.apply {
                operationDialogShowList.add(this)
                // 记录弹框展示时间戳
                showTimeMap[this@apply] = System.currentTimeMillis()
                operationDialogShowTimeList = showTimeMap

                // Activities that are not XThemeBaseActivity count as paused, so their dialogs are
                // never added to the page list.
                val pause =
                    (activity as? XThemeBaseActivity<*, *>)?.baseActivityPause
                        ?: true
                // Only frequency 4 dialogs shown in a resumed activity are stacked under
                // dialogPageCode. The first code on a page creates the list, and later codes are
                // appended to it.
                if (operationData?.frequency == 4 && !pause) {
                    // 记录当前页面置顶的弹框
                    if (operationDialogShowPageList[dialogPageCode] == null) {
                        operationDialogShowPageList[dialogPageCode] = mutableListOf(this@apply)
                    } else {
                        (operationDialogShowPageList[dialogPageCode] as? MutableList<String>)?.add(
                            this@apply
                        )
                    }

                }
            }
        }
    }
}
