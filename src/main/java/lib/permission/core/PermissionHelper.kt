/*
 * Requests runtime permissions for a FragmentActivity through a small builder. permissions() and
 * onForwardToSettings() store state, and request() asks only for permissions not yet granted and
 * reports the outcome to a callback. Denied permissions for which
 * shouldShowRequestPermissionRationale is false are first passed to the forward-to-settings block.
 */
package lib.permission.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * 运行时权限申请: from(activity).permissions(list).onForwardToSettings { }.request { allGranted, granted, denied -> }
 * 被拒且不再询问的权限交给 onForwardToSettings (引导去系统设置)
 */
class PermissionHelper private constructor(private val activity: FragmentActivity) {

    private var permissions: List<String> = emptyList()
    private var forwardToSettings: ((PermissionHelper, List<String>) -> Unit)? = null

    fun permissions(permissions: List<String>) = apply { this.permissions = permissions }

    fun onForwardToSettings(block: (PermissionHelper, List<String>) -> Unit) = apply { forwardToSettings = block }

    fun request(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) {
        val denied = permissions.filterNot { isGranted(it) }
        // When nothing is missing, the callback runs at once, with no dialog and no registration.
        if (denied.isEmpty()) {
            callback(true, permissions, emptyList())
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly works at any point in the activity's life but is
        // not tied to it, so the launcher unregisters itself on the first result. The counter
        // gives each registration its own key.
        launcher = activity.activityResultRegistry.register(
            "permission_helper_${requestCount++}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission absent from the result, as when the request is cancelled, counts as
            // denied.
            val deniedNow = denied.filter { result[it] != true }
            // 拒绝且不再提示的权限只能去系统设置里打开
            val forward = deniedNow.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            if (forward.isNotEmpty()) forwardToSettings?.invoke(this, forward)
            // grantedList is the full list minus the still-denied ones. Example: with CAMERA
            // already granted and RECORD_AUDIO denied now, this calls callback(false, [CAMERA],
            // [RECORD_AUDIO]).
            callback(deniedNow.isEmpty(), permissions - deniedNow.toSet(), deniedNow)
        }
        launcher.launch(denied.toTypedArray())
    }

    /** Android 10 起应用经 MediaStore 读写媒体, 写存储权限不再需要 */
    private fun isGranted(permission: String): Boolean =
        (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private var requestCount = 0

        fun from(activity: FragmentActivity) = PermissionHelper(activity)
    }
}
