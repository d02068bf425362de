/*
 * The ViewModel is obtained in onCreate and the binding in onCreateView. onViewCreated then reads
 * arguments, binds the ViewModel, observes its dialog and finish events with the view's lifecycle,
 * and runs the init hooks. One loading dialog is created on first use and reused for later calls.
 * onDestroyView closes it.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.xy.xframework.dialog.loading.LoadingDialogProvider

/**
 * 基类Fragment: 数据绑定布局、ViewModel与加载框
 */
abstract class XBaseFragment<T : ViewDataBinding, VM : XBaseViewModel> : Fragment {

    constructor() : super()

    lateinit var binding: T

    lateinit var viewModel: VM

    var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    /** ViewModel 在布局中的变量id */
    abstract fun initVariableId(): Int

    abstract fun initView()

    /** 读取 arguments */
    open fun initArgument() {}

    open fun initListener() {}

    open fun initViewObservable() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it is a separate instance from any the host activity holds
        // for the same class.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[findViewModelClass<VM>()]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container only supplies layout params; the fragment framework attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the variable is bound and before initView, so both can use what it reads.
        initArgument()
        binding.setVariable(initVariableId(), viewModel)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not collect duplicates.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.showDialogEvent.observe(viewLifecycleOwner) {
            showLoading(it.title, it.isCancelable, it.isCancelOutside, it.onCancelListener)
        }
        viewModel.dismissDialogEvent.observe(viewLifecycleOwner) { dismissLoading() }
        // Finishes the host activity, not just this fragment; with no activity attached, nothing
        // happens.
        viewModel.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
        initView()
        initListener()
        initViewObservable()
    }

    open fun showLoading(
        title: String?,
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Nothing is shown when the fragment has no context.
        val context = context ?: return
        // A cached dialog is reused whatever title is passed; the title is applied only when the
        // dialog is first created.
        val dialog = loadingDialog ?: LoadingDialogProvider.createLoadingDialog(context, title).also { loadingDialog = it }
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelOutside)
        dialog.setOnCancelListener(onCancelListener)
        if (!dialog.isShowing) dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView() {
        // Closes the dialog together with the view whose events opened it.
        dismissLoading()
        super.onDestroyView()
    }
}
