/*
 * Handles an album save error by dismissing the loading indicator.
 */
package com.net.camera.ui.func

fun AiHairProActivity.onSaveToAlbumError(throwable: Throwable) {
    dismissLoading()
}
