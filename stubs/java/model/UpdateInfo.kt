// Stand-in for the app-update library (UpdateAppUtils; packages update, model, util, extension), which no registry
// serves: only the members the app calls. It downloads the APK from the URL given, with progress, then hands it to
// the system installer.
package model

/** What is to be installed and how: the APK's URL and the two configs. */
class UpdateInfo(
    var apkUrl: String = "",
    var config: UpdateConfig = UpdateConfig(),
    var uiConfig: UiConfig = UiConfig()
)

/**
 * [downloadBy]: [DOWNLOAD_BY_APP] downloads inside the app, [DOWNLOAD_BY_BROWSER] hands the URL to a browser.
 * [force]: the user can't skip the update; [alwaysShowDownLoadDialog]: the dialog stays with the progress.
 */
class UpdateConfig(
    var force: Boolean = false,
    var checkWifi: Boolean = false,
    var downloadBy: Int = DOWNLOAD_BY_APP,
    var alwaysShowDownLoadDialog: Boolean = false,
    var showDownloadingToast: Boolean = true
) {
    companion object {
        const val DOWNLOAD_BY_APP = 257
        const val DOWNLOAD_BY_BROWSER = 258
    }
}

/** Texts of the update dialog. */
class UiConfig(
    var updateBtnText: String = "立即更新",
    var downloadFailText: String = "下载失败，点击重试",
    var downloadingToastText: String = "正在后台下载新版本…"
)
