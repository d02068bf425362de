/*
 * Shows the activity's loading indicator with a fixed message, leaving other options default.
 */
package com.net.camera.ui.backdrop

fun PhotoshopMargeActivity.showShareLoading() {
    showLoading("加载中...")
}
