/*
 * String keys for app-wide events: payment success, login and logout, data and user info refresh,
 * page scroll, tab changes, WeChat code, and closing or refreshing the web activity and dialog;
 * each key is used by its string value.
 */
package com.cyvozo.constant

object XThemeEventString {
    const val PAY_SUCCESS = "pay_success"
    const val CLOSE_WEB_ACTIVITY = "closeWebActivity" // 关闭webActivity
    const val LOGIN_EXIT = "loginExit" // 退出登录
    const val PAGE_SCROLL = "pageScroll"
    const val REFRESH_DATA = "refreshData" // 刷新数据
    const val LOGIN_SUCCESS = "loginSuccess" // 监听登录成功
    const val TAB_REFRESH_ANIMATION = "tabRefreshAnimation"
    const val SECOND_TAB_CHANGE = "secondTabChange"
    const val MAIN_TAB_CHANGE = "mainTabChange"
    const val USER_INFO = "userInfo" // 用户信息刷新
    const val CLOSE_WEB_DIALOG = "closeWebDialog" // 关闭webDialog
    const val REFRESH_WEB_DIALOG = "refreshWebDialog" // 刷新webDialog
    const val WECHAT_CODE = "wechatCode" // 微信授权码
}
