/*
 * Base for dialog fragments that show operation-platform content. setOperationData stores the bean
 * and its page and position codes in the fragment arguments, the getters read them back, and show
 * records each display in UserDataStoreManager. The bean is cached in a field but falls back to
 * the arguments, so it can still be read when the field is empty. setOperationData has to run
 * before show, otherwise no uniquenessCode is found and nothing is recorded.
 */
package com.net.camera.base.operation

import android.util.Log
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.OperationCustomBean
import com.net.camera.manager.UserDataStoreManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/**
 * 运营平台 dialog 基类
 */
abstract class BaseOperationDialog<VB : ViewDataBinding> : MBBaseDialogFragment<VB, MBBaseViewModel>() {

    private var operationCustomBean: OperationCustomBean? = null
    val operationData: OperationCustomBean? get() {
        // Reads the "data" parcel only while the cache is empty, and caches a non-null result so
        // later reads skip the arguments.
        return operationCustomBean ?: arguments?.getParcelable<OperationCustomBean>("data")
            ?.also { operationCustomBean = it }
    }


    /**
     * Lazy, so the value is fixed at first read: a later setOperationData does not change it, and
     * a missing key gives an empty string.
     */
    val dialogPageCode: String by lazy { arguments?.getString("dialogPageCode") ?: "" }
    val positionCode: String by lazy { arguments?.getString("positionCode") ?: "" }

    //是否在OperationDialogManager外使用，给的默认值true
    var isOperationDialog : Boolean = true


    fun setOperationData(pageCode: String, positionCode: String, data: OperationCustomBean): BaseOperationDialog<*> {
        operationCustomBean = data
        getDialogArgument().apply {
            putString("dialogPageCode", pageCode)
            putString("positionCode", positionCode)
            putParcelable("data", data)
        }
        return this
    }

    override fun show(activity: AppCompatActivity) {
        //do super show
        super.show(activity)

        Log.d("OperationCustomDialog","show")

        //save show dialog 自定义的 uniquenessCode
        val showList = UserDataStoreManager.get().operationDialogShowTimeList
        // When the bean or its uniquenessCode is null, none of the show list, time map or page
        // list is touched.
        operationData?.uniquenessCode?.also { code ->
            //save show dialog
            UserDataStoreManager.get().operationDialogShowList.add(code)
            //save show time
            showList[code] = System.currentTimeMillis()
            UserDataStoreManager.get().operationDialogShowTimeList = showList

            //save page dialog list when frequency = 4 and the activity is not paused
            var isSuspend = (activity as? MBBaseActivity<*, *>)?.baseActivityPause ?: true
            var frequency = (operationData?.frequency == 4)
            if (frequency && !isSuspend){
                if (UserDataStoreManager.get().operationDialogShowPageList[dialogPageCode] == null){
                    UserDataStoreManager.get().operationDialogShowPageList[dialogPageCode] = mutableListOf(code)
                }else{
                    UserDataStoreManager.get().operationDialogShowPageList[dialogPageCode]?.add(code)
                }
            }

        }
    }
}
