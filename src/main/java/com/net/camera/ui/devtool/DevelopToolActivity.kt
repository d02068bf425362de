/*
 * Developer settings screen. It shows the app version, user id, device id, token, channels and
 * tracking status, with buttons to copy the ids and token to the clipboard. Save and shortcut
 * buttons write overrides (custom domain, channel, tracking channel, release-debug flag,
 * no-tracking flag and the ad switch) into DataStoreManager. The title bar's right action resets
 * part of these and closes the screen. initView forces the visibility of several controls, so the
 * ad toggle and the test-screen entry stay hidden even though their listeners are set.
 */
package com.net.camera.ui.devtool

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.bean.AdIdBean
import com.net.camera.databinding.DevelopToolBinding
import com.net.camera.ext.navigation
import com.net.camera.manager.AppManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.dataStore.CacheStore
import com.xy.common.device.DeviceInfo
import common.util.log.AppLogger

@Route(path = "/app/DevelopToolActivity")
class DevelopToolActivity : MBBaseActivity<DevelopToolBinding, DevelopToolViewModel>() {

    override fun getLayoutId() = R.layout.develop_tool

    override fun getPageName(): String = "开发者模式"

    /**
     * Copies the text as an unlabeled plain-text clip. Any exception is printed and swallowed, so
     * the success log is skipped.
     */
    private fun doCopy(content: String) {
        try {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText(null, content)
            cmb.setPrimaryClip(mClipData)
            AppLogger.i("复制成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("开发者模式")
        titleBarView?.setRightText("恢复设置")
        // Resets only the custom domain, custom channel and release-debug flag; the tracking
        // channel and no-tracking flag keep their values.
        titleBarView?.rightClickListener = View.OnClickListener {
            DataStoreManager.customDomain = ""
            DataStoreManager.customChannel = ""
            DataStoreManager.releaseDebug = false
            AppLogger.i("恢复设置成功！")
            finish()
        }
        binding.testDomain.isVisible = true
        binding.llEditChannel.isVisible = true
        binding.llEditTrackChannel.isVisible = true
        binding.releaseDomain.isVisible = true
        binding.llEditDomain.isGone = true
        binding.tvAd.isGone = true
        binding.tvOpenTest.isGone = true
        // The version label is read from the package manager's versionName for this package.
        binding.tvVersion.text = "版本号：v${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.tvUserId.text = UserManager.getUserInfo().id.toString()
        binding.tvDeviceId.text = DeviceInfo.getDeviceId()
        binding.tvToken.text = UserManager.getUserToken()
        // The channel fields start with the values AppManager currently reports, so saving without
        // edits stores those values as overrides.
        binding.etChannel.setText(AppManager.getChannel())
        binding.etTrackChannel.setText(AppManager.getTrackChannel())
        binding.tvTrackStatus.text = if (XThemeDataStoreManager.trackSuccess) "成功" else "失败"
        binding.tvCopyUserId.setOnClickListener {
            doCopy(binding.tvUserId.text.toString())
        }
        binding.tvCopyDeviceId.setOnClickListener {
            doCopy(binding.tvDeviceId.text.toString())
        }
        binding.tvCopyToken.setOnClickListener {
            doCopy(binding.tvToken.text.toString())
        }
        binding.tvSaveDomain.setOnClickListener {
            val domain = binding.etDomain.text.toString()
            // The domain is rejected only when empty, so input made only of spaces is saved.
            if (domain.isEmpty()) {
                AppLogger.i("域名不能为空！")
            } else {
                DataStoreManager.customDomain = domain
                AppLogger.i("自定义域名设置成功！")
            }
        }
        binding.tvSaveChannel.setOnClickListener {
            val customChannel = binding.etChannel.text.toString()
            // Here isBlank is used, so a channel made only of whitespace is rejected as well.
            if (customChannel.isBlank()) {
                AppLogger.i("渠道不能为空！")
            } else {
                DataStoreManager.customChannel = customChannel
                AppLogger.i("自定义渠道设置成功！")
            }
        }
        binding.tvSaveTrackChannel.setOnClickListener {
            val customChannel = binding.etTrackChannel.text.toString()
            if (customChannel.isEmpty()) {
                AppLogger.i("归因渠道不能为空！")
            } else {
                DataStoreManager.customTrackChannel = customChannel
                AppLogger.i("自定义归因渠道设置成功！")
            }
        }
        binding.tvNoTrack.setOnClickListener {
            // Four cache stores are wiped before the no-tracking flag is set.
            CacheStore.getCacheStoreWithKey("AppCommonStore").clearAll()
            CacheStore.getCacheStoreWithKey("AppJsonStore").clearAll()
            CacheStore.getCacheStoreWithKey("ExtendParam").clearAll()
            CacheStore.getCacheStoreWithKey("XyCache").clearAll()
            DataStoreManager.noTrack = true
            AppLogger.i("不走归因设置成功！")
        }
        binding.testDomain.setOnClickListener {
            DataStoreManager.customDomain = "http://test-server.example"
            AppLogger.i("测试域名设置成功！")
        }
        // Sets the release-debug flag and clears any custom domain, so a test domain chosen
        // earlier is dropped.
        binding.releaseDomain.setOnClickListener {
            DataStoreManager.releaseDebug = true
            DataStoreManager.customDomain = ""
            AppLogger.i("正式环境的调试包设置成功！")
        }
        binding.tvOpenTest.setOnClickListener {
            "/app/TestActivity".navigation()
        }
        binding.tvAd.setOnClickListener {
            // The ad config is replaced with a fresh AdIdBean before the switch flips. The button
            // text then names the opposite action for the next tap.
            DataStoreManager.adConfig = AdIdBean()
            DataStoreManager.adConfigSwitch = !DataStoreManager.adConfigSwitch
            if (DataStoreManager.adConfigSwitch) {
                AppLogger.i("开启成功！")
                binding.tvAd.text = "关闭广告"
            } else {
                AppLogger.i("关闭成功！")
                binding.tvAd.text = "开启广告"
            }
        }
    }

}
