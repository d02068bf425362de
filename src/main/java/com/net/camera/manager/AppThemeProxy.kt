package com.net.camera.manager

import com.cyvozo.manager.XThemeProxy
import com.net.camera.ext.navigation

/**
 * The app's side of the theme module (handed to XThemeManger.initTheme): taps on the theme's
 * banners, icons, showcases, float views and operation dialogs open their pages through
 * RouterManager, and "logged in" means a bound account, as for the app's own pages.
 */
object AppThemeProxy : XThemeProxy {

    override val userId: String?
        get() = if (UserManager.isUserBindAccount()) UserManager.getUserID() else null

    override fun navigationRouter(url: String?, callback: ((Boolean, Any?) -> Unit)?) {
        url?.navigation(callback)
    }

    override fun jumpRouterLogin(callback: ((Boolean, Any?) -> Unit)?) {
        RouterManager.ROUTER_LOGIN.navigation(callback)
    }
}
