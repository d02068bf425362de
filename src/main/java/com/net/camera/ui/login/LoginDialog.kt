/*
 * Presents a bottom-sheet login dialog with three ways to sign in: WeChat, an SMS code, and the
 * carrier one-key page of the UMVerify SDK. Each path ends in viewModelDialog.checkUserAccount,
 * with "3", "1" or "2" as the second argument. Every result comes back through the tokenBeanData
 * observer, which calls doAfterLoginSuccess or reports a failure. Agreement consent is tracked in
 * two places: the selected state of ivMainAgree, and viewModelDialog.checked. The one-key page is
 * customised by polling until its views are attached, then moving tvSwitchPhone onto the SDK's own
 * layout.
 */
package com.net.camera.ui.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.MyApplication
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.bean.UserLoginTokenBean
import com.net.camera.databinding.ActivityLoginBinding
import com.net.camera.ext.launchIOCatch
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.RouterManager
import com.net.camera.manager.UserDataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.dialog.AgreementDialog
import com.net.camera.util.DialogUtil
import com.net.camera.util.TimeUtil
import com.net.camera.util.WechatUtil
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.ext.debugLog
import com.xy.track.TrackManager
import com.xy.xframework.extensions.dateFormat
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isToday
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import d.h.a.o
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registered on the router as a page, but this is a dialog fragment. The main and SMS panels of
 * the layout are switched by toggling visibility, not by opening new screens.
 */
@Route(path = "/app/LoginActivity")
class LoginDialog : MBBaseDialogFragment<ActivityLoginBinding, LoginViewModel>() {

    //云登录切换账号使用
    private var ymLoginView: View? = null
    /**
     * The number view found inside the one-key auth page. It stays null until the polling job
     * finds it, and it then anchors tvSwitchPhone's RelativeLayout rules.
     */
    private var ymLoginNum: View? = null
    /**
     * The checkbox found inside the auth page. Its click listener mirrors the selection into
     * viewModelDialog.checked.
     */
    private var checkBox: CheckBox? = null

    /**
     * Assigned only at the very end of setOneKeyLoginView. SDK callbacks that fire earlier reach
     * the previous helper, or nothing if it is null, through these safe calls.
     */
    var verifyHelper: UMVerifyHelper? = null
    
    /**
     * Non-null while a tips dialog is open or a WeChat login it started is running. The WeChat
     * button uses it to avoid stacking a second dialog.
     */
    private var loginTipsDialog: Dialog? = null

    /**
     * Holds the polling job that wires the auth page. The job's own block cancels it and nulls it
     * after one full pass.
     */
    private var job: Job? = null

    override fun getLayoutId() = R.layout.activity_login
    override fun getGravity() = Gravity.BOTTOM

    override fun cancelable(): Boolean = true

    override fun getAnimation(): Int = R.style.popAnimation

    override fun getPageName() = "登录"


    /**
     * Checks the SIM operator name, ignoring case, for "Unicom", then "Telecom", then "Mobile",
     * and the first match wins. If nothing matches, the raw name is kept. For example, "China
     * Mobile" becomes "中国移动提供认证服务", and an empty name leaves only the suffix.
     */
    private fun getSimOperatorName(): String {
        // Uses the application context, so this works whether or not the fragment is attached.
        val tm = MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var result = tm.simOperatorName
        if (result.contains("Unicom", true)) {
            result = "中国联通"
        } else if (result.contains("Telecom", true)) {
            result = "中国电信"
        } else if (result.contains("Mobile", true)) {
            result = "中国移动"
        }
        return "${result}提供认证服务"
    }


