/*
 * Each method posts to a SingleLiveEvent that XBaseActivity, XBaseFragment and XDialogFragment
 * observe to show or close their loading dialog or to close themselves. The events are created
 * lazily on first access.
 */
package com.xy.xframework.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.xy.xframework.command.SingleLiveEvent
import com.xy.xframework.dialog.loading.ShowDialogEntity

/**
 * 基类ViewModel: 通过事件让所在页面显示/关闭加载框、关闭页面
 */
open class XBaseViewModel(application: Application) : AndroidViewModel(application) {

    val showDialogEvent: SingleLiveEvent<ShowDialogEntity> by lazy { SingleLiveEvent() }

    val dismissDialogEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    val finishEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    fun showLoading(
        title: String? = "加载中...",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false
    ) {
        // postValue allows calls from any thread. Several posts made before the main thread runs
        // are delivered only as the last one. No cancel listener is passed from here.
        showDialogEvent.postValue(ShowDialogEntity(title, isCancelable, isCancelOutside, null))
    }

    fun dismissLoading() {
        // The Boolean payload is ignored by the observers; only the arrival of the event matters.
        dismissDialogEvent.postValue(true)
    }

    fun finish() {
        finishEvent.postValue(true)
    }
}
