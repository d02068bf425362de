/*
 * Shows an operation dialog configured by the back end. The bean given to the constructor is kept
 * in the dialog arguments, and initView picks content by its type: one image with one or two
 * buttons, a horizontal or grid list of images, HTML text, or a hosted web page, each added to
 * contentLayout. Every clickable part passes through handleClickEvent and handleProtocolEvent.
 * These send http links to the view model and other strings to in-app routing.
 * handleProtocolAfterEvent then dismisses, finishes the host activity or posts a home refresh.
 * showDialog waits for the main image preload before showing, and the web variant relays payment
 * states into the page as JavaScript calls.
 */
package com.net.camera.base.operation

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayState
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.MBBaseViewModel
import com.net.camera.base.loadBgDrawable
import com.net.camera.base.loadImage
import com.net.camera.base.setHtmlText
import com.net.camera.bean.CustomCommonBean
import com.net.camera.bean.MulImageBean
import com.net.camera.bean.OperationCustomBean
import com.net.camera.databinding.DialogOperationCustomBinding
import com.net.camera.databinding.ItemOperationCountDownBinding
import com.net.camera.databinding.ItemOperationH5Binding
import com.net.camera.databinding.ItemOperationImageBinding
import com.net.camera.databinding.ItemOperationTextBinding
import com.net.camera.ext.addWebCommonParameter
import com.net.camera.ext.decodeArray
import com.net.camera.ext.glidePreload
import com.net.camera.ext.isNull
import com.net.camera.ext.navigation
import com.net.camera.ext.setUrlHeight
import com.net.camera.manager.UserManager
import com.net.camera.ui.main.MainActivity
import com.cyvozo.util.ColorUtil
import com.net.camera.util.TimeUtil
import com.net.camera.util.TrackUtil
import com.net.camera.view.CommonImageView
import com.tencent.smtt.sdk.WebView
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * 运营后台自定义 弹窗
 */
class OperationCustomDialog() : BaseOperationDialog<DialogOperationCustomBinding>() {

    /**
     * Writes the page code and bean into the bundle from getDialogArgument under the keys
     * "dialogPageCode" and "data". The no-argument constructor is the one the fragment framework
     * calls when it recreates the dialog.
     */
    constructor(pageCode: String, data: OperationCustomBean) : this() {
        getDialogArgument().putString("dialogPageCode", pageCode)
        getDialogArgument().putParcelable("data", data)
    }

    /**
     * Fragment-scoped view model; handleProtocolEvent makes its requests and initViewObservable
     * observes its protocol and dialog LiveData.
     */
    val viewModel: MBBaseViewModel by viewModels()

    //H5 或者 背景类型
    var isH5WebDialog = false
    //H5 fragment
    var webFragment: WebBaseFragment? = null
    //H5和背景 动画
    override fun getAnimation() = if (operationData?.positionType == 2) {
        // Only bottom-positioned dialogs (positionType 2) get an animation, with a separate style
        // when isH5WebDialog is set; every other position returns -1. isH5WebDialog is set in
        // initH5, so the style depends on whether this is read after initView.
        if (isH5WebDialog) R.style.popAnimation2 else R.style.popAnimation
    } else {
        -1
    }

    /**
     * Set by initImage from the image's decoded size and used by initCountDown to scale the
     * countdown's bottom margin; it stays 1.0 for types that never call initImage.
     */
    var heightRatio: Float = 1.0f
    /**
     * Subtracted from the screen width to get dialogWidth; initView sets it to 0 for the bottom
     * and custom types.
     */
    var dialogMargin = 50.dpToPx()
    /**
     * Width used for every image and list height below; it is computed once in initView before
     * handleData builds any content.
     */
    var dialogWidth = 0
    /**
     * Chosen in onCreate from positionType and returned by getGravity.
     */
    var dialogGravity = Gravity.CENTER

    override fun getGravity() = dialogGravity

    /**
     * The shadow is hidden whenever a non-blank mask image is configured; initView loads that same
     * image into ivBg.
     */
    override fun hideBackgroundShadow() = !operationData?.maskImage.isNullOrBlank()

