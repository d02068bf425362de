/*
 * Handles deep-link intents. It reads the "url" and "extend_param" query parameters from the
 * intent data and forwards them. If MainActivity is already in the activity stack, the url goes
 * straight to RouterManager.routerPare. Otherwise the app starts through SplashActivity, with the
 * parameters in the route map. The activity shows no UI and finishes at the end of onCreate in
 * every case.
 */
package com.net.camera.ui.router

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.net.camera.ext.navigation
import com.net.camera.ext.pageRouter
import com.net.camera.manager.RouterManager
import com.net.camera.ui.main.MainActivity
import com.xy.xframework.lifecycle.ActivityManager

class RouterActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let {
            val host = it.host
            val path = it.path
            val page = it.getQueryParameter("url")
            val extendParam = it.getQueryParameter("extend_param")
            Log.d("RouterActivity222", "host = $host , path =  $path , page = $page , extend_param = $extendParam")
            // A missing or empty url does nothing, and the activity just finishes.
            if (!page.isNullOrEmpty()){
                if (ActivityManager.isInActivityStack(MainActivity::class.java.simpleName)){
                    RouterManager.routerPare(page)
                }else{
                    pageRouter("/app/SplashActivity",
                        mutableMapOf<String,Any>("url" to page).also {map ->
                            if (!extendParam.isNullOrEmpty()){
                                // extend_param is added only when it is non-empty, so
                                // SplashActivity may receive only "url".
                                map["extend_param"] = extendParam
                            }
                        }
                    ).navigation()
                }
            }

        }

        finish()
    }
}
