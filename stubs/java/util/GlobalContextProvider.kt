// Stand-in for the app-update library (not served): the context it works with, set by the app.
package util

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object GlobalContextProvider {
    var mContext: Context? = null
}
