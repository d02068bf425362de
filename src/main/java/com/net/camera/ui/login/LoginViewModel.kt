package com.net.camera.ui.login

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.UserLoginTokenBean
import com.net.camera.ext.request
import com.net.camera.network.MBResponse
import com.net.camera.network.Request
import com.net.camera.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * LoginDialog's state: the phone and code fields (bound two-way), the agreement box, and the
 * results of sending a code and of logging in.
 */
class LoginViewModel(application: Application) : MBBaseViewModel(application) {

    val phone = ObservableField<String>()
    val code = ObservableField<String>()
    val checked = ObservableField(false)
    val enabled = ObservableField(false)
    val getYmTokenSuccess = ObservableField(false)

    /** The login's answer; null when the request failed. */
    val tokenBeanData = MutableLiveData<UserLoginTokenBean?>()

    /** Posted once the server has sent the SMS code. */
    val sendCodeData = MutableLiveData<Any?>()

    private var countDownJob: Job? = null

    /**
     * Logs in with [content] by [type]: "1" the phone (with the code typed in), "2" a one-key
     * token, "3" a WeChat code. [onDone] runs when the request ends either way.
     */
    fun checkUserAccount(content: String, type: String, onDone: (() -> Unit)? = null) {
        val call: suspend () -> MBResponse<UserLoginTokenBean> = when (type) {
            "1" -> Request.doLoginBySms(content, code.get())
            "2" -> Request.ymOneKeyLogin(content)
            else -> Request.doLoginByWechat(content)
        }
        call.request(this, onSuccess = {
            tokenBeanData.value = it
            onDone?.invoke()
        }, onError = {
            tokenBeanData.value = null
            onDone?.invoke()
        })
    }

    /** Asks the server to text a login code to [phone]. */
    fun sendSmsCode(type: String) {
        Request.getSmsLoginCode(phone.get()).request(this, onSuccess = {
            sendCodeData.value = type
        })
    }

    /** Counts 60 seconds down in [scope], calling [tick] with the seconds left, then [finish]. */
    fun startSendSmCodeTimeDown(scope: CoroutineScope, tick: (Long) -> Unit, finish: () -> Unit) {
        countDownJob?.cancel()
        countDownJob = TimeUtil.countDown(60, tick, finish, scope)
    }
}
