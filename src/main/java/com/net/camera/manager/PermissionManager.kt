/*
 * Checks the permissions a scene needs, asks for the missing ones through a one-off launcher on
 * the activity's result registry, and tells the callback whether every one was granted. On Android
 * 10 and later the list is empty, so the callback gets true at once. openSetting opens this app's
 * system details page.
 */
package com.net.camera.manager

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the permissions a scene needs ("保存媒体", "APP版本升级", ...) and tells the caller
 * whether all were granted.
 */
object PermissionManager {

    /**
     * Makes each registry key distinct, so two requests for the same scene do not clash.
     */
    private var requestCount = 0

    /**
     * Maps permission names to display labels; both storage permissions share one label, and
     * SYSTEM_ALERT_WINDOW maps to its own name.
     */
    fun getPermissionNameMap(): Map<String, String> = mapOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.READ_PHONE_STATE to "电话",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置",
        Manifest.permission.SYSTEM_ALERT_WINDOW to Manifest.permission.SYSTEM_ALERT_WINDOW
    )

    /** Storage is only asked for below Android 10; later the app writes through MediaStore. */
    private fun permissionsOf(scene: String): List<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> emptyList()
        else -> listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun requirePermission(activity: FragmentActivity, scene: String, callback: (Boolean) -> Unit) {
        val denied = permissionsOf(scene).filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            callback(true)
            return
        }
        // Registering on the registry directly, without a lifecycle owner, works at any time, but
        // the code must unregister itself, which the callback does.
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register("permission_${scene}_${requestCount++}", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // Gives true only if every requested permission came back granted; an empty result
            // also gives true.
            callback(result.values.all { it })
        }
        launcher.launch(denied.toTypedArray())
    }

    fun openSetting(activity: FragmentActivity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
