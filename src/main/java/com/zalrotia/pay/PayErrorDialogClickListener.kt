package com.zalrotia.pay

import android.view.View

/** The buttons of the "order not paid" dialog. */
interface PayErrorDialogClickListener {
    fun onLeftClick(view: View)
    fun onRightClick(view: View)
    fun onServiceClick(view: View)
}
