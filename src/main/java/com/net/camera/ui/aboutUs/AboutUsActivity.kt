/*
 * Declares a routed screen, reachable at the path in its annotation, that shows the
 * activity_about_us layout without a title bar or system-window fitting, backed by
 * AboutUsViewModel.
 */
package com.net.camera.ui.aboutUs

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.databinding.ActivityAboutUsBinding

@Route(path = "/app/AboutUsActivity")
class AboutUsActivity : MBBaseActivity<ActivityAboutUsBinding, AboutUsViewModel>() {
    override fun getLayoutId() = R.layout.activity_about_us

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }
    override fun getPageName() = "关于我们"

}
