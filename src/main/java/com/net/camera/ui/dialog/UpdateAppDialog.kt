/*
 * Shows an app update prompt and drives its download flow from the update data passed in as the
 * "data" argument and the shared UpdateAppUtils config. The view setup fills the title and text
 * from that data. Pressing the confirm button asks for permission, then either hands the APK link
 * to the browser or starts an in-app download. For forced updates, or when the config says to keep
 * the dialog shown, the DownloadAppUtils callbacks switch the dialog between progress, failure and
 * install states. The goHomeFlag field carries that state back to the confirm button.
 */
package com.net.camera.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.zalrotia.artcamera.R
import com.net.camera.MyApplication
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.AppUpdateBean
import com.net.camera.databinding.DialogNewVersionBinding
import com.net.camera.ext.debugLog
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PermissionManager
import com.net.camera.util.TrackUtil
import common.util.log.AppLogger
import extension.deleteFile
import extension.exitApp
import extension.isWifiConnected
import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo
import update.DownloadAppUtils
import update.UpdateAppService
import update.UpdateAppUtils
import util.AlertDialogUtil
import util.GlobalContextProvider
import util.SPUtil

class UpdateAppDialog() : MBBaseDialogFragment<DialogNewVersionBinding, MBBaseViewModel>() {
    var goHomeFlag: Boolean = false
    var showContent: Boolean = false

    // 更新信息
    private val updateInfo: UpdateInfo by lazy { UpdateAppUtils.updateInfo }
    /**
     * Filled in by the secondary constructor below. Since it is read from the arguments bundle, a
     * fragment recreated through the no-arg constructor still finds it.
     */
    private val data: AppUpdateBean? by lazy { arguments?.getParcelable("data") }
    private val updateConfig: UpdateConfig by lazy { updateInfo.config }
    private val uiConfig: UiConfig by lazy { updateInfo.uiConfig }

    /**
     * Stores the bean in the dialog arguments rather than in a field, so it is kept when the
     * fragment is recreated.
     */
    constructor(data: AppUpdateBean) : this() {
        debugLog("UpdateAppDialog constructor")
        getDialogArgument().putParcelable("data", data)
    }

    override fun getLayoutId(): Int = R.layout.dialog_new_version

    /**
     * Together with isCancelable, keeps back presses and outside taps from closing the prompt, so
     * only the two buttons can close it.
     */
    override fun cancelable(): Boolean = false

    override fun isCancelable(): Boolean = false

    override fun initListener() {
        binding.btnUpdateCancel.setOnClickListener {
            dismissAllowingStateLoss()
            // An upgradeMode of 2 marks a forced update, so cancelling it closes the whole app. A
            // null mode or bean counts as not forced.
            if (data?.upgradeMode?.let { it == 2 } == true) exitApp() //强制更新时需要做的操作
        }
        binding.sureButton.setOnClickListener {
            // While a download shows progress, goHomeFlag is true and the button reads "后台运行", so
            // a press moves the task to the background instead of starting again.
            if (goHomeFlag)
                requireActivity().moveTaskToBack(true)
            else {
                // Ignores repeat presses while a download is already running, so no second
                // download is started.
                if (DownloadAppUtils.isDownloading()) return@setOnClickListener
                PermissionManager.requirePermission(requireActivity(), "APP版本升级") {
                    if (it) {
                        download()
                    }
                }
            }
        }
        hideShowCancelBtn(!updateConfig.force)
    }

