/*
 * onCreate fixes the setup order: register with ActivityManager, inflate the binding, get the
 * ViewModel of the class found by findViewModelClass, bind it as a layout variable, set the
 * content view (wrapped under a TitleBarView when showTitleBar is true), then observe the
 * ViewModel's dialog and finish events before the init hooks run. One loading dialog is cached
 * together with the title it was built with. finish and onDestroy report to ActivityManager, and
 * onDestroy also closes the dialog and unbinds.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.titlebar.TitleBarView

/**
 * 基类Activity: 数据绑定布局、ViewModel、标题栏与加载框
 */
abstract class XBaseActivity<T : ViewDataBinding, VM : XBaseViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    lateinit var viewModel: VM

    var loadingDialog: Dialog? = null

    /**
     * The title the cached dialog was created with; a different title makes showLoading build a
     * new dialog.
     */
    private var loadingTitle: String? = null

    var titleBarView: TitleBarView? = null

    abstract fun getLayoutId(): Int

    /** ViewModel 在布局中的变量id */
    abstract fun initVariableId(): Int

    /**
     * Runs after binding, ViewModel, content view and event observers are all in place.
     */
    abstract fun initView()

    open fun initListener() {}

    open fun initViewObservable() {}

    /** 是否显示标题栏 */
    open fun showTitleBar(): Boolean = true

    open fun fitsSystemWindows(): Boolean = true

    /** 是否灰色页面(悼念日) */
    open fun showGayTheme(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        // Inflated without a parent because the root may still be wrapped by createContentView
        // before it becomes the content view.
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        // Scoped to this activity. AndroidViewModelFactory builds the class through its
        // Application constructor.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[findViewModelClass<VM>()]
        // The id must be the layout's ViewModel variable, for example BR.viewModel; otherwise the
        // layout never receives the ViewModel.
        binding.setVariable(initVariableId(), viewModel)
        // Lets LiveData used in layout expressions update the views while this activity is active.
        binding.lifecycleOwner = this
        setContentView(createContentView(binding.root))
        if (showGayTheme()) {
            // A color filter with saturation 0 drawn through a hardware layer turns the whole
            // window gray.
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
            window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
        registerUIChange()
        initView()
        initListener()
        initViewObservable()
    }

    private fun createContentView(root: View): View {
        // Without a title bar, the binding root itself is the content view and gets the
        // fitsSystemWindows setting.
        if (!showTitleBar()) {
            root.fitsSystemWindows = fitsSystemWindows()
            return root
        }
        val titleBar = TitleBarView(this)
        titleBarView = titleBar
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = fitsSystemWindows()
            // The title bar takes its own height (-2 is WRAP_CONTENT); the page root gets height 0
            // with weight 1, so it fills the rest.
            addView(titleBar, LinearLayout.LayoutParams(-1, -2))
            addView(root, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    private fun registerUIChange() {
        viewModel.showDialogEvent.observe(this) {
            showLoading(it.title, it.isCancelable, it.isCancelOutside, it.onCancelListener)
        }
        viewModel.dismissDialogEvent.observe(this) { dismissLoading() }
        viewModel.finishEvent.observe(this) { finish() }
    }

    open fun showLoading(
        title: String?,
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Skipped once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        // createLoadingDialog writes the title only at creation, so a new title (for example "提交中"
        // after "加载中...") replaces the cached dialog.
        if (loadingDialog != null && loadingTitle != title) {
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
            loadingDialog = null
        }
        val dialog = loadingDialog ?: LoadingDialogProvider.createLoadingDialog(this, title).also { loadingDialog = it; loadingTitle = title }
        // Reapplied on every call so a reused dialog takes the latest options; a null listener
        // clears the previous one.
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelOutside)
        dialog.setOnCancelListener(onCancelListener)
        if (!dialog.isShowing) dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun finish() {
        // ActivityManager hears of the finish before the system does.
        ActivityManager.onFinish(this)
        super.finish()
    }

    override fun onDestroy() {
        // Closes a showing loading dialog before the activity goes through its own destruction.
        dismissLoading()
        super.onDestroy()
        ActivityManager.removeActivity(this)
        // The check covers an onCreate that ended before the binding was assigned.
        if (this::binding.isInitialized) binding.unbind()
    }
}
