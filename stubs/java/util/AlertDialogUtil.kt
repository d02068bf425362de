// Stand-in for the app-update library (not served): a plain yes/no alert.
package util

import android.app.Activity
import android.app.AlertDialog

object AlertDialogUtil {
    fun show(
        activity: Activity,
        message: String,
        actionNoListener: (() -> Unit)? = null,
        actionYesListener: (() -> Unit)? = null
    ) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel) { _, _ -> actionNoListener?.invoke() }
            .setPositiveButton(android.R.string.ok) { _, _ -> actionYesListener?.invoke() }
            .show()
    }
}
