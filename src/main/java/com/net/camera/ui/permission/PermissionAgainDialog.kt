/*
 * Shows a dialog when permissions are asked for again. It builds an HTML title naming one or two
 * permissions and bullet lines from a JSON list kept in DataStoreManager. It then shows either an
 * Allow button or an Open Settings button, depending on whether a rationale can still be shown.
 * Each button sets clickEmptyView to false before dismissing. onDismiss reports clickRefuse only
 * when the dialog closed without a button press. initView reads permissions[0], so the list must
 * not be empty.
 */
package com.net.camera.ui.permission

import android.Manifest
import android.content.DialogInterface
import android.view.View
import com.alibaba.fastjson.JSON
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.base.setHtmlText
import com.net.camera.bean.PermissionBean
import com.net.camera.databinding.FragmentDialogPermissionBinding
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PermissionManager
import com.xy.xframework.extensions.setSingleClick

class PermissionAgainDialog(var permissions: List<String>) : MBBaseDialog<FragmentDialogPermissionBinding>() {

    /**
     * The caller sets this before showing the dialog; while it is null, no choice is reported.
     */
    var listener: ClickAllowListener? = null
    /**
     * Stays true until a button is pressed; onDismiss reads it to tell a button press from any
     * other way of closing.
     */
    var clickEmptyView = true
    interface ClickAllowListener {
        fun clickAllow()
        fun clickRefuse()
    }
    /**
     * Parses the whole stored JSON on each call and returns the first bean whose permission
     * matches; null input, a parse error or no match all return null.
     */
    fun getContent(permission: String?): PermissionBean? {
        permission ?: return null
        try {
            val permissionBeans = JSON.parseArray(DataStoreManager.permissionDialogContent, PermissionBean::class.java)
            permissionBeans.forEach {
                if (it.permission == permission) {
                    return it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun initView() {
        var permissionName = PermissionManager.getPermissionNameMap()[permissions[0]]
        val bean = PermissionBean().apply {
            if (permissions.size == 1) {
                // Only one or two permissions produce a title here; with more, againTitle keeps
                // the bean's default. The font tags are rendered by setHtmlText further down.
                againTitle = "需要<font color='#FF465F'>$permissionName</font>权限才能为你提供以下服务"
            } else if(permissions.size == 2) {
                 val permissionName1 = PermissionManager.getPermissionNameMap()[permissions[1]]
                againTitle = "需要<font color='#FF465F'>$permissionName</font>和<font color='#FF465F'>$permissionName1</font>权限才能为你提供以下服务"
            }
        }
        // Content is appended in list order, and entries with null or empty content add nothing.
        permissions.forEach { permission ->
            getContent(PermissionManager.getPermissionNameMap()[permission])?.let { permissionBean ->
                if (!permissionBean.content.isNullOrEmpty()) {
                    bean.againContent += permissionBean.content!!
                }
            }
        }
        if (permissionName == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            binding.ivPermissionBg.setImageResource(R.drawable.common_permission_bg_float)
        } else {
            binding.ivPermissionBg.setImageResource(R.drawable.common_permission_bg)
        }
        // If there is no first permission, Allow is shown. Otherwise Allow appears while a
        // rationale can still be shown, and Open Settings appears when it cannot.
        if (permissions.firstOrNull()?.let { shouldShowRequestPermissionRationale(it) } ?: true) {
            binding.btnOpenSetting.visibility = View.GONE
            binding.btnAllow.visibility = View.VISIBLE
        } else {
            binding.btnOpenSetting.visibility = View.VISIBLE
            binding.btnAllow.visibility = View.GONE
        }
        binding.btnOpenSetting.setSingleClick {
            clickEmptyView = false
            // The listener is not called on this path, because clickEmptyView is already false
            // when onDismiss runs.
            PermissionManager.openSetting(requireActivity())
            dismissAllowingStateLoss()
        }
        binding.btnRefuse.setSingleClick {
            clickEmptyView = false
            // Clearing clickEmptyView first stops onDismiss from sending a second clickRefuse
            // after this one.
            dismissAllowingStateLoss()
            listener?.clickRefuse()
        }
        binding.btnAllow.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickAllow()
        }

        binding.layoutHeader.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE

        binding.tvAgainTitle.setHtmlText(bean.againTitle)

        // For contents ["A","B"] the builder makes "·A\n·B\n", and the trimming below gives
        // "·A\n·B".
        val builder = StringBuilder()
        bean.againContent.forEach {
            builder.append("·")
            builder.append(it)
            builder.append("\n")
        }
        var content = builder.toString()
        if (content.isNotEmpty()) {
            if (content.substring(content.length - 1) == "\n") {
                content = content.substring(0, content.length - 1)
            }
        }
        binding.tvAgainContent.text = content
        binding.tvAppVersion.text = "· APP版本升级"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This covers dismissals without a button press, such as a touch outside the dialog or the
        // back key, and treats them as a refusal.
        if (clickEmptyView)
            listener?.clickRefuse()
    }
    override fun initListener() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_dialog_permission
}
