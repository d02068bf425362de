// Stand-in for the app-update library (not served): its extensions that the app calls.
package extension

import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import java.io.File

/** Deletes the file at this path, if any. */
fun String.deleteFile() {
    if (isNotEmpty()) File(this).takeIf { it.isFile }?.delete()
}

/** Ends the app's process (a forced update that the user declines). */
fun exitApp() {
    Process.killProcess(Process.myPid())
}

@Suppress("DEPRECATION")
fun Context.isWifiConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val info = cm.activeNetworkInfo ?: return false
    return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
}
