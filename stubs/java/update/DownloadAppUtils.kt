// Stand-in for the app-update library (not served): downloads UpdateAppUtils.updateInfo.apkUrl into the app's
// cache with progress (0-100, on the main thread), then opens the system installer on the file.
package update

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import util.GlobalContextProvider
import util.SPUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object DownloadAppUtils {
    /** Key under which the downloaded APK's path is kept (the update dialog deletes an old one). */
    const val KEY_OF_SP_APK_PATH = "KEY_OF_SP_APK_PATH"

    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var downloading = false
    private var failed = false
    private var onError: (() -> Unit)? = null
    private var onReDownload: (() -> Unit)? = null
    private var onProgress: ((Int) -> Unit)? = null
    internal var onIdle: (() -> Unit)? = null

    fun isDownloading() = downloading

    fun setOnError(block: () -> Unit) { onError = block }

    fun setOnReDownload(block: () -> Unit) { onReDownload = block }

    fun setOnProgress(block: (Int) -> Unit) { onProgress = block }

    /** Lets a browser download the APK. */
    fun downloadForWebView(url: String) {
        val context = GlobalContextProvider.mContext ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun download() {
        val context = GlobalContextProvider.mContext ?: return
        if (downloading) return
        downloading = true
        if (failed) main.post { onReDownload?.invoke() }
        val url = UpdateAppUtils.updateInfo.apkUrl
        val file = File(File(context.externalCacheDir ?: context.cacheDir, "update"), "update_${url.hashCode()}.apk")
        Thread {
            try {
                file.parentFile?.mkdirs()
                val conn = URL(url).openConnection() as HttpURLConnection
                if (conn.responseCode !in 200..299) throw IllegalStateException("HTTP ${conn.responseCode}")
                val total = conn.contentLengthLong
                var done = 0L
                var last = -1
                conn.inputStream.use { input ->
                    file.outputStream().use { out ->
                        val buf = ByteArray(16 * 1024)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            val p = if (total > 0) (done * 99 / total).toInt() else 0
                            if (p != last) { last = p; main.post { onProgress?.invoke(p) } }
                        }
                    }
                }
                SPUtil.putString(KEY_OF_SP_APK_PATH, file.path)
                failed = false
                finish { onProgress?.invoke(100); install(file) }
            } catch (e: Exception) {
                e.printStackTrace()
                failed = true
                finish { onError?.invoke() }
            }
        }.start()
    }

    private fun finish(block: () -> Unit) = main.post {
        downloading = false
        block()
        onIdle?.invoke()
    }

    /** Opens the system installer; a missing file provider or installer counts as a failed download. */
    private fun install(file: File) {
        val context = GlobalContextProvider.mContext ?: return
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: Exception) {
            e.printStackTrace()
            failed = true
            onError?.invoke()
        }
    }
}
