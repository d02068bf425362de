/*
 * Runs the account-deletion request and publishes its result for DeleteAccountActivity.
 */
package com.net.camera.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.UserInfo
import com.net.camera.ext.request
import com.net.camera.network.Request

open class SettingViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * Set to the returned UserInfo on success and to null on error, so observers see one value per
     * request.
     */
    var deleteSucceed = MutableLiveData<UserInfo?>()

    fun deleteAccount() {
        Request.cancelUser().request(
            this,
            needErrMsg = true,
            requestSuccess = {
                deleteSucceed.value = it
            }, requestError = {
                deleteSucceed.value = null
            }
        )
    }

}
