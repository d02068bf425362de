/*
 * Binds one row of the "mine" tab's function list and decides what a click on that row does. The
 * row's name, icon, right-hand text and arrow come from the bean. For two item codes the
 * right-hand text is then replaced: "clearCache" shows the computed cache size, and "checkUpdate"
 * shows the app version and starts an update request that toggles the upgrade tip. The click
 * handler switches on itemCode to open agreements, clear the cache, show the update dialog or
 * follow a route.
 */
package com.net.camera.ui.mine.binding

import android.content.pm.PackageInfo
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.net.camera.base.BaseBindingItemBinder
import com.net.camera.base.loadBgDrawable
import com.net.camera.bean.UserCenterFuncBean
import com.net.camera.databinding.ItemTabMineFuncInfoBinding
import com.net.camera.ext.navigation
import com.net.camera.ext.request
import com.net.camera.manager.AgreementManager
import com.net.camera.network.Request
import com.net.camera.util.AppUpdateUtil
import com.net.camera.util.CacheDataManagerUtil
import com.net.camera.util.FileUtil
import com.xy.xframework.extensions.setSingleClick
import common.util.log.AppLogger

/**
 * The binder keeps mLifecycleOwner for as long as it exists, and only showing the update dialog
 * uses it.
 */
class TabMineFuncItemBinder(val mLifecycleOwner: LifecycleOwner) : BaseBindingItemBinder<UserCenterFuncBean, ItemTabMineFuncInfoBinding>() {

    override fun getLayoutId(): Int = R.layout.item_tab_mine_func_info

    override fun convert(holder: BaseDataBindingHolder<ItemTabMineFuncInfoBinding>, data: UserCenterFuncBean) {
        holder.dataBinding?.run {
            val mContext = root.context
            // 设置文字
            tvName.text = data.itemName
            // 设置图标
            vIcon.loadBgDrawable(data.iconUrl)
            // 设置右边提示文字
            tvRightName.text = data.itemRightName
            // 显示或隐藏右边箭头
            vArrow.visibility = if (data.rightArrowFlag == 1) View.VISIBLE else View.GONE
            // 如果是清理缓存，显示缓存大小
            if (data.itemCode == "clearCache") {
                // The cache size replaces the itemRightName set just above and is recomputed on
                // every bind, so a rebound row always shows the current size.
                tvRightName.text = CacheDataManagerUtil.getTotalCacheSize(mContext, false)
            }
            else if (data.itemCode == "checkUpdate") {
                try {
                    // If getPackageInfo throws, the catch below swallows it, the row keeps
                    // itemRightName and no update request is made; otherwise a versionName of
                    // "1.2.0" is shown as "v1.2.0".
                    val packageInfo: PackageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                    val version = "v" + packageInfo.versionName
                    tvRightName.text = version
                    // 检查是否需要显示升级提示
                    Request.appUpdate.request { response ->
                        if (response == null || response.userPageUpgradeTipsFlag != 1) {
                            // The tip is hidden for a null response or any flag other than 1; a
                            // request is sent every time this row is bound.
                            vUpgradeTip.visibility = View.GONE
                        } else {
                            vUpgradeTip.visibility = View.VISIBLE
                        }
                    }
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The listener is set again on each bind and captures this call's data, so a recycled
            // view acts on the bean it currently shows.
            root.setSingleClick {
                when (data.itemCode) {
                    "userAgg" -> {
                        // A null agreement makes the click do nothing.
                        AgreementManager.getUserAgreement()?.run {
                            navigation()
                        }
                    }
                    "privacyPolicy" -> {
                        AgreementManager.getPrivacyPolicyAgreement()?.run {
                            navigation()
                        }
                    }
                    "clearCache" -> {
                        // The size is recomputed with the same call used at bind time, so the row
                        // shows what is left after clearing.
                        FileUtil().clearAllCache(mContext)
                        tvRightName.text = CacheDataManagerUtil.getTotalCacheSize(mContext, false)
                    }
                    "checkUpdate" -> {
                        // A click sends a fresh request; a null result is only logged, so the user
                        // sees no feedback when already up to date.
                        Request.appUpdate.request{ appUpdateBean ->
                            if (appUpdateBean == null) {
                                AppLogger.i("已经是最新版本！")
                            } else {
                                AppUpdateUtil.getUpdateDialog(appUpdateBean, true)?.run {
                                    show(mLifecycleOwner)
                                }
                            }
                        }
                    }
                    else -> {
                        // The settings row is matched by its display name, not by itemCode, and
                        // uses a fixed route; other rows use routerLink, and a null link does
                        // nothing.
                        if (data.itemName == "设置") {
                            "/app/SettingActivity".navigation()
                        } else {
                            // 根据路由跳转对应的页面
                            data.routerLink?.run {
                                navigation()
                            }
                        }
                    }
                }
            }
        }
    }

}
