/*
 * Loads a page's floating views and operation dialogs and hands each result to the page through a
 * one-shot SingleLiveEvent. Dialog data is filtered by display frequency through handleDialogList
 * before it is set.
 */
package com.cyvozo.base

import android.app.Application
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.network.XThemeRequest
import com.xy.network.XResponse
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.command.SingleLiveEvent

/**
 * theme基类 ViewModel：页面操作位弹窗与悬浮窗数据
 */
open class XThemeBaseViewModel(application: Application) : XBaseViewModel(application) {

    /** 操作位弹窗数据 */
    val baseOpDialogData: SingleLiveEvent<XThemeOperationData> by lazy { SingleLiveEvent() }

    /** 操作位弹窗无数据时的回调，交给页面后置空 */
    var baseOpDialogFailBack: (() -> Unit)? = null

    /** 悬浮窗数据 */
    val baseFloatData: SingleLiveEvent<List<XThemeFloatBean>> by lazy { SingleLiveEvent() }

    fun getPageFloatList(pageCode: String, extendParams: String? = null) {
        // A null response is posted as an empty list, so observers get a non-null list on success.
        XThemeRequest.getOpenFloatList(pageCode, extendParams).request(onSuccess = {
            baseFloatData.postValue(it ?: listOf())
        })
    }

    /**
     * 请求页面操作位弹窗，按弹出频次过滤后交给页面；positionCode：init=进入时，click=点击，back=返回时
     */
    fun showOperationDialog(
        pageCode: String,
        positionCode: String = "init",
        extendParams: String? = null,
        failBack: (() -> Unit)? = null
    ) {
        val call = XThemeRequest.getOperationDialog(pageCode, positionCode, extendParams)
        // A null result from the call is replaced by an empty XResponse before the request helper
        // unwraps it.
        suspend { call() ?: XResponse() }.request(
            onError = { failBack?.invoke() },
            onSuccess = { data ->
                data?.handleDialogList(pageCode)
                if (data == null || data.dialogList.isNullOrEmpty()) {
                    failBack?.invoke()
                } else {
                    data.positionCode = positionCode
                    // The fallback is stored on the view model for the page to use later; when no
                    // dialog is left after filtering, or on error, it runs at once instead.
                    baseOpDialogFailBack = failBack
                    baseOpDialogData.value = data
                }
            }
        )
    }
}