    /**
     * 设置协议文字的点击跳转
     */
    private fun setLoginCheckView(
            finalStr: String,
            userAgreement: String,
            serviceAgreement: String,
            text: TextView,
    ) {
        try {
            // indexOf finds the first occurrence of each label. For "我已阅读并同意《用户协议》《隐私政策》", the
            // user span covers 7..13 and the service span covers 13..19. For "《服务条款》&《隐私政策》", the
            // spans are 0..6 and 7..13.
            val indexUser = finalStr.indexOf(userAgreement)
            val indexService = finalStr.indexOf(serviceAgreement)
            // If either label is missing, the text is left unchanged: no spans and no movement
            // method are set.
            if (indexUser == -1 || indexService == -1) {
                return
            }
            if (finalStr.isEmpty()) return
            val spanString = SpannableStringBuilder()
            spanString.append(finalStr)
            // The first label always opens the user agreement target, even when that label reads
            // 《服务条款》.
            val clickableSpanUser = object : ClickableSpan() {
                override fun onClick(view: View) {
                    AgreementManager.getUserAgreement()?.navigation()
                }

                // Drawing the link in color_333333 with no underline makes it look like plain dark
                // text instead of the default link style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(com.zalrotia.pay.R.color.color_333333)
                    ds.isUnderlineText = false
                }


            }
            val clickableSpanService: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    AgreementManager.getPrivacyPolicyAgreement()?.navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(com.zalrotia.pay.R.color.color_333333)
                    ds.isUnderlineText = false
                }
            }
            spanString.setSpan(clickableSpanUser, indexUser, indexUser + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(clickableSpanService, indexService, indexService + serviceAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
            // highlight hides the press background.
            text.movementMethod = LinkMovementMethod.getInstance()
            text.text = spanString
            text.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 云登录页面自定义
     */
    private fun setOneKeyLoginView() {
        //先退出登录页并移除自定义布局
        verifyHelper?.quitLoginPage()
        // Removing the old XML config before adding a new one means only the registration added
        // below remains. On the first call verifyHelper is still null, so these two calls do
        // nothing.
        verifyHelper?.removeAuthRegisterXmlConfig()
        // Both callbacks parse msg with UMTokenRet.fromJson and branch on its code. A parse error
        // only prints the stack trace.
        val tokenListener: UMTokenResultListener = object : UMTokenResultListener {
            override fun onTokenSuccess(msg: String) {
                Log.d("@@@@@  友盟一键登录", "UMTokenResultListener onTokenSuccess")
                // Set to true on every success callback, including the one that only reports the
                // page was shown, before the code is inspected.
                viewModelDialog.getYmTokenSuccess.set(true)
                verifyHelper?.hideLoginLoading()
                try {
                    val tokenRet = UMTokenRet.fromJson(msg)
                    if (null != tokenRet) {
                        when (tokenRet.code) {
                            "600001" -> { //唤起授权页成功
                                dismissLoading()
                                Log.d("@@@@@  友盟一键登录", "UMTokenResultListener 唤起授权页成功：$msg")
                            }
                            "600000" -> { //获取token成功
                                // The carrier token goes to checkUserAccount with "2", and the
                                // lambda hides the SDK loading view. The login result arrives
                                // later through the tokenBeanData observer.
                                val token: String = tokenRet.token
                                viewModelDialog.checkUserAccount(token, "2") { verifyHelper?.hideLoginLoading() }
                            }

                            else -> Log.d("@@@@@", " code = " + tokenRet.code + "  **** 信息 = " + tokenRet.msg)
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

            // Any failure dismisses both loading indicators and sets the flag to false. The
            // "700000" branch does nothing extra.
            override fun onTokenFailed(msg: String) {
                dismissLoading()
                verifyHelper?.hideLoginLoading()
                Log.d("@@@@@  友盟一键登录", "UMTokenResultListener 获取token失败：$msg")
                viewModelDialog.getYmTokenSuccess.set(false)
                try {
                    val tokenRet = UMTokenRet.fromJson(msg)
                    if (null != tokenRet) {
                        when (tokenRet.code) {
                            "700000" -> {
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Receives the application context and the token listener built above.
        val mVerifyHelper: UMVerifyHelper = UMVerifyHelper.getInstance(MyApplication.getInstance(), tokenListener)

        mVerifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")

        // Adds fragment_one_key_login on top of the auth page. onViewCreated receives the inflated
        // custom view.
        mVerifyHelper.addAuthRegisterXmlConfig(
                UMAuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.fragment_one_key_login, object : UMAbstractPnsViewDelegate() {
                            override fun onViewCreated(view: View) {
                                // The SDK's button, number and checkbox are siblings under the
                                // custom view's parent, so the block waits for a parent. The block
                                // runs through TimeUtil.interval(500, …) and returns early while
                                // view.parent is null. The first pass that finds a parent does the
                                // wiring and then cancels job, so the wiring happens only once.
                                job = TimeUtil.interval(500, {
                                    if (view.parent == null) return@interval
                                    val parent = view.parent as ViewGroup
                                    // These ids come from the com.mobile.auth resources.
                                    // findViewById returns null when the id is not present under
                                    // parent.
                                    ymLoginView = parent.findViewById(com.mobile.auth.R.id.authsdk_login_view)
                                    ymLoginNum = parent.findViewById(com.mobile.auth.R.id.authsdk_number_view)
                                    checkBox = parent.findViewById(com.mobile.auth.R.id.authsdk_checkbox_view)
                                    // Toggles the checkbox's own selection and copies it into
                                    // viewModelDialog.checked and into ymLoginView's selected
                                    // state.
                                    checkBox?.setOnClickListener {
                                        it.isSelected = !it.isSelected
                                        viewModelDialog.checked.set(it.isSelected)
                                        (ymLoginView as ViewGroup).isSelected = it.isSelected
                                    }

                                    var relativeLayout: RelativeLayout?
                                    var xmlView: TextView?
                                    relativeLayout = ymLoginView?.parent as? RelativeLayout
                                    relativeLayout?.let {
                                        xmlView = view.findViewById(R.id.tvSwitchPhone)
                                        xmlView?.let { it1 ->
                                            if (view is ViewGroup) {  //移除之前的
                                                // A view that already has a parent cannot be added
                                                // to another one; Android throws
                                                // IllegalStateException. So it is detached from the
                                                // custom layout first.
                                                view.removeView(it1)
                                            }
                                            relativeLayout?.addView(it1)  //添加到对应的布局上
                                            val layoutParams = it1.layoutParams
                                            if (layoutParams is RelativeLayout.LayoutParams) {
                                                // Aligns the right and top edges with the number
                                                // view, then applies a 32dp right margin and a 20dp
                                                // top margin. This relies on ymLoginNum having been
                                                // found in the same pass.
                                                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, ymLoginNum!!.id)
                                                layoutParams.addRule(RelativeLayout.ALIGN_TOP, ymLoginNum!!.id)
                                                layoutParams.rightMargin = 32.dpToPx()
                                                layoutParams.bottomMargin = 0
                                                layoutParams.topMargin = 20.dpToPx()
                                                it1.layoutParams = layoutParams
                                                // The view is made visible only when its params are
                                                // RelativeLayout.LayoutParams.
                                                it1.visibility = View.VISIBLE
                                            }

                                            // Closes the SDK auth page through quitLoginPage.
                                            it1.setSingleClick {
                                                //验证码登录监听
                                                verifyHelper?.quitLoginPage()
                                            }
                                        }
                                    }
                                    Log.d("@@@@@  友盟一键登录", "addAuthRegisterXmlConfig job")
                                    // Reached only after one full wiring pass, which stops further
                                    // interval runs.
                                    job?.cancel()
                                    job = null
                                })
                            }
                        })
                        .build())

        //监听点击事件
        mVerifyHelper.setUIClickListener { code, context, jsonString ->
            if (code == "700002") {
                // Runs on the main dispatcher because it touches views and may show a dialog.
                GlobalScope.launch(Dispatchers.Main) {
                    Log.d("@@@@@  友盟一键登录", "setUIClickListener 预取号成功：$code")
                    try {
                        // Only isChecked is read. If the field is absent, it stays false. A parse
                        // failure goes to the catch, which dismisses loading and calls o.i.
                        val result = Gson().fromJson(jsonString, UIClickBean::class.java)
                        if (!result.isChecked) {
                            // While the polling job has not found the SDK views, the tips dialog
                            // is not offered.
                            if (ymLoginView == null) {
                                o.i("请同意隐私政策")
                                return@launch
                            }
                            // Looks up the SDK's auth activity by class name so the tips dialog
                            // can be shown over it. ClassNotFoundException falls into the catch
                            // below.
                            val aClass = Class.forName("com.mobile.auth.gatewayauth.LoginAuthActivity")
                            val activity = ActivityManager.getActivity(aClass)
                            if (activity != null) {
                                // showLoginTipsDialog first checks ivMainAgree, then the type;
                                // here the type is "ym".
                                showLoginTipsDialog(activity, "ym")
                            } else {
                                o.i("请同意隐私政策")
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        dismissLoading()
                        o.i("请同意隐私政策")
                    }
                }
            }
        }

        val authUIConfigBuilder = UMAuthUIConfig.Builder()
        // Privacy label one is paired with AgreementManager.serviceAgreement and label two with
        // privacyAgreement. Images and the button background are given as drawable names in
        // strings.
        val uiConfig = authUIConfigBuilder
                .setAppPrivacyOne("《用户协议》", AgreementManager.serviceAgreement) //隐私一、自定义名称、跳转链接
                .setAppPrivacyTwo("《隐私政策》", AgreementManager.privacyAgreement)//隐私二、自定义名称、跳转链接
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSwitchAccHidden(true)
                .setLightColor(true)

                /**====================手机号设置==================**/
                .setNumberSize(33)
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setNumberColor(resources.getColor(com.zalrotia.pay.R.color.color_333333))
                .setNumFieldOffsetY_B(231)

                .setSloganTextColor(Color.parseColor("#FF999999"))
                .setSloganText(getSimOperatorName())
                .setSloganTextSize(13)
                .setSloganOffsetY_B(286)

                /**====================登录按钮设置==================**/
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(16)
                .setLogBtnHeight(48)
                .setLogBtnMarginLeftAndRight(40)
                .setLogBtnBackgroundPath("shape_login_btn_sure")
                .setLogBtnToastHidden(true)
                .setLogBtnOffsetY_B(152)

                /**====================协议内容设置====================**/
                .setPrivacyBefore("我已阅读并同意")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyColor(resources.getColor(R.color.color_FFFFFF_60),
                        Color.WHITE
                )
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setProtocolGravity(GravityCompat.START) // 协议文字居左
                .setProtocolLayoutGravity(Gravity.BOTTOM)
                .setPrivacyOffsetY_B(66)
                .setPrivacyMargin(28)
                .setPrivacyTextSize(12)
                .setCheckBoxWidth(13)
                .setCheckBoxHeight(13)
                .setUncheckedImgPath("ic_login_box_normal")
                .setCheckedImgPath("ic_login_box_select")
                .setWebNavReturnImgPath("ic_back_black")
                .setStatusBarColor(Color.BLACK)
                .setLightColor(false)
                .create()
        // The UI config must be applied before the page opens, because it sets the number, slogan,
        // button and privacy layout.
        mVerifyHelper.setAuthUIConfig(uiConfig)

        mVerifyHelper.checkEnvAvailable(2)
        // Both pre-login callbacks only hide the SDK loading view and log. Neither changes
        // getYmTokenSuccess.
        mVerifyHelper.accelerateVerify(5000, object : UMPreLoginResultListener {
            override fun onTokenSuccess(code: String) {
                Log.d("@@@@@  友盟一键登录", "UMPreLoginResultListener 预取号成功：$code")
                verifyHelper?.hideLoginLoading()
            }

            override fun onTokenFailed(vendor: String, code: String) {
                verifyHelper?.hideLoginLoading()
                Log.d("@@@@@  友盟一键登录", "UMPreLoginResultListener 预取号失败：$code")
            }
        })
        // Callbacks that fire before this line still see the previous verifyHelper.
        verifyHelper = mVerifyHelper

    }


    // 微信、云号码一键登录
    fun showLoginTipsDialog(context: Context, type: String) {
        // With the main agreement box already selected, no dialog is shown. checked is set and
        // WechatUtil.login starts for any type.
        if (binding.ivMainAgree.isSelected) {
            viewModelDialog.checked.set(true)
            GlobalScope.launchIOCatch {
                WechatUtil.login()
                // Clearing the field after login returns lets the WeChat button open a dialog
                // again.
                loginTipsDialog = null
            }
        } else {
            // The returned dialog is stored first so the WeChat button's guard can see it. The
            // callback's boolean is the user's choice: true with "wx" starts WeChat login, and
            // false clears the field.
            loginTipsDialog = DialogUtil.showLoginTipsDialog(context) {
                if (it) {
                    if (type == "wx") {

                        viewModelDialog.checked.set(true)

                        GlobalScope.launchIOCatch {
                            WechatUtil.login()
                            loginTipsDialog = null
                        }
                    }
                } else {
                    loginTipsDialog = null
                }
            }
            loginTipsDialog?.let {
                // Calls show only if the dialog is not already showing.
                if (!it.isShowing) it.show()
            }
        }
    }


    /**
     * Wires the close, WeChat and switch-to-SMS controls here. The SMS panel's controls are
     * delegated to smLoginPageClickEvent.
     */
    override fun initListener() {
        binding.ivClose.setOnClickListener {
            // dismissAllowingStateLoss avoids the exception that dismiss throws after the state
            // has been saved.
            dismissAllowingStateLoss()
        }
        binding.ivWechatLogin.setOnClickListener {
            if (loginTipsDialog != null) {
                // Taps are ignored while a tips dialog is on screen.
                if (loginTipsDialog?.isShowing == true) return@setOnClickListener
            }
            // The current activity serves as the dialog context. If there is none, the tap does
            // nothing.
            ActivityManager.getCurrentActivity()?.let { context ->
                showLoginTipsDialog(context, "wx")
            }
        }
        binding.tvSmsLogin.setOnClickListener {
            binding.layoutLoginMain.visibility = View.GONE
            binding.layoutLoginSms.visibility = View.VISIBLE
            // Every switch rebuilds the spans on tvLoginContent with the full consent sentence.
            setLoginCheckView("我已阅读并同意《用户协议》《隐私政策》", "《用户协议》", "《隐私政策》", binding.tvLoginContent)
        }
        smLoginPageClickEvent()

    }

    private fun smLoginPageClickEvent() {
        // Going back restores the main panel and reapplies the short terms line on tvLoginTip.
        binding.ivSmsBack.setSingleClick {
            binding.layoutLoginMain.visibility = View.VISIBLE
            binding.layoutLoginSms.visibility = View.GONE
            setLoginCheckView("《服务条款》&《隐私政策》", "《服务条款》", "《隐私政策》", binding.tvLoginTip)
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Login is enabled only when both fields are non-blank. The button alpha (0.5 or
                // 1) follows the same rule.
                viewModelDialog.enabled.set(!binding.etCode.text.isNullOrBlank() && !s.isNullOrBlank())
                if (!s.isNullOrBlank()) {
                    binding.ivClearPhone.visibility = View.VISIBLE
                } else {
                    binding.ivClearPhone.visibility = View.GONE
                }

                // The raw text is stored; length checks happen only when the login button is
                // tapped.
                viewModelDialog.phone.set(binding.etPhone.text.toString())
                if (binding.etPhone.text.isNullOrBlank() || binding.etCode.text.isNullOrBlank()) {
                    binding.tvLogin.alpha = 0.5f
                } else {
                    binding.tvLogin.alpha = 1f
                }
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the phone watcher. Both watchers must agree, because each one reads the
                // other field directly from the binding.
                viewModelDialog.enabled.set(!binding.etPhone.text.isNullOrBlank() && !s.isNullOrBlank())
                viewModelDialog.code.set(binding.etCode.text.toString())

                if (binding.etPhone.text.isNullOrBlank() || binding.etCode.text.isNullOrBlank()) {
                    binding.tvLogin.alpha = 0.5f
                } else {
                    binding.tvLogin.alpha = 1f
                }
            }
        })

        // Taps within 2000 are ignored. The checks run in order: blank fields return silently,
        // then the phone must be 11 characters and the code 6. For example, a 10-digit phone stops
        // at the first check. The code itself is not passed on; it stays in viewModelDialog.code.
        binding.tvLogin.setSingleClick(2000) {
            if (binding.etPhone.text.isNullOrBlank() || binding.etCode.text.isNullOrBlank()) return@setSingleClick
            val phone = viewModelDialog.phone.get()
            if (phone == null || phone.length != 11) {
                o.i("请输入正确的手机号")
                return@setSingleClick
            }

            val code = viewModelDialog.code.get()
            if (code == null || code.length != 6) {
                o.i("验证码错误，请重新输入")
                return@setSingleClick
            }

            // If not checked, AgreementDialog asks for consent. Accepting selects ivSmsAgree, sets
            // checked and logs in at once.
            if (viewModelDialog.checked.get() == false) {
                val dialog = AgreementDialog()
                dialog.allowClickListener = {
                    if (it) {
                        binding.ivSmsAgree.isSelected = true
                        binding.ivSmsAgree.setImageResource(R.drawable.ic_login_box_select)
                        viewModelDialog.checked.set(true)
                        //直接登录
                        viewModelDialog.checkUserAccount(phone, "1")
                    }
                }
                // Shown with this fragment as its host.
                dialog.show(this)
            } else {
                viewModelDialog.checkUserAccount(phone, "1")
            }
        }

        // Only the phone length is checked before sendSmsCode("1"). The countdown starts when
        // sendCodeData emits.
        binding.tvSendCode.setSingleClick(2000) {
            val phone = viewModelDialog.phone.get()
            if (phone == null || phone.length != 11) {
                o.i("请输入正确的手机号")
            } else {
                viewModelDialog.sendSmsCode("1")
            }
        }

        binding.ivClearPhone.setOnClickListener {
            // Clearing the text fires the phone watcher, which hides this icon and disables login.
            binding.etPhone.text.clear()
        }

        binding.layoutMainAgree.setOnClickListener {
            // Only the view's selected state changes here, not viewModelDialog.checked.
            // showLoginTipsDialog reads this state directly.
            binding.ivMainAgree.isSelected = !binding.ivMainAgree.isSelected
            if (binding.ivMainAgree.isSelected) {
                binding.ivMainAgree.setImageResource(R.drawable.ic_login_box_select)
            } else {
                binding.ivMainAgree.setImageResource(R.drawable.ic_login_box_normal)
            }
        }

        binding.ivSmsAgree.setOnClickListener {
            // The SMS box is the control that writes viewModelDialog.checked for the SMS path.
            binding.ivSmsAgree.isSelected = !binding.ivSmsAgree.isSelected
            viewModelDialog.checked.set(binding.ivSmsAgree.isSelected)
            if (binding.ivSmsAgree.isSelected) {
                binding.ivSmsAgree.setImageResource(R.drawable.ic_login_box_select)
            } else {
                binding.ivSmsAgree.setImageResource(R.drawable.ic_login_box_normal)
            }
        }
    }

    override fun initView() {
        super.initView()

        // The main panel's terms line needs spans from the start, because it is visible before any
        // panel switch.
        setLoginCheckView("《服务条款》&《隐私政策》", "《服务条款》", "《隐私政策》", binding.tvLoginTip)

        // The observer is tied to this fragment's lifecycle. TextUtils.isEmpty treats null as
        // empty, so both null and "" lead to o.i. Any other code goes to checkUserAccount with
        // "3".
        LiveEventBus.get("wechatCode", String::class.java).observe(this) {
            if (TextUtils.isEmpty(it)) {
                o.i("登录失败")
            } else {
                viewModelDialog.checkUserAccount(it, "3")
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModelDialog.tokenBeanData.observe(this) {
            // A status of 0, or isFailed == true, counts as failure. A null emission fails both
            // tests and reaches doAfterLoginSuccess(null), which does nothing.
            if (it?.status == 0 || it?.isFailed == true) {
                o.i("登录失败")
            } else {
                doAfterLoginSuccess(it)
            }
        }
        viewModelDialog.sendCodeData.observe(this) {
            // Runs on lifecycleScope, so the countdown is cancelled when the fragment's lifecycle
            // is destroyed. The first lambda updates each tick, and the second restores the
            // button.
            viewModelDialog.startSendSmCodeTimeDown(lifecycleScope, {
                binding.tvSendCode.isEnabled = false
                binding.tvSendCode.text = "重新获取${it}s"
                binding.tvSendCode.setTextColor(resources.getColor(com.zalrotia.pay.R.color.color_CCCCCC))
            }, {
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.text = "发送验证码"
                binding.tvSendCode.setTextColor(resources.getColor(com.zalrotia.pay.R.color.color_666666))
            })
        }
    }


    /**
     * 登录成功后操作
     */
    private fun doAfterLoginSuccess(
            data: UserLoginTokenBean? = null,
    ) {
        // Null data skips everything, including closing the dialog.
        data?.let {
            debugLog("登录成功 更新前 vip = ${it.appUser?.memberFlag == 1}", "isVipMember")
            UserManager.updateUserInfo(data.appUser)
            debugLog("登录成功 更新后 vip = ${UserManager.isVipMember()}", "isVipMember")
            UserDataStoreManager.update()

            // 先更新用户本地缓存，再进行首登埋点操作
            if (it.appUser?.createTime.dateFormat().isToday()) {
                TrackManager.registerTrack()
            }
            // If the field is null, toString() on it yields the text "null", which is then sent.
            TrackManager.loginTrack(it.appUser?.loginType.toString())
            AnalysisManager.getInstance().updateUserId(it.appUser?.id.toString())

            dismissLoading()
            // The dialog is closed before routing on to the requested page.
            dismissAllowingStateLoss()
            // a forced login (RouterManager's requiredLogin) goes on to the page it was asked for
            arguments?.getString("routerUrl")?.let { RouterManager.routerPare(it) }
        }

    }

    /**
     * The Gson target for the click payload. isChecked defaults to false when the JSON lacks it.
     */
    class UIClickBean {
        var isChecked: Boolean = false
    }

}
