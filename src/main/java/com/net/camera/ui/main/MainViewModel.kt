/*
 * Loads the app-update settings and publishes them as LiveData. getAppUpdate stores a response in
 * appUpdateData only when upgradePopupFlag is 1 or upgradeMode is 2.
 */
package com.net.camera.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.AppUpdateBean
import com.net.camera.bean.TabBean
import com.net.camera.ext.request
import com.net.camera.network.Request

class MainViewModel(application: Application) : MBBaseViewModel(application) {

    val appUpdateData = MutableLiveData<AppUpdateBean>()
    val homeTabList = MutableLiveData<List<TabBean>>()

    fun getAppUpdate(callBack: ((Boolean) -> Unit)? = null) {
        Request.appUpdate.request(this, network = {
            if(it != null && (it.upgradePopupFlag == 1 || it.upgradeMode == 2)) {
                appUpdateData.value = it
                // The callback gets true only for upgradeMode 2; a null response, no popup flag or
                // a failed request all give false.
                callBack?.invoke( it.upgradeMode == 2)
            } else {
                callBack?.invoke(false)
            }
        }, failure = {
            callBack?.invoke(false)
        })
    }

}
