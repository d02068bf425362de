/*
 * Opens the device photo album or camera to get one image, but only after a two-step permission
 * flow. requestPermission first checks which permissions are still missing. If any are, it shows
 * an explanatory dialog and turns the allow or refuse tap into a Boolean callback. On true, each
 * public method asks PermissionHelper for the real grant. Only when every permission is granted
 * does it launch PictureSelector, and the chosen media goes back through the caller's optional
 * callback.
 */
package com.net.camera.manager

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.camera.ext.checkPermissions
import com.net.camera.ui.dialog.PictureSelectPermissionDialog
import common.util.log.AppLogger
import lib.imaging.core.engine.ImageEngineProvider
import lib.permission.core.PermissionHelper

/**
 * 相机、图库管理类
 */
object PictureManager {

    //图片大小限制
    private const val MAX_FILE_SIZE = 10 * 1024L

    //图片大小限制
    private const val MAX_IMAGE_SIZE = 10 * 1024L

    /**
     * 检查 & 请求权限
     */
    private fun requestPermission(
        activity: FragmentActivity,
        type: String,
        permissions: List<String>,
        callback: (Boolean) -> Unit
    ) {
        // The returned list is treated as the permissions still missing; when it is empty, no
        // dialog is shown and the callback answers true at once.
        val checkPermission = permissions.checkPermissions(activity)
        if (checkPermission.isEmpty()) {
            callback.invoke(true)
            return
        }
        val selectPermissionDialog = PictureSelectPermissionDialog()
        val bundle = Bundle()
        // The type string ("picture" or "camera" from the two callers) tells the dialog which
        // permission it is explaining.
        bundle.putString("permissionType", type)
        selectPermissionDialog.arguments = bundle
        // Each button maps to one fixed value: allow gives true and refuse gives false, and
        // callers go on only on true.
        selectPermissionDialog.listener = object : PictureSelectPermissionDialog.ClickAllowListener {
            override fun clickAllow() {
                callback.invoke(true)
            }

            override fun clickRefuse() {
                callback.invoke(false)
            }
        }
        selectPermissionDialog.show()
    }

    /**
     * 打开图库
     */
    fun openAlbum(
        activity: FragmentActivity,
        // 相册中的示例图; the served PictureSelector has no isDisplayTemp option, so it is not shown.
        drawableId: Int = -1,
        callback: ((ArrayList<LocalMedia>) -> Unit)? = null
    ) {
        val permissions = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // True here means either nothing was missing or the user tapped allow; the actual runtime
        // request still happens below.
        requestPermission(activity, "picture", permissions) {
            if (it) {
                PermissionHelper.from(activity)
                    .permissions(permissions)
                    .onForwardToSettings { _, _ ->
                        AppLogger.i("请在权限列表中,开启存储访问权限")
                        // On this path the user is sent to the settings screen and the album is
                        // not opened.
                        PermissionManager.openSetting(activity = activity)
                    }.request { allGranted, _, _ ->
                        if (allGranted) {
                            // Reached only when allGranted is true. The gallery shows a camera
                            // tile, lists only JPEG/PNG images and caps the pick at one file
                            // within MAX_IMAGE_SIZE.
                            PictureSelector.create(activity)
                                .openGallery(SelectMimeType.ofImage())
                                .isDisplayCamera(true)
                                .setImageEngine(ImageEngineProvider.createEngine())
                                .setSelectionMode(2)
                                .setQueryOnlyMimeType(
                                    "image/jpeg",
                                    "image/png",
                                    "image/jpg"
                                )
                                .setMaxSelectNum(1)
                                .setSelectMaxFileSize(MAX_IMAGE_SIZE)
                                .setSelectMaxDurationSecond(60)
                                .setGridItemSelectAnimListener { _, _ -> }
                                .setCameraImageFormat(".jpeg")
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        // The list is passed on unchanged, so with the one-item
                                        // cap the caller reads its first element.
                                        callback?.invoke(result)
                                    }

                                    // Cancelling calls nothing, so the caller's callback never
                                    // fires and it gets no cancel signal.
                                    override fun onCancel() {

                                    }
                                })
                        }
                    }
            }
        }
    }

    /**
     * 打开相机
     */
    fun openCamera(
        activity: FragmentActivity,
        callback: ((LocalMedia) -> Unit)? = null
    ) {
        // Camera capture needs only the CAMERA permission; the flow matches openAlbum.
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        requestPermission(activity, "camera", permissions) {
            if (it) {
                PermissionHelper.from(activity)
                    .permissions(permissions)
                    .onForwardToSettings { _, _ ->
                        AppLogger.i("请在权限列表中,开启相机访问权限")
                        PermissionManager.openSetting(activity = activity)
                    }.request { allGranted, _, _ ->
                        if (allGranted) {
                            // Launches capture directly, with no gallery, and limits the file to
                            // MAX_FILE_SIZE.
                            PictureSelector.create(activity)
                                .openCamera(SelectMimeType.ofImage())
                                .setSelectMaxFileSize(MAX_FILE_SIZE)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                                        // An empty result is dropped silently. Otherwise only the
                                        // first item is delivered; for example, a two-item list
                                        // passes just result[0].
                                        if (result.isNotEmpty()) {
                                            val localMedia = result[0]
                                            callback?.invoke(localMedia)
                                        }
                                    }

                                    // As in openAlbum, cancelling leaves the callback uncalled.
                                    override fun onCancel() {

                                    }
                                })
                        }
                    }
            }
        }
    }
}
