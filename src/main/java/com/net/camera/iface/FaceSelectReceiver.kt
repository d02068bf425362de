/*
 * Callbacks for face selection, each passing back its provider; selection also delivers the chosen
 * items.
 */
package com.net.camera.iface

import com.net.camera.bean.AiReplaceItemDto

interface FaceSelectReceiver {
    fun onFaceSelectStart(provider: FaceSelectProvider)
    fun onFaceSelected(provider: FaceSelectProvider,list: List<AiReplaceItemDto>)
    fun onFaceSelectCancel(provider: FaceSelectProvider)
}