    override fun initView() {
        super.initView()
        // Deletes the APK file whose path is stored under KEY_OF_SP_APK_PATH each time the view is
        // built.
        SPUtil.getString(
            "KEY_OF_SP_APK_PATH", ""
        ).deleteFile()
        debugLog("UpdateAppDialog initView")
        TrackUtil.event_source = "sy-pop-bbsj"
        if (GlobalContextProvider.mContext == null) {
            GlobalContextProvider.mContext = MyApplication.instance.applicationContext
        }
        binding.titleText.text = data?.upgradeTitle
        binding.tvUpdateContent.text = data?.upgradeContent
        // Content counts as shown unless it is present and blank. If the bean or its content is
        // null, the elvis gives false, so showContent becomes true.
        showContent = !(data?.upgradeContent?.trim()?.isBlank() ?: false)
        binding.tvUpdateContent.isVisible = showContent
        // Only upgradeMode 1 shows the cancel button. A null mode hides it.
        binding.btnUpdateCancel.isVisible = data?.upgradeMode?.let { it == 1 } ?: false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // A null bean also passes this check, because null != 0. Its count is then kept under id
        // 0.
        if (data?.totalPopupNums != 0) {
            if (data?.upgradeMode != 2) {//非强制更新
                DataStoreManager.updateDialogShowMap.let {
                    // Adds one to this update's shown count, for example id 7 shown twice becomes
                    // 3, then assigns the map back to the DataStoreManager property.
                    it[data?.id ?: 0] = (it[data?.id ?: 0] ?: 0) + 1
                    DataStoreManager.updateDialogShowMap = it
                }
            }
        }
    }


    /**
     * 下载
     */
    private fun download() {
        context?.startService(Intent(context, UpdateAppService::class.java))
        when (updateConfig.downloadBy) {
            //应用内下载
            257 -> {
                var showWifiNotice = false
                // The notice only appears when the context exists and Wi-Fi is reported off. In
                // that case realDownload runs only from the alert's confirm action.
                if (updateConfig.checkWifi && context?.isWifiConnected() == false) {
                    showWifiNotice = true
                    AlertDialogUtil.show(requireActivity(),
                        requireContext().getString(R.string.check_wifi_notice),
                        actionYesListener = { realDownload() })
                }

                if (!showWifiNotice) realDownload()
            }

            //浏览器进行更新
            258 -> {
                DownloadAppUtils.downloadForWebView(updateInfo.apkUrl)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun realDownload() {
        // Progress callbacks and the in-dialog progress UI are used only when the dialog stays
        // open. Otherwise the dialog is dismissed right after the download starts.
        if (updateConfig.force || updateConfig.alwaysShowDownLoadDialog) {
            DownloadAppUtils.apply {

                setOnError {
                    goHomeFlag = false
                    binding.progressBar.isGone = true
                    binding.tvUpdateContent.isVisible = showContent
                    binding.sureButton.text = uiConfig.downloadFailText
                    if (updateConfig.alwaysShowDownLoadDialog) hideShowCancelBtn(false)
                }

                setOnReDownload {
                    goHomeFlag = false
                    binding.progressBar.isGone = true
                    binding.tvUpdateContent.isVisible = showContent
                    binding.sureButton.text = uiConfig.updateBtnText
                }

                // A value of 100 switches to the install state. Any other value, for example 42,
                // shows the bar at 42 and keeps goHomeFlag true.
                setOnProgress { progress ->
                    val isDownloadComplete = progress == 100
                    if (isDownloadComplete) {
                        goHomeFlag = false
                        binding.progressBar.isGone = true
                        binding.tvUpdateContent.isGone = true
                        binding.sureButton.text = requireContext().getString(R.string.install)
                        if (updateConfig.alwaysShowDownLoadDialog) hideShowCancelBtn(false)
                    }
                    if (!isDownloadComplete) {
                        binding.sureButton.text = "后台运行"
                        goHomeFlag = true
                        binding.progressBar.isVisible = true
                        binding.tvUpdateContent.isGone = true
                        binding.btnUpdateCancel.isGone = true
                        binding.progressBar.progress = progress
                        if (updateConfig.alwaysShowDownLoadDialog) hideShowCancelBtn(false)
                    }
                }
            }
            //初始化进度条设置
            binding.sureButton.text = "后台运行"
            goHomeFlag = true
            binding.progressBar.isVisible = true
            binding.tvUpdateContent.isGone = true
            binding.btnUpdateCancel.isGone = true
            binding.progressBar.progress = 0
        }

        // Called after the callbacks are registered, so they can receive the download's events.
        DownloadAppUtils.download()
        if (updateConfig.showDownloadingToast) AppLogger.i(uiConfig.downloadingToastText)
        if (!updateConfig.force && !updateConfig.alwaysShowDownLoadDialog) dismissAllowingStateLoss() //点击下载后隐藏弹窗
    }

    private fun hideShowCancelBtn(show: Boolean) {
    }
}
