/*
 * Shows the activity's loading indicator with the text 加载中...
 */
package com.net.camera.ui.backdrop

fun PhotoshopMargeActivity.showSaveToAlbumLoading() {
  showLoading("加载中...")
}
