/*
 * Stand-in for uCrop's crop screen (see UCrop.kt). The stand-in crops without a screen, so this
 * only keeps the status-bar styling callback that the app registers for that screen.
 */
package com.yalantis.ucrop

import com.yalantis.ucrop.callback.StatusBarSettingCallBack

class UCropActivity {
    companion object {
        private var statusBarCallBack: StatusBarSettingCallBack? = null

        @JvmStatic
        fun setStatusBarSettingCallBack(callBack: StatusBarSettingCallBack?) {
            statusBarCallBack = callBack
        }
    }
}
