/*
 * Account-deletion screen. The continue button opens the confirmation dialog only after the
 * checkbox is ticked, and confirming calls SettingViewModel.deleteAccount. The boxChecked flag is
 * the state shared by the checkbox handler and the continue handler. The result comes back through
 * the deleteSucceed LiveData. A non-null UserInfo refreshes the stored user data, switches the
 * main tab to "home" and closes every activity except MainActivity. A null result only closes this
 * page.
 */
package com.net.camera.ui.setting

import common.util.log.AppLogger
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.camera.base.MBBaseActivity
import com.net.camera.databinding.ActivityDeleteAccountBinding
import com.net.camera.manager.UserDataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.dialog.DeleteConfirmDialog
import com.net.camera.ui.main.MainActivity
import com.zalrotia.artcamera.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager

/**
 * 注销账号页
 */
@Route(path = "/app/DeleteAccountActivity")
class DeleteAccountActivity : MBBaseActivity<ActivityDeleteAccountBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_delete_account

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("注销账号")
        initClickListener()
    }

    /**
     * Tracks the checkbox state. While it is false, vAt is dimmed to 0.3 alpha; it is fully opaque
     * only when the box is checked.
     */
    private var boxChecked = false
    private fun initClickListener() {
        binding.apply {
            tvAgree.setSingleClick { }
            tvContinue.setSingleClick {
                if (!boxChecked) {
                    AppLogger.i("请先阅读并勾选同意账号注销重要提示")
                    vAt.alpha = 0.3f
                    // The dialog never opens while the box is unchecked; only a log line is
                    // written.
                    return@setSingleClick
                }
                DeleteConfirmDialog.newInstance(
                    title = "是否注销账号？",
                    content = "若审核通过，15天内您的账号将被注\n销成功。注销完成后，该设备无法再\n次注册或使用此APP，请您谨慎操作",
                    leftBtn = "确认",
                    rightBtn = "取消"
                ).setBtnCallBack {
                    // The request runs only when the callback flag is false. The lambda returns
                    // true in both cases.
                    if (!it) {
                        viewModel.deleteAccount()
                    }
                    return@setBtnCallBack true
                }.show(this@DeleteAccountActivity)
            }
            imgCheck.setOnClickListener {
                if (boxChecked) {
                    boxChecked = false
                    imgCheck.setImageResource(R.drawable.ic_check_normal)
                    vAt.alpha = 0.3f
                } else {
                    boxChecked = true
                    imgCheck.setImageResource(R.drawable.ic_check_select)
                    vAt.alpha = 1f
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.deleteSucceed.observe(this) { userInfo ->
            if (null != userInfo) {
                UserDataStoreManager.update()
                UserManager.updateUserInfo(userInfo)
                // The tab change is posted before the other activities are closed, so
                // MainActivity, which stays open, is told to show "home".
                LiveEventBus.get<String>("mainTabChange").post("home")
                ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
                AppLogger.i("账户已注销")
                finish()
            } else {
                // A null value comes from a failed request, and it just closes this page.
                finish()
            }
        }
    }

    override fun getPageName(): String = "注销账号"

}
