/*
 * Full-screen developer dialog that sizes itself to the activity's screen and steps a progress bar
 * on each single click.
 */
package com.net.camera.ui.dialog

import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.databinding.DialogTestDevBinding
import com.xy.xframework.extensions.getScreenHeight
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick

class TestDevDialog : MBBaseDialog<DialogTestDevBinding>() {
    override fun getHeight(): Int {
        return requireActivity().getScreenHeight()
    }

    override fun getWidth(): Int {
        return requireActivity().getScreenWidth()
    }

    override fun initListener() {
        // The click lambda captures progress and keeps it between clicks; the bar is set before
        // the increment, so taps show 0, 10, …, 100, then 0 again.
        var progress = 0
        binding.aipb.setSingleClick {
            binding.aipb.setProgressValue(progress)
            // 每次点击进度加 10，超过 100 后归零
            progress += 10
            if (progress > 100) {
                progress = 0
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_test_dev
    }
}
