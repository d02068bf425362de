/*
 * Builds and runs a server-configured operation popup whose content depends on operationData.type:
 * text, a single image with zero, one or two buttons, a list of images, or a custom H5 page hosted
 * in a web fragment. showDialog preloads the main image before asking the base class to show the
 * dialog. onCreate then fixes the gravity, initView sets margins and dialogWidth, and handleData
 * wires the close buttons, exposure tracking and the builder for the type. Clicks pass through
 * handleClickEvent, handleProtocolEvent and handleProtocolAfterEvent, which may request another
 * dialog, call a protocol endpoint, route, dismiss, finish the activity or post "refreshData".
 * dialogWidth and heightRatio are set while views are built and read later for list sizing and the
 * countdown offset.
 */
package com.cyvozo.dialog.operation

import android.graphics.Color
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogOperationBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationCountDownBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationH5Binding
import com.zalrotia.xtheme.databinding.XthemeItemOperationImageBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationTextBinding
import com.tencent.smtt.sdk.WebView
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationCommonBean
import com.cyvozo.bean.XThemeOperationImageListBean
import com.cyvozo.component.base.loadImage
import com.cyvozo.component.base.setHtmlText
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.addParams
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.glidePreload
import com.cyvozo.ext.isNull
import com.cyvozo.ext.loadBgDrawable
import com.cyvozo.ext.setUrlHeight
import com.cyvozo.manager.XThemeManger
import com.cyvozo.network.XThemeRequest
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.cyvozo.util.XThemeTrackUtil
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import common.util.log.AppLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * operationData, dialogPageCode and viewModelDialog come from the base dialog; this class only
 * reads them.
 */
class XThemeOperationDialog : XThemeOperationBaseDialog<XthemeDialogOperationBinding>() {
    //是否h5弹窗
    var isH5WebDialog = false

    //弹窗宽度。 屏幕宽度 - 左右边距
    var dialogWidth = 0

    //图片原始高度与显示高度之比
    var heightRatio = 1f

    //弹窗左右边距。
    var dialogMargin = 50.dpToPx()

    //弹窗显示位置。 居中显示
    var dialogGravity = Gravity.CENTER

    /**
     * Lives in the companion object, so the value is shared by every instance and can be changed
     * from outside.
     */
    companion object {
        //弹窗优先级
        var DIALOG_LEVEL = 2147473647
    }

    override fun getLayoutId() = R.layout.xtheme_dialog_operation

    /**
     * Only positionType 2 gets an animation: the second bottom style when isH5WebDialog is true,
     * the first otherwise; every other position, null included, returns -1.
     */
    override fun getAnimation(): Int =
        operationData?.positionType.let {
            if (it == 2) {
                if (isH5WebDialog) R.style.XThemePopBottomAnimation2 else R.style.XThemePopBottomAnimation
            } else {
                -1
            }
        }

    override fun getGravity(): Int =
        dialogGravity

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * True exactly when a mask image is configured, the same image initView loads into ivBg.
     */
    override fun hideBackgroundShadow(): Boolean {
        return !operationData?.maskImage.isNullOrBlank()
    }

    override fun cancelable() = false

    override fun fitsSystemWindows() = false

    override fun initListener() {}

    override fun initView() {
        binding.ivBg.loadImage(operationData?.maskImage)

        //底部运营弹窗  左右无margin
        if (operationData?.positionType == 2 || operationData?.type == "custom") {
            dialogMargin = 0
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clRoot)
            if (operationData?.positionType == 2) {
                // For bottom dialogs the top constraint of clContent is removed, leaving it placed
                // only by its remaining constraints in clRoot.
                constraintSet.clear(binding.clContent.id, ConstraintSet.TOP)
            }
            constraintSet.setMargin(binding.clContent.id, ConstraintSet.START, 0)
            constraintSet.setMargin(binding.clContent.id, ConstraintSet.END, 0)
            constraintSet.applyTo(binding.clRoot)
        }

        // Example: a 1080 px screen with dialogMargin 150 px (50 dp at 3x density) gives 930;
        // bottom or custom dialogs get 1080.
        dialogWidth = requireContext().getScreenWidth() - dialogMargin

