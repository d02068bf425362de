// Stand-in for the app-update library (not served): the service started while an update downloads, so the process
// keeps running in the background. The download itself runs in DownloadAppUtils; the service stops when none runs.
package update

import android.app.Service
import android.content.Intent
import android.os.IBinder

class UpdateAppService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DownloadAppUtils.onIdle = { stopSelf() }
        if (!DownloadAppUtils.isDownloading()) DownloadAppUtils.onIdle?.invoke()
        return START_NOT_STICKY
    }
}
