/*
 * Fetches the hair category introduction from the network, copies the response's top-level adFlag
 * and artType onto every item in each category group, and publishes the result through
 * mHairDataBean.
 */
package com.net.camera.ui.func

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.EyeCheckBean
import com.net.camera.bean.HairDataBean
import com.net.camera.ext.request
import com.net.camera.network.Request

class AiHairProViewModel(application: Application) : MBBaseViewModel(application) {
    val mHairDataBean = MutableLiveData<HairDataBean>()
    val mEyeCheckBean = MutableLiveData<EyeCheckBean>()


    fun getUserHairCategory() {
        Request.categoryFuncIntroduce().request { dataBean ->
            dataBean?.apply {
                categoryConfigGroupMap?.entries?.forEach {
                    it.value?.forEach {
                        it.adFlag = dataBean.adFlag
                        it.artType = dataBean.artType
                    }
                }
            }

            // This runs even when the response is null, so observers also receive null.
            mHairDataBean.value = dataBean
        }
    }


}
