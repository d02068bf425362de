/*
 * Loads server-driven page configuration and publishes each result into an observable field that
 * the page's observers read: function switches, operation dialogs, banners, floating items and
 * protocols. Each loader chains a Request call into the request extension with success and error
 * lambdas. The operation-dialog paths also store a fail-back callback in baseOpDialogFailBack next
 * to the posted dialog data, so observers can read both together. Coroutines started here run in
 * viewModelScope, so they are cancelled when the view model is cleared. Function-switch statuses
 * are merged into DataStoreManager.functionSwitchConfig.
 */
package com.net.camera.base

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.net.camera.bean.FunctionSwitchConfigBean
import com.net.camera.bean.OperationCustomData
import com.net.camera.bean.OperationProtocolBean
import com.net.camera.bean.PageDialogBean
import com.net.camera.ext.handle
import com.net.camera.ext.request
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.NetLaunchManager
import com.net.camera.network.MBResponse
import com.net.camera.network.Request
import com.net.camera.network.ResponseThrowable
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeFloatBean
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.command.SingleLiveEvent

import common.util.log.AppLogger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class MBBaseViewModel(application: Application): XBaseViewModel(application) {
    private var basePageDialogBean: PageDialogBean? = null

    val TAG: String = this.javaClass.simpleName
    // banner数据
    var baseBannerData: MutableLiveData<List<Any>> = MutableLiveData()
    // 操作弹窗的失败回调
    var baseOpDialogFailBack: (() -> Unit)? = null
    //审核结果配置
    val baseConfigSwitch: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    // 操作弹窗配置数据
    val baseOpDialogData: SingleLiveEvent<OperationCustomData> by lazy { SingleLiveEvent() }
    // 悬浮框数据
    val baseFloatData: SingleLiveEvent<List<XThemeFloatBean>> by lazy { SingleLiveEvent() }
    // 运营协议配置数据
    val baseOpProtocolData: SingleLiveEvent<OperationProtocolBean> by lazy { SingleLiveEvent() }
    // 是否需要关闭操作交互弹窗
    val baseDismissOpDialog: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    // 协程     CoroutineExceptionHandler是协程的异常处理器,让协程发生异常时不会导致程序崩溃
    private val exceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            // Coroutines launched with this handler send uncaught exceptions to handle() instead
            // of the thread's default handler; it only applies to root coroutines started with
            // launch.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.handle()
            }
        }

    /**
     * 启动协程
     */
    fun launchRequest(block: suspend CoroutineScope.() -> Unit): Job {
        // The handler rides in the launch context, so any failure inside block is routed to
        // handle().
        return viewModelScope.launch(exceptionHandler) {
            block()
        }
    }

    /**
     * 请求功能开关设置信息，根据后台审核关闭/开启相关功能
     * @param pageCode 页面编码
     */
    fun requestFunctionConfig(pageCode: String? = null, callBack: ((FunctionSwitchConfigBean) -> Unit)? = null) {
        // The error branch posts false. Success always posts true, even when info is null, so
        // observers learn that the check finished.
        Request.getFunctionConfigInfo(pageCode).request(false,
            error = {
                baseConfigSwitch.value = false
            },
            success = { info ->
                info?.also {
                    // The caller's callback runs before the switches are persisted.
                    callBack?.invoke(it)
                    val list = it.toList()
                    if (list.isNotEmpty()) {
                        // The stored map is read, updated and assigned back so that the property's
                        // setter receives the merged result. Entries with a null status keep
                        // whatever value was stored for that name.
                        val switchConfig = DataStoreManager.functionSwitchConfig
                        list.forEach { config ->
                            config.status?.also { v ->
                                switchConfig[config.functionName] = v
                            }
                        }
                        DataStoreManager.functionSwitchConfig = switchConfig
                    }
                }
                baseConfigSwitch.value = true
            }
        )
    }

    /**
     * 根据编码获取弹窗配置信息
     * @param pageCode 页面编码
     * @param positionCode 事件位置编码 init=进入时，click=点击事件，back=返回时
     */
    private fun getOperationDialog(
        pageCode: String, positionCode: String, extendParams: String? = null, dialogLevel: Int = 1,
        failBack: (() -> Unit)? = null
    ) {
        Request.getOperationDialog(pageCode, positionCode, extendParams).request(this,
            showToast = false,
            error = {
                failBack?.invoke()
            },
            success = { result ->
                when {
                    // A null result and an empty dialogList are both treated as failure, so the
                    // caller's fail-back runs.
                    result == null -> failBack?.invoke()
                    result.dialogList.isNullOrEmpty() -> failBack?.invoke()
                    else -> {
                        // The level and position are stamped onto the result so that observers can
                        // tell which request produced it.
                        result.dialogLevel = dialogLevel
                        result.positionCode = positionCode
                        // The fail-back is stored before the value is set because setValue
                        // notifies main-thread observers synchronously, and they may read it.
                        baseOpDialogFailBack = failBack
                        baseOpDialogData.value = result
                    }
                }
            }
        )
    }

    fun getBannerData(pageCode: String) {
        Request.getModuleList(pageCode, type = "banner")
            .request(this, showLoading = false, success = {
                    result ->
                val data = ArrayList<Any>()
                if (result != null) {
                    // Only a non-empty image list produces one banner module. Otherwise an empty
                    // list is posted. A null result posts nothing.
                    result.bannerItem?.appResourceImageVoList?.takeIf { it.isNotEmpty() }?.let {
                        val item = XThemeBannerModuleBean().apply {
                            layoutCode = result.bannerItem?.layoutCode
                            moduleItemStyleVo = result.bannerItem?.moduleItemStyleVo
                            appResourceImageVoList = result.bannerItem?.appResourceImageVoList
                        }
                        data.add(item)
                        baseBannerData.value = data
                    } ?: let {
                        baseBannerData.value = arrayListOf()
                    }
                }
            })
    }

    /**
     * 根据页面编码获取页面悬浮框
     */
    fun getPageFloatList(pageCode: String, extendParams: String? = null) {
        // postValue is used here, unlike the other loaders, so the result is delivered through the
        // main thread whichever thread runs this callback.
        Request.getOpenFloatList(pageCode, extendParams).request(this
            , success = {
                result -> baseFloatData.postValue(result)
            }
        )
    }

    /**
     * 根据配置获取运营协议
     */
    fun requestOperationProtocol(url: String, protocolAfterMark: Int? = null) {
        // On error, observers still receive a bean that carries only protocolAfterMark. On
        // success, the mark is copied onto the result, and a null result is posted as null.
        Request.requestOperationProtocol(url).request(this,
            error = {
                baseOpProtocolData.value = OperationProtocolBean().apply { this.protocolAfterMark = protocolAfterMark }
            },
            success = { result ->
                AppLogger.i(result?.message)
                result?.protocolAfterMark = protocolAfterMark
                baseOpProtocolData.value = result
            }
        )
    }

    /**
     * 网络请求
     * @param trackData 埋点属性，不为空则进行
     * @param error block  非必须
     * @param successForData block 请求成功的返回数据
     * @param successForResponse block 请求成功的返回数据
     */
    fun <T : Any> requestResponse( loadingTitle : String? = null,
            showToast: Boolean = true,
            showLoading: Boolean = false,
            trackData: String? = null,
            block: suspend () -> MBResponse<T>,
            successForData: (suspend (T?) -> Unit)? = null,
            successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
            error: ((ResponseThrowable) -> Unit) = {},
        ): Job {
        // The start and finish lambdas only show or dismiss loading when showLoading is true. The
        // title is passed through unchanged, possibly null.
        return NetLaunchManager.requestResponse(viewModelScope, showToast, trackData, block, { if (showLoading) showLoading(loadingTitle) }, successForData, successForResponse, error, { if (showLoading) dismissLoading() })
    }

    /**
     * Flow加loading
     * @param showLoading loading开关
     * @param loadingTitle 加载提示语
     * @return Flow<T>
     */
    fun <T> Flow<T>.showLoad(showLoading: Boolean = true, loadingTitle: String? = null): Flow<T> {
        // onStart shows loading before the first emission. onCompletion dismisses it whether the
        // flow completes, fails or is cancelled. A null title falls back to the default text.
        return this.onStart { if (showLoading) showLoading(loadingTitle ?: "加载中...") }
            .onCompletion { if (showLoading) dismissLoading() }
    }

    /**
     * 根据编码获取弹窗配置信息
     * @param pageCode 页面编码
     * @param positionCode 事件位置编码 init=进入时，click=点击事件，back=返回时
     */
    fun showOperationDialog(
        pageCode: String, positionCode: String = "init", extendParams: String? = null, callBack: (() -> Unit)? = null
    ) {
        // A fixed level is passed instead of the default 1 used by the private loader.
        getOperationDialog(pageCode = pageCode, positionCode = positionCode, extendParams = extendParams, 2147476647, {
            // The fail-back prefers the caller's callback. For example, with positionCode "back",
            // no callback and no dialogs returned, the page finishes. Other positions do nothing.
            when {
                callBack != null -> callBack()
                positionCode == "back" -> finish()
                else -> { }
            }
        })
    }
    /**
     * 根据配置获取运营弹框
     */
    fun getOperationDialog(url: String) {
        // This public overload fetches by URL. On error it signals observers to dismiss the
        // operation dialog.
        Request.getOperationDialog(url).request(this,
            error = {
                baseDismissOpDialog.value = true
            },
            success = { result ->
                if (result != null) {
                    // The fail-back is cleared so that a callback stored by an earlier page-code
                    // request is not reused for this dialog. A null result posts nothing.
                    baseOpDialogFailBack = null
                    baseOpDialogData.value = result
                }
            }
        )
    }

}
