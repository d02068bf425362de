/*
 * Holds the member-card and function-list LiveData for the profile tab and fills them from Request
 * calls. Null responses are dropped, so observers keep their last value.
 */
package com.net.camera.ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.camera.bean.MemberInfoBean
import com.net.camera.bean.UserCenterFuncBean
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.net.camera.ui.main.tab.TabViewModel

class MineViewModel(application: Application) : TabViewModel(application) {
    val mMemberInfoBean = MutableLiveData<MemberInfoBean>()
    val mUserCenterFuncBean = MutableLiveData<List<UserCenterFuncBean>>()
    fun getMyCenterMemberInfo() {
        Request.myCenterMemberInfo()
            .request {
                if (it != null) {
                    mMemberInfoBean.postValue(it)
                }
            }
    }

    fun getUserCenterFunc() {
        Request.getUserCenterFunc()
            .request {
                if (it != null) {
                    // Uses setValue, unlike postValue above, so this callback must run on the main
                    // thread.
                    mUserCenterFuncBean.value = it

                }
            }
    }
}
