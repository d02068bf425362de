/*
 * Lets a face-selection source be cancelled or dismissed, and expose its receiver.
 */
package com.net.camera.iface

interface FaceSelectProvider {
    fun cancelFaceSelect()
    fun getFaceSelectReceiver(): FaceSelectReceiver?
    fun uiDismiss()
}
