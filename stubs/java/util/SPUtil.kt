// Stand-in for the app-update library (not served): its own small preference store. Without a context yet, reads
// give the default.
package util

import android.content.Context

object SPUtil {
    private fun prefs() = GlobalContextProvider.mContext?.getSharedPreferences("update_app", Context.MODE_PRIVATE)

    fun getString(key: String, default: String): String = prefs()?.getString(key, default) ?: default

    fun putString(key: String, value: String) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }
}
