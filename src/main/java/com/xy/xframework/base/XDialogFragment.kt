/*
 * onCreate obtains the ViewModel as viewModelDialog. onCreateView and onViewCreated inflate and
 * bind the layout, observe the ViewModel's events and run the init hooks. onStart then sizes,
 * positions and styles the dialog window from the overridable getters. A finish event dismisses
 * this dialog, and a loading dialog is cached together with its title the same way as in
 * XBaseActivity.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.xy.xframework.BR
import com.xy.xframework.dialog.loading.LoadingDialogProvider

/**
 * 基类DialogFragment: 数据绑定布局、ViewModel(viewModelDialog)、窗口大小位置与加载框
 */
abstract class XDialogFragment<VB : ViewDataBinding, VM : XBaseViewModel> : DialogFragment() {

    lateinit var binding: VB

    lateinit var viewModelDialog: VM

    var loadingDialog: Dialog? = null

    private var loadingTitle: String? = null

    abstract fun getLayoutId(): Int

    /**
     * Defaults to BR.viewModel (1), so the layout must declare a variable named viewModel unless
     * this method is overridden.
     */
    open fun initVariableId(): Int = BR.viewModel

    open fun initListener() {}

    open fun initView() {}

    open fun initViewObservable() {}

    /** 点返回键或外部是否关闭 */
    open fun cancelable(): Boolean = true

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    /** 窗口动画样式, -1为无 */
    open fun getAnimation(): Int = -1

    /** 左右边距(px) */
    open fun getMargin(): Int = 0

    /** 是否去掉背景遮罩 */
    open fun hideBackgroundShadow(): Boolean = false

    open fun fitsSystemWindows(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this dialog fragment, apart from the host activity's ViewModels.
        viewModelDialog = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[findViewModelClass<VM>()]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Set on the root before it is returned, so it applies from the first layout pass.
        binding.root.fitsSystemWindows = fitsSystemWindows()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DialogFragment's isCancelable governs both the back key and touches outside the dialog.
        isCancelable = cancelable()
        binding.setVariable(initVariableId(), viewModelDialog)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModelDialog.showDialogEvent.observe(viewLifecycleOwner) {
            showLoading(it.title, it.isCancelable, it.isCancelOutside, it.onCancelListener)
        }
        viewModelDialog.dismissDialogEvent.observe(viewLifecycleOwner) { dismissLoading() }
        // Allows dismissal even after the host's state has been saved.
        viewModelDialog.finishEvent.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
        initView()
        initListener()
        initViewObservable()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after super.onStart, when the dialog and its window exist.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Horizontal padding in px on the window's decor view; for example, a margin of 40
            // with MATCH_PARENT width leaves 40 px free on each side.
            decorView.setPadding(getMargin(), 0, getMargin(), 0)
            attributes = attributes.apply {
                width = getWidth()
                height = getHeight()
                gravity = getGravity()
            }
            // -1 means no animation is set, so the window keeps its default animation.
            if (getAnimation() != -1) setWindowAnimations(getAnimation())
            // A dim amount of 0 removes the shade behind the dialog.
            if (hideBackgroundShadow()) setDimAmount(0f)
        }
    }

    open fun showLoading(
        title: String?,
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        val context = context ?: return
        // A new title replaces the cached dialog, because the title is written only when a dialog
        // is created.
        if (loadingDialog != null && loadingTitle != title) {
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
            loadingDialog = null
        }
        val dialog = loadingDialog ?: LoadingDialogProvider.createLoadingDialog(context, title).also { loadingDialog = it; loadingTitle = title }
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelOutside)
        // A null listener clears the previous one on a reused dialog.
        dialog.setOnCancelListener(onCancelListener)
        if (!dialog.isShowing) dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView() {
        // Closes the loading dialog together with the view whose events opened it.
        dismissLoading()
        super.onDestroyView()
    }
}
