/*
 * A level-1 VirtualDialog whose virtual show asks an MBBaseActivity to showOpDialog; other
 * activity types get nothing.
 */
package com.net.camera.base.dialog

import androidx.appcompat.app.AppCompatActivity
import com.net.camera.base.MBBaseActivity

class OperationVirtualDialog : VirtualDialog(dialogLevel = 1, showCallback = {}) {
    override fun onVirtualShow(activity: AppCompatActivity) {
        (activity as? MBBaseActivity<*, *>)?.let {
            it.showOpDialog()
        }

    }

}