        // Without operation data there is nothing to build, so the dialog closes itself.
        operationData?.let {
            handleData(it)
        } ?: dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("OperationCustomDialog", "onCreate")
        // positionType 2 gives bottom gravity; any other value, null included, gives centre.
        dialogGravity = if (operationData?.positionType == 2) Gravity.BOTTOM else Gravity.CENTER
    }


    /****************************** 处理可能有网络的图片预加载  **************************/
    //弹窗图片先预加载，无论加载成功与否都显示弹窗
    override fun showDialog(activity: AppCompatActivity) {
        //取所有的图片   有可能为空
        val imageUrl = when (operationData?.type) {
            "custom" -> null
            "single_image" -> operationData?.singleImageModuleVo?.imageUrl
            "mul_image_across",
            "mul_image_vertical" -> null
            "text" -> null
            "single_image_button" -> operationData?.singleImageButtonModuleVo?.imageUrl
            "single_image_two_button" -> operationData?.singleImageTwoButtonModuleVo?.imageUrl
            else -> null
        }

        debugLog("showDialog imageUrl= $imageUrl", "glidePreload")
        // The base showDialog runs inside the preload callback whatever isSuccess is, so showing
        // waits for the preload to finish but not for it to succeed; types without a main image
        // pass a null url.
        imageUrl.glidePreload { isSuccess, drawable ->
            super.showDialog(activity)
            debugLog("showDialog show(activity) imageUrl= $imageUrl", "glidePreload")
        }
    }


    private fun handleData(dialogData: XThemeOperationBean) {
        // Close buttons are set up only when showCloseButton is 1 and the type is not custom; an
        // H5 dialog closes through the page's onCloseWeb instead.
        if (dialogData.showCloseButton == 1 && dialogData.type != "custom") {
            when (dialogData.closeButtonPosition) {
                // Position 1, the bottom button, is skipped for bottom dialogs; 2 and 3 use the
                // outer and inner top views; any other value sets up none.
                1 -> if (dialogData.positionType != 2) initClose(binding.ivCloseBottom, dialogData)
                2 -> initClose(binding.ivCloseTop, dialogData)
                3 -> initClose(binding.ivCloseTopIn, dialogData)
            }
        }

        //弹窗曝光埋点
        XThemeTrackUtil.resourceShow(
            operationData?.id,
            "弹窗",
            operationData?.title,
            operationData?.positionType.toString(),
            operationData?.resourceId,
            extraMap = operationData?.extraTrackMap
        )

        // Each builder adds its content to fragmentContainer; a null module makes the builder
        // return without adding a view, while an unknown type dismisses the dialog.
        when (dialogData.type) {
            "text" -> initText(dialogData.textModuleVo)
            "single_image" -> initImage(dialogData.singleImageModuleVo)
            "single_image_button" -> initImage(dialogData.singleImageButtonModuleVo)
            "custom" -> initH5(dialogData.customModuleVo)
            "mul_image_across" -> initMulImage(
                dialogData.mulImageAcrossModuleVo,
                true
            )

            "mul_image_vertical" -> initMulImage(
                dialogData.mulImageVerticalModuleVo,
                false
            )

            "single_image_two_button" -> initImage(
                dialogData.singleImageTwoButtonModuleVo,
                true
            )

            else -> {
                dismissAllowingStateLoss()
            }
        }
    }


    private fun initClose(ivClose: ImageView, dialogData: XThemeOperationBean) {
        // A click records close tracking, then treats closeProtocolUrl like a button protocol,
        // with closeAfterMark deciding what follows; no afterProtocolUrl is passed.
        ivClose.setSingleClick {
            XThemeTrackUtil.resourceClose(
                operationData?.id,
                "弹窗",
                operationData?.title,
                operationData?.positionType.toString(),
                operationData?.resourceId,
                operationData?.extraTrackMap
            )
            handleProtocolEvent(dialogData.closeProtocolUrl, dialogData.closeAfterMark)
        }

        lifecycleScope.launch {
            //显示关闭按钮
            ivClose.visibility = View.VISIBLE
        }
        // autoCloseMark is in seconds, so 5 gives a 5000 ms delay; null, zero or negative values
        // disable it. The coroutine runs in lifecycleScope and is cancelled if the dialog is
        // destroyed first.
        if ((dialogData.autoCloseMark ?: 0) > 0) {
            lifecycleScope.launch {
                //到时自动关闭弹窗
                delay((dialogData.autoCloseMark ?: 0) * 1000L)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initCountDown() {
        operationData?.run {
            // This return leaves initCountDown itself, so no countdown view is added.
            if (countDownRes == null) return
            val currentMillis = System.currentTimeMillis()
            val endTime = TimeUtil.stringToMillis2(countDownRes?.countdownEndTime)
            // Example: an end time 4500 ms ahead gives timeMillis 4500; a past or unparsed end
            // time that yields a non-positive value skips the countdown.
            val timeMillis = endTime - currentMillis
            if (countDownRes!!.countdownFlag == "1" && timeMillis > 0) {
                //广告距离底部的距离，有可能图片被修改 需要修改距离底部的位置
                val marginBottom = (countDownRes?.countdownBottomMargin ?: 0).dpToPx() / heightRatio
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                    bottomMargin = marginBottom.toInt()
                }
                // One drawable instance is shared as the background of all three number views.
                val bg = GradientDrawable().apply {
                    cornerRadius = 4f.dpToPx()
                    // When no number background colour is given, the fallback "#00ffffff" is fully
                    // transparent.
                    setColor(ColorUtil.parseColor(countDownRes?.countdownNumBgColor, "#00ffffff"))
                }
                val normalColor =
                    ColorUtil.parseColor(countDownRes?.countdownTitleColor)  //倒计时标题颜色
                val textColor =
                    ColorUtil.parseColor(countDownRes?.countdownTextColor)  //日、时、分、秒文本颜色
                val numColor = ColorUtil.parseColor(countDownRes?.countdownNumColor)  //倒计时颜色

                val itemDailyActivityCountdownBinding =
                    XthemeItemOperationCountDownBinding.inflate(layoutInflater)

                itemDailyActivityCountdownBinding.tvTitle.text = countDownRes?.countdownTitle
                itemDailyActivityCountdownBinding.tvTitle.setTextColor(normalColor)

                for (tv in arrayOf(
                    itemDailyActivityCountdownBinding.tvDay,
                    itemDailyActivityCountdownBinding.tvColon1,
                    itemDailyActivityCountdownBinding.tvColon2
                )) {
                    tv.setTextColor(textColor)
                }

                for (tv in arrayOf(
                    itemDailyActivityCountdownBinding.tvHour,
                    itemDailyActivityCountdownBinding.tvMinute,
                    itemDailyActivityCountdownBinding.tvSecond
                )) {
                    tv.background = bg
                    tv.setTextColor(numColor)
                }

                // The duration is rounded up in whole seconds: 4500 ms gives 5 and 5000 ms gives
                // 6. The first lambda writes each tick. The end lambda removes every operation
                // dialog when countDownAfterEvent is 2, always posts refreshData with the page
                // code, and hides the countdown.
                TimeUtil.countDown(((timeMillis + 1000) / 1000), { day, hour, minute, second ->
                    itemDailyActivityCountdownBinding.tvDay.text = "${day}天"
                    itemDailyActivityCountdownBinding.tvHour.text = "$hour"
                    itemDailyActivityCountdownBinding.tvMinute.text = "$minute"
                    itemDailyActivityCountdownBinding.tvSecond.text = "$second"
                }, {
                    if (operationData?.countDownAfterEvent == 2) {
                        (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
                    }
                    LiveEventBus.get<String>("refreshData")
                        .post(dialogPageCode)
                    itemDailyActivityCountdownBinding.llRoot.visibility = View.GONE
                }, lifecycleScope)
                // Added after the image content with bottom gravity, so it overlays the bottom of
                // the image that initImage placed just before.
                binding.fragmentContainer.addView(
                    itemDailyActivityCountdownBinding.root, lp
                )
            }
        }
    }

    private fun initH5(customModuleVo: XThemeOperationCommonBean?) {
        //自定义模式 使用h5 模板
        if (customModuleVo?.protocolUrl.isNullOrEmpty()) {
            // With no page URL there is nothing to load, so the dialog closes before any view is
            // added.
            dismissAllowingStateLoss()
            return
        }
        isH5WebDialog = true
        //设置整个布局父容器占满全屏,以达到自适应h5

        binding.clContent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Both containers fill the height, so the web page, not the native layout, decides where
        // its content sits.
        binding.fragmentContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        val item = XthemeItemOperationH5Binding.inflate(layoutInflater)
        binding.fragmentContainer.addView(item.root)
        val childFragment = WebBaseFragment()
        // Shared by the web callback and the refresh observer below, both of which capture this
        // local.
        var isWebFinish = false
        childFragment.webCallback = object : WebCallback {
                override fun initView(webView: WebView) {
                    webView.setBackgroundColor(0)
                }

                override fun onCloseWeb(webView: WebView) {
                    // Set before posting, so this dialog's own observer ignores the event it sends
                    // while other open H5 dialogs still refresh.
                    isWebFinish = true
                    LiveEventBus.get<String>("refreshWebDialog").post("1")
                    webView.destroy()
                    dismissAllowingStateLoss()
                    // The follow-up still runs after dismissal; for example, mark 2 finishes the
                    // host if it is not the main activity.
                    handleProtocolAfterEvent(operationData?.closeAfterMark)
                }

                override fun onReceivedTitle(title: String?) {

                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // A load error destroys the view and closes the dialog without running any
                    // after-event.
                    view?.destroy()
                    dismissAllowingStateLoss()
                }

                override fun interceptBack(canBack: Boolean) {

                }
            }

        childFragment.arguments = Bundle().apply {
            // The extra tracking parameters are appended through addParams; protocolUrl cannot be
            // empty here because of the check above.
            putString("url", (customModuleVo?.protocolUrl ?: "").addParams(operationData?.extraTrackMap))
        }
        // observe(this) binds the observer to this dialog's lifecycle, so it stops receiving
        // events once the dialog is gone.
        LiveEventBus.get("refreshWebDialog", String::class.java)
            .observe(this) {
                if (!isWebFinish) {
                    childFragment.requestH5Refresh()
                }
            }
        // The fragment is committed only when the host activity exists and is not destroyed; a
        // null activity also skips it.
        if (activity?.isDestroyed == false) {
            childFragmentManager.beginTransaction().replace(item.fragmentContainer.id, childFragment)
                .commit()
        }
    }

    private fun initImage(singleImageVo: XThemeOperationCommonBean?, isTwoBtn: Boolean = false) {
        // A null module adds no content and leaves heightRatio unchanged.
        if (singleImageVo == null) return
        val bindView = XthemeItemOperationImageBinding.inflate(layoutInflater)
        // 调整图片布局及比例
        bindView.image.layoutParams.height = singleImageVo.imageUrl?.run {
            decodeArray().run {
                (dialogWidth * this[1] / this[0]).also { imageHeight ->
                    this@XThemeOperationDialog.heightRatio = this[1] * 1f / imageHeight
                }
            }
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT  //输入了图片链接就正常获取，没输入就保持 wrap_content

        //图片
        bindView.image.setParameter(
            singleImageVo.imageUrl,
            singleImageVo.protocolLoginFlag,
            singleImageVo.protocolUrl,
            singleImageVo.protocolAfterMark,
            singleImageVo.afterProtocolUrl
        )
        //为兼容两个按钮弹窗
        if (isTwoBtn) {
            //左边按钮
            bindView.ivLeftBtn.setUrlHeight(singleImageVo.btnImage1Url)
            // Each button has its own protocol and after-mark, but both share the module's
            // protocolLoginFlag.
            bindView.ivLeftBtn.setParameter(
                singleImageVo.btnImage1Url,
                singleImageVo.protocolLoginFlag,
                singleImageVo.btnProtocol1Url,
                singleImageVo.btn1protocolAfterMark,
                singleImageVo.btn1AfterProtocolUrl
            )

            //右边按钮
            bindView.ivRightBtn.setUrlHeight(singleImageVo.btnImage2Url)
            // The right button mirrors the left one using the second set of button fields.
            bindView.ivRightBtn.setParameter(
                singleImageVo.btnImage2Url,
                singleImageVo.protocolLoginFlag,
                singleImageVo.btnProtocol2Url,
                singleImageVo.btn2protocolAfterMark,
                singleImageVo.btn2AfterProtocolUrl
            )

        } else {
            //底部按钮
            bindView.ivLeftBtn.setUrlHeight(singleImageVo.btnImageUrl)
            // The single button uses the unnumbered btn fields; setParameter hides it when
            // btnImageUrl is blank.
            bindView.ivLeftBtn.setParameter(
                singleImageVo.btnImageUrl,
                singleImageVo.protocolLoginFlag,
                singleImageVo.btnProtocolUrl,
                singleImageVo.btnProtocolAfterMark,
                singleImageVo.btnAfterProtocolUrl
            )
        }
        // The countdown is added after the image so it draws on top, and it reads the heightRatio
        // set above; only image types get a countdown.
        binding.fragmentContainer.addView(bindView.root)
        initCountDown()
    }

    //多图弹窗
    private fun initMulImage(
        mulImageVo: XThemeOperationImageListBean?, isAcross: Boolean
    ) {
        if (mulImageVo == null) return
        val childRecyclerView = RecyclerView(requireContext())
        // The size argument is dialogWidth for across and dialogWidth divided by the item count
        // for vertical: 930 with 3 items gives 310, and a null or empty list divides by 1.
        val adapter = XThemeOperationAdapter(
            if (isAcross) R.layout.xtheme_item_operation_across else R.layout.xtheme_item_operation_vertical,
            if (isAcross) dialogWidth else dialogWidth / (mulImageVo.list?.size?.coerceAtLeast(1) ?: 1),
            mulImageVo.list
        )
        // Item clicks are tracked and routed exactly like button clicks, using each item's own
        // protocol fields.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            XThemeTrackUtil.resourceClick(
                operationData?.id,
                "弹窗",
                operationData?.title,
                operationData?.positionType.toString(),
                operationData?.resourceId,
                operationData?.extraTrackMap
            )
            handleClickEvent(
                bean.protocolLoginFlag, bean.protocolUrl, bean.protocolAfterMark, bean.afterProtocolUrl
            )
        }
        childRecyclerView.adapter = adapter
        // Vertical uses a grid with one span per item, so all items share a single row; across
        // stacks items in LinearLayoutManager's default vertical orientation.
        childRecyclerView.layoutManager = if (isAcross) LinearLayoutManager(
            childRecyclerView.context
        ) else GridLayoutManager(childRecyclerView.context, mulImageVo.list?.size?.coerceAtLeast(1) ?: 1)

        //处理背景图片占位问题
        val height = if (mulImageVo.bgImage.isNullOrBlank()) {
            // Without a background image the list wraps its content.
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // With a background, height uses the same decoded-ratio formula as initImage, but
            // heightRatio is left unchanged.
            mulImageVo.bgImage!!.decodeArray().run {
                dialogWidth * this[1] / this[0]
            }
        }

        childRecyclerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, height
        )
        // The background image is drawn behind the list items.
        childRecyclerView.loadBgDrawable(mulImageVo.bgImage)
        binding.fragmentContainer.addView(childRecyclerView)
    }

    /**
     * 纯文本弹窗
     */
    private fun initText(textVo: XThemeOperationCommonBean?) {
        // A null module adds no content.
        if (textVo == null) return
        val bindView = XthemeItemOperationTextBinding.inflate(layoutInflater)
        // 单个文字标题
        bindView.tvTitle.setHtmlText(textVo.textTitle)

        // 协议内容
        bindView.tvContent.apply {
            // LinkMovementMethod makes links in the HTML content clickable, and a transparent
            // highlight removes the tap colour.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }.setHtmlText(textVo.textContent)

        // 调整按钮图片布局
        bindView.ivLeftBtn.setUrlHeight(textVo.btnImage1Url)
        // Text dialogs always use the two-button fields; a blank image url hides that button.
        bindView.ivLeftBtn.setParameter(
            textVo.btnImage1Url,
            textVo.protocolLoginFlag,
            textVo.btnProtocol1Url,
            textVo.btn1protocolAfterMark,
            textVo.btn1AfterProtocolUrl
        )

        bindView.ivRightBtn.setUrlHeight(textVo.btnImage2Url)
        bindView.ivRightBtn.setParameter(
            textVo.btnImage2Url,
            textVo.protocolLoginFlag,
            textVo.btnProtocol2Url,
            textVo.btn2protocolAfterMark,
            textVo.btn2AfterProtocolUrl
        )

        // imageUrl serves as the background of the text layout rather than as a separate image
        // view.
        bindView.clRoot.loadBgDrawable(textVo.imageUrl)

        binding.fragmentContainer.addView(bindView.root)
    }

    private fun CommonImageView.setParameter(
        url: String?,
        loginFlag: String?,
        protocolUrl: String?,
        closeAfterMark: Int?,
        afterProtocolUrl: String?
    ) {
        // A blank url hides the view, but the image load and click handler are still set.
        visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
        loadImage(url)
        this.setSingleClick {
            XThemeTrackUtil.resourceClick(
                operationData?.id,
                "弹窗",
                operationData?.title,
                operationData?.positionType.toString(),
                operationData?.resourceId,
                operationData?.extraTrackMap
            )
            handleClickEvent(loginFlag, protocolUrl, closeAfterMark, afterProtocolUrl)
        }
    }

    private fun handleClickEvent(
        protocolLoginFlag: String?, protocolUrl: String?, protocolAfterMark: Int?, afterProtocolUrl: String?
    ) {
        // Only the flag "1" needs login; a user who is not logged in is sent to login, and the
        // click is not replayed afterwards.
        if (protocolLoginFlag == "1") {
            if (!XThemeManger.isLogin) {
                XThemeManger.mProxy?.jumpRouterLogin()
                return
            }
        }
        //处理协议
        handleProtocolEvent(protocolUrl, protocolAfterMark, afterProtocolUrl)
    }

    /**
     * afterProtocolUrl 多个参数需要传Base64码
     * protocolUrl 多个参数不需要传Base64码
     */
    private fun handleProtocolEvent(
        protocolUrl: String?, protocolAfterMark: Int?, afterProtocolUrl: String? = null
    ) {
        // http(s) URLs are treated as server calls; anything else is either empty or a custom
        // router protocol.
        if (protocolUrl?.startsWith("http") == true || protocolUrl?.startsWith("https") == true) {
            //判断是否为弹窗接口，如果是，先请求这个弹窗接口
            if (protocolUrl.contains("api/dialogNew/v2/getDialog")) {
                // If the host is not an XThemeBaseActivity, the method returns without running any
                // after-event.
                val activity = activity as? XThemeBaseActivity<*, *> ?: return
                XThemeRequest.getOperationDialog(protocolUrl).request(
                    viewModelDialog,
                    onError = { handleProtocolAfterEvent(protocolAfterMark) },
                    onSuccess = {
                        if (it != null) {   //请求成功
                            // On success the new dialog list goes to the activity and this dialog
                            // is not dismissed; protocolAfterMark applies only on error or a null
                            // result.
                            it.handleDialogList(dialogPageCode)
                            activity.handleOperationDialogData(it)
                        } else {
                            handleProtocolAfterEvent(protocolAfterMark)
                        }
                    }
                )
            } else {
                ((afterProtocolUrl ?: "").toByteArray()).run {
                    // The after URL is Base64-encoded without wraps and then URL-encoded, so
                    // characters such as + / = survive in the query; null encodes as an empty
                    // string.
                    URLEncoder.encode(Base64.encodeToString(this, Base64.NO_WRAP), "UTF-8")
                }.run {
                    // dialogId and the encoded after URL are appended with & to protocolUrl.
                    val requestUrl = "$protocolUrl&dialogId=${operationData?.id}&afterProtocolUrl=${this}"

                    // On success it recurses with the returned protocolUrl and the same mark but
                    // no afterProtocolUrl: a null URL leads to the after-event, a router URL
                    // navigates, and another http URL makes another request.
                    XThemeRequest.requestOperationProtocol(requestUrl).request(
                        viewModelDialog,
                        onError = { handleProtocolAfterEvent(protocolAfterMark) },
                        onSuccess = {
                            AppLogger.i(it?.message)
                            handleProtocolEvent(it?.protocolUrl, protocolAfterMark)
                        })
                }
            }
        } else {
            // With no URL, only the after-event runs.
            if (protocolUrl.isNull()) {
                handleProtocolAfterEvent(protocolAfterMark)
            } else {//自定义协议处理
                // The after-event runs only when the router reports success; on failure the dialog
                // stays as it is.
                XThemeManger.mProxy?.navigationRouter(protocolUrl!!) { isSuccess, protocol ->
                    if (isSuccess) {
                        handleProtocolAfterEvent(protocolAfterMark)
                    }
                }
            }
        }
    }

    private fun handleProtocolAfterEvent(protocolAfterMark: Int?) {
        // Decides what happens to the dialog and its host once a protocol has been handled.
        when (protocolAfterMark) {
            1 -> { //跳转协议后关闭弹窗
                dismissAllowingStateLoss()
            }
            2 -> {  //跳转协议后关闭弹窗，当前页面不是主页时关闭activity页面
                // Both activities are captured before dismissal, so topActivity still refers to
                // the host after the fragment detaches.
                val mainActivity = ActivityManager.getActivity("MainActivity")
                val topActivity = activity
                //先关闭弹窗
                dismissAllowingStateLoss()
                // After 200 ms the host is finished only if it is not the activity registered as
                // MainActivity; the comparison is by reference.
                GlobalScope.launch {
                    delay(200)
                    if (topActivity != mainActivity) topActivity?.finish()
                }
            }
            // This dialog is not dismissed directly; it goes away through the activity's
            // removeAllOperationDialog, and the page then reloads via refreshData.
            3 -> {  //跳转协议后 触发弹窗刷新
                (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()

                //刷新弹窗数据
                LiveEventBus.get<String>("refreshData").post(dialogPageCode)
            }
            else -> {  //协议跳转后什么都不操作
                // Any other mark, null included, just dismisses the dialog.
                dismissAllowingStateLoss()
            }
        }
    }
}