    /**
     * Returns false, so closing relies on the close buttons, the auto-close timer and the
     * after-events handled below.
     */
    override fun cancelable() = false

    override fun fitsSystemWindows() = false

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutId() = R.layout.dialog_operation_custom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("OperationCustomDialog", "onCreate")
        //底部类型靠下显示，其余居中
        dialogGravity = if (operationData?.positionType == 2) Gravity.BOTTOM else Gravity.CENTER
    }

    override fun initView() {
        // The mask image is loaded first for every type, before the layout is adjusted.
        binding.ivBg.loadImage(operationData?.maskImage)
        //判断是否是 底部内容类型
        if (operationData?.positionType == 2 || operationData?.type == "custom") {
            // Bottom and custom types span the full width: the margin is zeroed before dialogWidth
            // is computed, and the container's start and end margins are cleared.
            dialogMargin = 0
            //修改布局
            ConstraintSet().apply {
                clone(binding.clRoot)
                //只有底部才让一直占满
                if (operationData?.positionType == 2) {
                    // Only the bottom type loses the container's top constraint; the custom type
                    // keeps it.
                    clear(binding.flContainer.id, ConstraintSet.TOP)
                }
                setMargin(binding.flContainer.id, ConstraintSet.START, 0)
                setMargin(binding.flContainer.id, ConstraintSet.END, 0)
                applyTo(binding.clRoot)
            }
        }
        // Example: a 1080 px screen with a 150 px margin gives 930, or 1080 when the margin was
        // cleared above.
        dialogWidth = requireContext().screenWidth - dialogMargin
        operationData?.apply {
            //显示动态背景
            showDynamic(dynamicList)
            // A missing bean dismisses the dialog right away instead of building content.
            handleData(this)
        } ?: run { dismissAllowingStateLoss() }
    }

    override fun initViewObservable() {
        //http跳转类型
        viewModel.baseOpProtocolData.observe(this) {
            // A protocol response re-enters handleProtocolEvent with the returned URL and
            // after-mark, so chained responses are followed inside this dialog.
            handleProtocolEvent(it.protocolUrl, it.protocolAfterMark)
        }
        //弹窗类型跳转
        viewModel.baseOpDialogData.observe(this) { data ->
            (activity as? MBBaseActivity<*, *>)?.let {
                // Dialog-type jumps are handed to the host activity; the fallback LiveData comes
                // from the activity's own view model, cast to MBBaseViewModel.
                it.handleOperationDialogData(data, (it.viewModel as MBBaseViewModel).baseOpDialogFailBack)
            }
        }
    }

    override fun initListener() {

    }

    /**
     * Only the three single-image types have a main image. For other types imageUrl is null and
     * glidePreload is still called, so showing depends on its callback firing for null.
     */
    override fun showDialog(activity: AppCompatActivity) {
        //预加载主图后再显示
        val imageUrl = when (operationData?.type) {
            "single_image" -> operationData?.singleImageModuleVo?.imageUrl
            "single_image_button" -> operationData?.singleImageButtonModuleVo?.imageUrl
            "single_image_two_button" -> operationData?.singleImageTwoButtonModuleVo?.imageUrl
            else -> null
        }
        debugLog("showDialog imageUrl= $imageUrl", "glidePreload")
        // show is called only inside the preload callback, so the dialog appears after the preload
        // reports back.
        imageUrl.glidePreload { _, _ ->
            show(activity)
            debugLog("showDialog show(activity) imageUrl= $imageUrl", "glidePreload")
        }
    }

    private fun handleData(operationBean: OperationCustomBean) {
        //初始化关闭
        if (operationBean.showCloseButton == 1 && operationBean.type != "custom") {
            when (operationBean.closeButtonPosition) {
                1 -> {
                    if (operationBean.positionType != 2) {//如果在底部就不在底部再显示一个关闭了
                        initClose(binding.ivCloseBottom, operationBean)
                    }
                }
                2 -> initClose(binding.ivCloseTop, operationBean)
                3 -> initClose(binding.ivCloseTopIn, operationBean)
            }
        }
        //资源曝光埋点
        TrackUtil.resource_id = operationData?.id
        TrackUtil.resource_name = operationData?.title
        TrackUtil.resourceShow(
            operationData?.id,
            "弹窗",
            operationData?.title,
            operationData?.positionType.toString(),
            operationData?.resourceId,
            extraMap = operationData?.extraTrackMap
        )
        // Dispatch by type; an unknown or null type dismisses the dialog instead of showing an
        // empty frame.
        when (operationBean.type) {
            "single_image" -> initImage(operationBean.singleImageModuleVo)
            "single_image_button" -> initImage(operationBean.singleImageButtonModuleVo)
            "single_image_two_button" -> initImage(operationBean.singleImageTwoButtonModuleVo, true)
            "mul_image_across" -> initMulImage(operationBean.mulImageAcrossModuleVo, true)
            "mul_image_vertical" -> initMulImage(operationBean.mulImageVerticalModuleVo, false)
            "text" -> initText(operationBean.textModuleVo)
            "custom" -> initH5(operationBean.customModuleVo)
            else -> dismissAllowingStateLoss()
        }
    }

    /**
     * 隐藏动态背景，显示内容容器
     */
    private fun showDynamic(dynamicList: List<String>?) {
        // The dynamic layer is hidden and the content container shown on every call.
        binding.layoutDynamic.visibility = View.GONE
        binding.flContainer.visibility = View.VISIBLE
    }

    /**
     * 初始化关闭
     */
    private fun initClose(ivClose: ImageView, data: OperationCustomBean) {
        // A close click logs a close event, then runs closeProtocolUrl. With no URL,
        // handleProtocolEvent goes straight to the after-mark, where null or 1 dismisses.
        ivClose.setSingleClick {
            TrackUtil.resourceClose(
                operationData?.id,
                "弹窗",
                operationData?.title,
                operationData?.positionType.toString(),
                extraMap = operationData?.extraTrackMap
            )

            handleProtocolEvent(data.closeProtocolUrl, data.closeAfterMark)
        }

        lifecycleScope.launch {
            // The button appears after delayShowCloseButton seconds; null counts as 0. The
            // coroutine runs in lifecycleScope, so it is cancelled if the dialog is destroyed
            // first.
            delay((data.delayShowCloseButton ?: 0) * 1000L)
            ivClose.visibility = View.VISIBLE
        }

        // autoCloseMark counts seconds, so 5 dismisses after 5000 ms; zero, negative or null sets
        // no timer. This only runs when a close button was configured.
        if ((data.autoCloseMark ?: 0) > 0) {
            lifecycleScope.launch {
                delay((data.autoCloseMark ?: 0) * 1000L)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 初始化倒计时
     */
    private fun initCountDown() {

        // The countdown settings come from the top-level bean, not the image module; without them
        // nothing is added.
        val countDownBean = operationData?.countDownRes ?: return
        //距 countdownEndTime 的剩余毫秒数
        val millionSecond = TimeUtil.stringToMillis2(countDownBean.countdownEndTime) - System.currentTimeMillis()

        // Shown only when the flag is the string "1" and the end time is still in the future.
        if (countDownBean.countdownFlag == "1" && millionSecond > 0) {
            // The configured dp margin is divided by heightRatio from initImage; with the default
            // ratio of 1.0 it stays the plain pixel value.
            val margin = (countDownBean.countdownBottomMargin ?: 0).dpToPx() / heightRatio
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.BOTTOM
            lp.bottomMargin = margin.toInt()

            //背景
            val gb = GradientDrawable()
            gb.cornerRadius = 4f.dpToPx()
            // The second argument is the fallback colour for the number background.
            gb.setColor(ColorUtil.parseColor(countDownBean.countdownNumBgColor, "#00ffffff"))

            val countDownTextColor = ColorUtil.parseColor(countDownBean.countdownTitleColor)
            val countDownRemainDayColor = ColorUtil.parseColor(countDownBean.countdownTextColor)
            val countDownNumColor = ColorUtil.parseColor(countDownBean.countdownNumColor)

            val countDownStyleBinding = ItemOperationCountDownBinding.inflate(layoutInflater).apply {
                tvTitle.text = countDownBean.countdownTitle
                tvTitle.setTextColor(countDownTextColor)

                listOf(tvDay, tvUnit1, tvUnit2).forEach {
                    it.setTextColor(countDownRemainDayColor)
                }

                listOf(tvHour, tvMinute, tvSecond).forEach {
                    // One GradientDrawable instance is shared by the three number views.
                    it.background = gb
                    it.setTextColor(countDownNumColor)
                }
            }

            // Adds 1000 ms before the integer division, so 4,500 ms gives 5 s and 5,000 ms gives 6
            // s. The tick updates the texts. The finish callback removes all operation dialogs
            // when countDownAfterEvent is 2, always posts refreshData with the page code, and
            // hides the countdown view.
            TimeUtil.countDown(
                (millionSecond + 1000) / 1000,
                {
                    // Splits whole seconds into parts: 90,061 s gives 1 day, 1 hour, 1 minute and
                    // 1 second. The day text stays empty when day is 0.
                    val second = it % 60
                    val minute = it / 60 % 60
                    val hour = it / 60 / 60 % 24
                    val day = it / 60 / 60 / 24

                    countDownStyleBinding.tvDay.text = if (day > 0) "${day}天" else ""
                    countDownStyleBinding.tvHour.text = TimeUtil.fixNum(hour)
                    countDownStyleBinding.tvMinute.text = TimeUtil.fixNum(minute)
                    countDownStyleBinding.tvSecond.text = TimeUtil.fixNum(second)
                },
                {
                    //结束后 根据配置刷新首页 根据刷新方式刷新首页
                    if (operationData?.countDownAfterEvent == 2) {
                        (activity as? MBBaseActivity<*, *>)?.removeAllOperationDialog()
                    }
                    //发送刷新主页动作
                    LiveEventBus.get<Any>("refreshData").post(dialogPageCode)
                    //更新倒计时view
                    countDownStyleBinding.rootLayout.visibility = View.GONE
                },
                lifecycleScope
            )

            // Added with lp, so it is bottom-aligned and offset by the scaled margin.
            binding.contentLayout.addView(countDownStyleBinding.root, lp)
        }
    }

    /**
     * 自定义弹窗
     */
    private fun initH5(data: CustomCommonBean?) {
        // Without a page URL the custom type has nothing to show and is dismissed.
        if (data?.protocolUrl.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        //H5弹窗 类型
        isH5WebDialog = true
        //容器高度占满
        binding.flContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The container and the content are both set to match parent so the page fills the dialog.
        binding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        //初始化web容器
        val itemBinding = ItemOperationH5Binding.inflate(layoutInflater)
        binding.contentLayout.addView(itemBinding.root)

        // Set when the page closes itself; the refresh listener below checks it so a closed page
        // is not reloaded.
        var isWebFinish = false

        //初始化web fragment
        webFragment = WebBaseFragment().apply {
            webCallback = object : WebCallback {
                override fun initView(webView: WebView) {
                    // A colour value of 0 makes the web view transparent, so the page draws over
                    // the mask.
                    webView.setBackgroundColor(0)
                }

                override fun onReceivedTitle(title: String?) {

                }

                override fun interceptBack(canBack: Boolean) {

                }

                override fun onCloseWeb(webView: WebView) {
                    // The page asked to close. Web dialogs get a refresh event, the WebView is
                    // destroyed, and the bean's closeAfterMark decides how this dialog ends.
                    // isWebFinish is set first, so this dialog's own listener ignores the event it
                    // posts.
                    isWebFinish = true

                    LiveEventBus.get<Any>("refreshWebDialog").post("1")

                    webView.destroy()

                    handleProtocolAfterEvent(operationData?.closeAfterMark)
                }

                override fun onReceivedError(
                    webView: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // A load error destroys the view and closes the dialog.
                    webView?.destroy()
                    //出错了 就关闭掉弹窗
                    dismissAllowingStateLoss()
                }
            }
            arguments = Bundle().apply {
                // The page URL is passed to the fragment under "url", with the common parameters
                // appended.
                putString("url", (data?.protocolUrl ?: "").addWebCommonParameter()) //追加默认参数
            }
        }

        // Payment states reach the page as payResult calls. A result also reloads user info and
        // posts "operation" on pay_success. PAY_SUCCESS is only logged, wake-up and checking
        // states are ignored, and any other state is sent as PayFail.
        PayManager.observePay(this) {
            when (it.payState) {
                PayState.PAYING -> payResult("Paying")
                PayState.PAY_CANCEL -> {
                    debugLog("WebDialog 收到 PAY_CANCEL", "XPay")
                    payResult("PayCancel")
                }
                PayState.PAY_RESULT -> {
                    debugLog("WebDialog 收到 PAY_RESULT", "XPay")
                    payResult("PaySuccess", it.msg.toString())
                    UserManager.requestUserInfo()
                    LiveEventBus.get("pay_success", String::class.java).post("operation")
                }
                PayState.PAY_SUCCESS -> debugLog("WebDialog 收到 PAY_SUCCESS", "XPay")
                PayState.AWAKEN_PLAT, PayState.CHECK_RESULTING -> {}
                else -> {
                    debugLog("WebDialog 收到 PayFail", "XPay")
                    payResult("PayFail", it.msg.toString())
                }
            }
        }
        //H5页面刷新
        LiveEventBus.get("refreshWebDialog", String::class.java).observe(this) {
            //判断此页面关闭了 就不刷新了
            if (!isWebFinish) {
                webFragment?.requestH5Refresh()
            }
        }

        //添加fragment
        if (activity?.isDestroyed == false) {
            // The fragment is committed only while the host activity is not destroyed; otherwise
            // webFragment exists but is never attached.
            childFragmentManager.beginTransaction().apply {
                replace(itemBinding.frameLayout.id, webFragment!!)
                commit()
            }
        }
    }

    /**
     * 添加图片
     */
    private fun initImage(data: CustomCommonBean?, isTwoBtn: Boolean = false) {
        data ?: return
        val itemBinding = ItemOperationImageBinding.inflate(layoutInflater)
        // decodeArray on the URL is read as width at index 0 and height at index 1, scaled to
        // dialogWidth. Example: 600×800 at a width of 930 gives 1240 px, and heightRatio becomes
        // 800/1240, about 0.645. Without a URL the image wraps its content.
        itemBinding.image.layoutParams.height = data.imageUrl?.let {
            val decodeArray = it.decodeArray()
            (dialogWidth * decodeArray[1] / decodeArray[0]).also {
                heightRatio = (1f * decodeArray[1]).toFloat() / it
            }
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // The main image is clickable with its own protocol; setParameter hides any view whose URL
        // is blank.
        itemBinding.image.setParameter(
            data.imageUrl,
            data.protocolLoginFlag,
            data.protocolUrl,
            data.protocolAfterMark, data.afterProtocolUrl
        )

        // The two-button variant uses the numbered button fields for both views. The one-button
        // variant sets only the left view, from the unnumbered fields.
        if (isTwoBtn) {
            itemBinding.ivLeftBtn.setUrlHeight(data.btnImage1Url)
            itemBinding.ivLeftBtn.setParameter(
                data.btnImage1Url,
                data.protocolLoginFlag, data.btnProtocol1Url,
                data.btn1protocolAfterMark, data.btn1AfterProtocolUrl
            )

            itemBinding.ivRightBtn.setUrlHeight(data.btnImage2Url)
            itemBinding.ivRightBtn.setParameter(
                data.btnImage2Url,
                data.protocolLoginFlag, data.btnProtocol2Url,
                data.btn2protocolAfterMark, data.btn2AfterProtocolUrl
            )
        } else {
            itemBinding.ivLeftBtn.setUrlHeight(data.btnImageUrl)
            itemBinding.ivLeftBtn.setParameter(
                data.btnImageUrl,
                data.protocolLoginFlag,
                data.btnProtocolUrl,
                data.btnProtocolAfterMark, data.btnAfterProtocolUrl
            )
        }
        binding.contentLayout.addView(itemBinding.root)
        // The countdown is built after the image, so the heightRatio computed above is already
        // set.
        initCountDown()
    }


    /**
     * 添加多个图片 样式 横向或者竖向
     */
    private fun initMulImage(data: MulImageBean?, isAcross: Boolean) {
        data ?: return
        val recyclerView = RecyclerView(requireContext())
        val layoutId = if (isAcross) R.layout.item_operation_across else R.layout.item_operation_vertical

        // Horizontal items each get the full dialogWidth. Vertical items split it by item count,
        // with a count of 0 or null treated as 1, so 930 across 3 items gives 310 each.
        val adapter = OperationAdapter(layoutId, if (isAcross) dialogWidth else (dialogWidth / (data.list?.size?.takeIf { it > 0 } ?: 1)), data.list?.toMutableList()).apply {
            // An item click logs a click event and goes through the same login check and protocol
            // handling as the buttons.
            setOnItemClickListener { _, _, position ->
                getItem(position).apply {
                    TrackUtil.resourceClick(
                        operationData?.id,
                        "弹窗",
                        operationData?.title,
                        operationData?.positionType.toString(),
                        operationData?.resourceId,
                        extraMap = operationData?.extraTrackMap
                    )

                    handleClickEvent(protocolLoginFlag, protocolUrl, protocolAfterMark, afterProtocolUrl)
                }
            }
        }

        recyclerView.adapter = adapter
        // The vertical style uses a grid with one column per item, so all items share one row of
        // the split width.
        recyclerView.layoutManager = if (isAcross) LinearLayoutManager(recyclerView.context) else GridLayoutManager(recyclerView.context, data.list?.size?.takeIf { it > 0 } ?: 1)

        // The list height follows bgImage's decoded size at dialogWidth, or wraps content when no
        // background is set.
        recyclerView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            data.bgImage?.takeIf { it.isNotBlank() }?.let {
                val decodeArray = it.decodeArray()
                dialogWidth * decodeArray[1] / decodeArray[0]
            }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )


        recyclerView.loadBgDrawable(data.bgImage)
        data.list?.forEach {
        }

        binding.contentLayout.addView(recyclerView)
    }

    /**
     * 添加文字样式
     */
    private fun initText(data: CustomCommonBean?) {
        data ?: return
        val itemBinding = ItemOperationTextBinding.inflate(layoutInflater).apply {
            tvTitle.setHtmlText(data.textTitle)
            // LinkMovementMethod makes links in the HTML content clickable, and a zero highlight
            // colour hides the tap highlight.
            tvContent.movementMethod = LinkMovementMethod.getInstance();
            tvContent.highlightColor = 0x00000000;
            tvContent.setHtmlText(data.textContent)

            // The two buttons use the numbered fields. For this type imageUrl is only the card
            // background, loaded at the end.
            ivLeftBtn.setUrlHeight(data.btnImage1Url)
            ivLeftBtn.setParameter(
                data.btnImage1Url,
                data.protocolLoginFlag,
                data.btnProtocol1Url,
                data.btn1protocolAfterMark, data.btn1AfterProtocolUrl
            )

            ivRightBtn.setUrlHeight(data.btnImage2Url)
            ivRightBtn.setParameter(
                data.btnImage2Url,
                data.protocolLoginFlag,
                data.btnProtocol2Url,
                data.btn2protocolAfterMark, data.btn2AfterProtocolUrl
            )

            //设置背景
            this.clRoot.loadBgDrawable(data.imageUrl)
        }
        binding.contentLayout.addView(itemBinding.root)
    }

    /**
     * protocolLoginFlag -- 是否需要登录 0/1
     */
    private fun handleClickEvent(protocolLoginFlag: String?, protocolUrl: String?, protocolAfterMark: Int?, afterProtocolUrl: String?) {
        // A login-required target sends a user who has not bound an account to the login route and
        // stops there.
        if (protocolLoginFlag == "1" && !UserManager.isUserBindAccount()) {
            "/app/LoginActivity".navigation()
            return
        }
        handleProtocolEvent(protocolUrl, protocolAfterMark, afterProtocolUrl)
    }

    /****************************************
     * 以下为跳转事件处理
     * HTTPS+HTTP 和 App内路由跳转
     */
    private fun handleProtocolEvent(url: String?, type: Int?, afterUrl: String? = null) {
        // http and https URLs go to the view model. A URL containing the dialog endpoint path
        // fetches another dialog, but only when the context is an MBBaseActivity.
        if (url?.startsWith("http") == true || url?.startsWith("https") == true) {
            if (url.contains("api/dialogNew/v2/getDialog")) {// 这是弹窗类型跳转
                if (context is MBBaseActivity<*, *>) {
                    viewModel.getOperationDialog(url)
                }
            } else {
                // Other links get dialogId and afterProtocolUrl appended. The after-URL is
                // Base64-encoded without line wrapping, then URL-encoded, because Base64 output
                // can contain '+', '/' and '='.
                viewModel.requestOperationProtocol("${url}&dialogId=${operationData?.id}&afterProtocolUrl=${URLEncoder.encode(Base64.encodeToString(afterUrl.orEmpty().toByteArray(), Base64.NO_WRAP), "UTF-8")}", type)
            }
        } else if (url.isNull()) {
            // With no URL the after-event runs directly, so a null mark just closes the dialog.
            handleProtocolAfterEvent(type)
        } else {
            // Any other string is treated as an in-app route; the after-event runs only when
            // navigation reports success.
            url?.navigation { result, _ -> if (result) handleProtocolAfterEvent(type) }
        }
    }

    /**
     * 在跳转有效地址后的 进行关闭/plat/none/refresh
     */
    private fun handleProtocolAfterEvent(type: Int?) {
        when (type) {
            // A mark of 1 or null closes the dialog, and so does any value not listed here.
            1, null -> dismissAllowingStateLoss()
            2 -> {//关闭当前页面
                // The activity is read before dismissing because the fragment's activity becomes
                // null once it is detached. After 200 ms the host is finished unless it is
                // MainActivity.
                val aliveActivity = activity
                dismissAllowingStateLoss()
                (GlobalScope).launch {
                    delay(200)
                    if (aliveActivity !is MainActivity) {
                        aliveActivity?.finish()
                    }
                }
            }
            // A refresh removes all operation dialogs through the host and posts the page code on
            // refreshData; this branch does not dismiss the dialog itself.
            3 -> {//刷新主页
                (activity as? MBBaseActivity<*, *>)?.removeAllOperationDialog()
                //发送主页刷新
                LiveEventBus.get<Any>("refreshData").post(dialogPageCode)
            }
            else -> dismissAllowingStateLoss()
        }
    }

    /**
     * A blank URL hides the view; otherwise the image is loaded and a click logs a click event and
     * runs the given protocol.
     */
    private fun CommonImageView.setParameter(imageUrl: String?, loginFlag: String?, protocolUrl: String?, protocolAfterMark: Int?, afterProtocolUrl: String?) {
        visibility = if (imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        loadImage(imageUrl)
        setSingleClick {
            TrackUtil.resourceClick(
                operationData?.id,
                "弹窗",
                operationData?.title,
                operationData?.positionType.toString(),
                operationData?.resourceId,
                extraMap = operationData?.extraTrackMap
            )

            handleClickEvent(
                loginFlag,
                protocolUrl, protocolAfterMark, afterProtocolUrl
            )
        }
    }

    /**************** 支付结果回调 H5 *************************/
    private fun postH5(function: String, call: ((String) -> Unit)? = null) {
        // Does nothing when webFragment is null, which holds for every type except custom.
        webFragment?.postH5(function, call)
    }

    private fun payResult(payState: String, msg: String? = null) {
        //转义后放入 JS 字符串字面量
        val safeMsg = msg.orEmpty().replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        postH5("payResult('$payState','$safeMsg')")
    }
}
