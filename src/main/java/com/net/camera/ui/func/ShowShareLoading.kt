/*
 * Shows the activity's loading indicator with its current showType and a fixed message.
 */
package com.net.camera.ui.func

fun showShareLoading(mActivity: AiHairProActivity) {
    mActivity.showLoading(mActivity.showType, "加载中...", false, false)
}
