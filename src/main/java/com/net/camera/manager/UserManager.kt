/*
 * Keeps the current user's info in memory and in a cache store as Gson JSON, and derives login,
 * account binding and VIP state from it. getUserInfo reads memory first, then the store, and falls
 * back to an empty UserInfo, so callers always get an object. Server replies from logout and
 * user-info requests pass through updateUserInfo, which refreshes memory, writes to disk and posts
 * a refresh event.
 */
package com.net.camera.manager

import com.google.gson.Gson
import com.net.camera.bean.UserInfo
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.navigation
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.net.camera.ui.splash.SplashActivity
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.dataStore.CacheStore
import com.xy.track.TrackManager
import com.xy.xframework.lifecycle.ActivityManager

object UserManager {
    private const val USER_INFO = "UserInfo"
    var cacheUserInfo: UserInfo? = null
    private val dataStore: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey(USER_INFO)
    }

    @Synchronized
    fun getUserInfo(): UserInfo {
        // Once filled, the in-memory copy wins over the store; only updateUserInfo or a direct
        // assignment to cacheUserInfo changes it.
        cacheUserInfo?.let { return it }
        val userInfoStr = dataStore.readString(USER_INFO)
        val userInfo = if (userInfoStr != null) {
            Gson().fromJson(userInfoStr, UserInfo::class.java)
        } else null
        userInfo?.let { cacheUserInfo = userInfo }
        if (cacheUserInfo == null) {
            cacheUserInfo = UserInfo()
        }
        return cacheUserInfo!!
    }

    fun getUserID(): String {
        return getUserInfo().id.toString()
    }

    fun getUserToken(): String {
        return getUserInfo().uaToken ?: ""
    }

    fun isLogin(): Boolean {
        val userId = getUserInfo().id
        // An id of exactly 0 counts as logged out.
        return userId == null || userId != 0L
    }

    fun isUserBindAccount(): Boolean {
        val flag = getUserInfo().guestFlag
        return flag == "2"
    }

    fun isVipMember(): Boolean {
        val flag = getUserInfo().memberFlag
        return flag != null && flag == 1
    }

    fun quitLogin(callBack: (() -> Unit)? = null) {
        Request.userLoginOut().request(isShowToast = false) {
            // Drops the per-user store singleton before the reply is applied, so the next access
            // rebinds to the store of the account returned by logout.
            UserDataStoreManager.update()
            it?.let {
                updateUserInfo(it)
                TrackManager.loginTrack(it.loginType.toString())
                AnalysisManager.getInstance().updateUserId(it.id.toString())
            }
            callBack?.invoke()
        }
    }

    fun requestUserInfo(callBack: ((UserInfo?) -> Unit)? = null) {
        if (isLogin()){
            Request.getUserInfo().request(doError = {
                callBack?.invoke(null)
            }) {
                if (it != null) {
                    updateUserInfo(it)
                    // When the info arrives while the splash screen is showing, the user is sent
                    // to the main screen and the splash is closed; the callback still runs
                    // afterwards.
                    val activity = ActivityManager.getCurrentActivity()
                    if (activity is SplashActivity) {
                        "/app/MainActivity".navigation()
                        activity.finish()
                    }
                }
                callBack?.invoke(it)
            }
        }else{
            callBack?.invoke(null)
        }
    }

    fun updateUserInfo(user: UserInfo?) {
        user?.let {
            //id 为 0 的用户信息不写入文件
            it.let { u ->
                cacheUserInfo = u
                // A user with id 0 is cached in memory but neither written nor announced, so after
                // a restart getUserInfo returns the last user that was written.
                if (u.id == null || u.id != 0L) {
                    dataStore.write(USER_INFO, Gson().toJson(u))
                    getBoolean(LiveEventBusKey.REFRESH_USER_INFO).post(true)
                }
            }
        }
    }

}
