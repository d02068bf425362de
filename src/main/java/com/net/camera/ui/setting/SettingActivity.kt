/*
 * Settings screen. It opens the user agreement and privacy policy pages only when AgreementManager
 * returns a non-null target. Logout and delete-account entries are shown only for users with a
 * bound account. Logout finishes this page from inside the quitLogin callback. Delete-account
 * opens DeleteAccountActivity by its route path.
 */
package com.net.camera.ui.setting

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.camera.base.MBBaseActivity
import com.net.camera.databinding.ActivitySettingBinding
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.UserManager
import com.zalrotia.artcamera.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick

@Route(path = "/app/SettingActivity")
class SettingActivity : MBBaseActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("设置")
        binding.yhzc.setSingleClick(
            action = {
                AgreementManager.getUserAgreement()?.let {
                    it.navigation()
                }
            })
        binding.ysxy.setSingleClick (
            action = {
                AgreementManager.getPrivacyPolicyAgreement()?.let {
                    it.navigation()
                }
            }
        )
        binding.apply {
            // Visibility is set once in initView, so it does not change while the page stays open.
            tvLogout.visibility = if (UserManager.isUserBindAccount())
                View.VISIBLE else View.GONE
            tvLogout.setSingleClick {
                UserManager.quitLogin {
                    debugLog("退出 vip = ${UserManager.isVipMember()}","isVipMember")
                    // finish runs only when quitLogin invokes this callback.
                    finish()
                }
            }
            clDelete.visibility = if (UserManager.isUserBindAccount()) View.VISIBLE else View.GONE
            clDelete.setSingleClick {
                "/app/DeleteAccountActivity".navigation()
            }
        }
    }

    override fun getPageName(): String = "设置"

    override fun getPageCode(): String = "settingPage"
}
