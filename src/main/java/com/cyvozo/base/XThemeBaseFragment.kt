/*
 * Base fragment that connects a view-model page to shared page services. It keeps a page code and
 * name in its arguments, passes lifecycle and visibility callbacks to a tracking observer, and
 * logs each callback. Once the view exists, it subscribes to the view model's operation-dialog and
 * float-list data and to the "refreshData" and "pageScroll" bus events, acting only on events for
 * its own page code. onResume asks the view model for floats and dialogs when the switches are on,
 * and onPause clears this page's show lists in the store managers. Priority-dialog calls go to the
 * host activity when it is an XThemeBaseActivity, and loading dialogs are cached by type.
 */
package com.cyvozo.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBinding
import com.cyvozo.bean.XThemePageScrollBean
import com.cyvozo.component.floatView.XThemeFloatView
import com.cyvozo.dialog.DialogInterceptor
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.track.observer.FragmentLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.BR
import com.xy.xframework.base.XBaseFragment
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import kotlin.math.abs

abstract class XThemeBaseFragment<T : ViewDataBinding, VM : XThemeBaseViewModel> : XBaseFragment<T, VM>,
    IFragmentPoint {


    /**
     * With no arguments set, getPageCode and getPageName fall back to the subclass's simple name.
     */
    constructor() : super()

    /**
     * This runs after the no-argument constructor, so all property initializers have already run
     * before the arguments bundle is written.
     */
    constructor(pageCode: String, pageName: String? = null) :this(){
        initArguments(pageCode,pageName)
    }

    val TAG = javaClass.simpleName
    override fun getLayoutId(): Int {
        return 0
    }

    //绑定 ViewModel 的变量 BR.viewModel
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        debugLog("onAttach() $this", TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        debugLog("onCreate() $this", TAG)
        lifecycleObserver?.page = pageName
        // Registration here is undone in onDestroy.
        lifecycle.addObserver(lifecycleObserver!!)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        debugLog("onCreateView() $this", TAG)
        // The tracking observer is told about view creation before the superclass builds the view.
        lifecycleObserver?.onCreateView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        debugLog("onViewCreated() $this", TAG)
        // Injection comes before the superclass call, so ARouter-filled fields are set by the time
        // super.onViewCreated runs.
        ARouter.getInstance().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Each value goes to the host activity together with the view model's fail-back, and then
        // the fail-back is cleared so it serves one value only. If the host is not an
        // XThemeBaseActivity, the value is dropped but the fail-back is still cleared.
        viewModel.baseOpDialogData.observe(viewLifecycleOwner, Observer {
            if (activity is XThemeBaseActivity<*, *>) {
                (activity as? XThemeBaseActivity<*, *>)?.handleOperationDialogData(
                    it, viewModel.baseOpDialogFailBack
                )
            }
            viewModel.baseOpDialogFailBack = null
        })

        // The host's baseRefreshOpDialog flag is set before onRefreshData reruns onResume for this
        // page.
        LiveEventBus.get<String>("refreshData").observe(viewLifecycleOwner, Observer {
            if (it == pageCode) {
                (activity as? XThemeBaseActivity<*, *>)?.baseRefreshOpDialog = true
                onRefreshData()
            }
        })

        // The float view is added to the root as a full-size overlay only while it has no parent.
        // A root that is not a ViewGroup leaves it detached.
        viewModel.baseFloatData.observe(viewLifecycleOwner, Observer {
            baseFloatView?.setFloatList(pageCode, it, DefaultFloatViewListener(this))
            if (baseFloatView?.parent == null) {
                (binding.root as? ViewGroup)?.addView(baseFloatView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        })

        // Scroll events from every page arrive here, and only those with this page code drive the
        // float view's animation.
        LiveEventBus.get<XThemePageScrollBean>("pageScroll")
            .observe(viewLifecycleOwner, {
                if (it.pageCode == pageCode) {
                    baseFloatView?.scrollAnimation(it.isScroll)
                }
            })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        debugLog("onViewStateRestored() $this", TAG)
    }

    override fun onStart() {
        super.onStart()
        debugLog("onStart() $this", TAG)
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume() $this", TAG)
        // This clears the paused mark that getCurrentFragment checks in a parent, then requests
        // page data when the subclass has turned the switches on.
        baseFragmentPause = false
        if (baseSwitchShowFloatView) {
            viewModel.getPageFloatList(pageCode)
        }
        if (baseSwitchShowOpDialog) {
            viewModel.showOperationDialog(pageCode)
        }
        debugLog("@AF onResume() -> ${javaClass.simpleName}", TAG)
    }

    override fun onPause() {
        debugLog("onPause() $this", TAG)
        // A page with no entry in either store map is skipped by the safe calls.
        baseFragmentPause = true
        XThemeUserStoreManager.operationDialogShowPageList[pageCode]?.clear()
        XThemeDataStoreManager.floatViewShowPageList[pageCode]?.clear()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        debugLog("onStop() $this", TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        debugLog("onDestroyView() $this", TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        debugLog("onDestroy() $this", TAG)
        lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        debugLog("onDetach() $this", TAG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        debugLog("onSaveInstanceState() $this", TAG)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        debugLog("onHiddenChanged($hidden) $this", TAG)
        // Visibility changes from hide/show transactions are forwarded to the tracking observer.
        lifecycleObserver?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        debugLog("setUserVisibleHint($isVisibleToUser) $this", TAG)
        lifecycleObserver?.setUserVisibleHint(isVisibleToUser)
    }


    /**
     * This initializer runs during construction, before initArguments sets arguments, so the
     * pageName passed here comes from the class-name fallback; onCreate sets the real one. It is
     * never null, which the !! in onCreate depends on.
     */
    private var lifecycleObserver: FragmentLifecycleObserver? = FragmentLifecycleObserver(this, pageName)
    override fun getFragmentLifecycleObserver(): FragmentLifecycleObserver? {
        return lifecycleObserver
    }

    override fun getPageCode(): String {
        // Example: a subclass HomeFragment built without arguments reports "HomeFragment".
        return arguments?.getString("PAGE_CODE") ?: javaClass.simpleName
    }

    override fun getPageName(): String {
        // A null pageName passed to initArguments also gives the class name here.
        return arguments?.getString("PAGE_NAME") ?: javaClass.simpleName
    }

    fun getActivityPageCode(): String? {
        // Gives null when the fragment is detached or the host does not implement IActivityPoint.
        return if (activity is IActivityPoint) (activity as IActivityPoint).pageCode else null
    }

    fun getActivityPageName(): String? {
        return if (activity is IActivityPoint) (activity as IActivityPoint).pageName else null
    }


    fun initArguments(pageCode: String, pageName: String? = null) {
        val bundle = Bundle()
        bundle.putString("PAGE_CODE", pageCode)
        bundle.putString("PAGE_NAME", pageName)
        // Any earlier arguments are replaced by a bundle holding only these two keys.
        arguments = bundle
    }

    /**
     * Child fragments are scanned in manager order. The first visible, non-paused
     * XThemeBaseFragment is returned at once; otherwise the last visible child of any type is
     * returned, or null if none is visible. Example: children [A visible plain, B visible but
     * paused XThemeBaseFragment, C hidden] return B.
     */
    open fun getCurrentFragment(): Fragment? {
        var fragment: Fragment? = null
        childFragmentManager.fragments.forEach {
            if (it != null && it.isVisible) {
                if (it is XThemeBaseFragment<*, *> && !it.baseFragmentPause) {
                    return it
                }

                fragment = it
            }
        }
        return fragment
    }

    open fun onRefreshData() {
        // Rerunning onResume requests floats and dialogs again. The call then recurses into the
        // current child, so a refresh reaches the whole chain of visible pages.
        onResume()
        (getCurrentFragment() as? XThemeBaseFragment<*, *>)?.onRefreshData()
    }

    fun refreshFloatWindow() {
        // Requests floats even when baseSwitchShowFloatView is false.
        viewModel.getPageFloatList(pageCode)
    }

    // 页面滚动状态通过 pageScroll 事件通知悬浮窗
    fun scrollFloatView(view: View) {
        if (view is AppBarLayout) {
            view.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (mVerticalOffset == verticalOffset) {
                    LiveEventBus.get<XThemePageScrollBean>("pageScroll").post(XThemePageScrollBean(pageCode, false))
                } else if (abs(mVerticalOffset - verticalOffset) > 10) {
                    LiveEventBus.get<XThemePageScrollBean>("pageScroll").post(XThemePageScrollBean(pageCode, true))
                }
                debugLog("mVerticalOffset=$mVerticalOffset, verticalOffset=$verticalOffset", "scrollFloatView")
                // The stored offset is updated on every callback, so each comparison is against
                // the previous callback.
                mVerticalOffset = verticalOffset
            })
        } else if (view is RecyclerView) {
            scrollFloatRecyclerView(view)
        } else {
            // Views other than AppBarLayout and RecyclerView go straight to the float view.
            baseFloatView?.scrollFloatView(view)
        }
    }

    fun scrollFloatRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so idle posts false and dragging or
                // settling posts true.
                if (newState == 0) {
                    LiveEventBus.get<XThemePageScrollBean>("pageScroll").post(XThemePageScrollBean(pageCode, false))
                } else {
                    LiveEventBus.get<XThemePageScrollBean>("pageScroll").post(XThemePageScrollBean(pageCode, true))
                }
            }
        })
    }

    /**
     * Synchronized on this fragment. Does nothing when the host is not an XThemeBaseActivity.
     */
    @Synchronized
    fun addPriorityDialog(interceptor: DialogInterceptor?, dialogLevel: Int? = null, showStart: Boolean = false) {
        if (activity is XThemeBaseActivity<*, *>) {
            (activity as XThemeBaseActivity<*, *>).addPriorityDialog(interceptor, dialogLevel, showStart)
        }
    }

    @Synchronized
    fun showPriorityDialog(timeMills: Long = 0L) {
        if (activity is XThemeBaseActivity<*, *>) {
            (activity as XThemeBaseActivity<*, *>).showPriorityDialog(timeMills)
        }
    }

    @Synchronized
    fun removePriorityDialog(className: String): Int {
        if (activity is XThemeBaseActivity<*, *>) {
            return (activity as XThemeBaseActivity<*, *>).removePriorityDialog(className)
        }
        // -1 marks a host that is not an XThemeBaseActivity.
        return -1
    }

    @Synchronized
    fun removeAllOperationDialog() {
        (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // The framework's loading call is routed to the typed overload with type 1.
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    // 类型变化时关闭旧的加载框，按类型重新创建
    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String?,
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // A type switch drops the cached dialog even when it is hidden, so the block below
        // rebuilds it. Example: type 1 is showing and the call asks for 3, so the old dialog is
        // dismissed, the type becomes 3, and layout 3 is built with true passed to the provider.
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
            loadingDialogType = showType
        }
        // If a dialog of the same type is already showing, the call returns early, so a new title,
        // cancel flags or listener are not applied.
        if (loadingDialog?.isShowing == true) {
            return
        }
        if (loadingDialog == null) {
            // Any type other than 1 or 2 uses the third layout, and only type 3 passes true to the
            // provider.
            val binding: ViewDataBinding = when (loadingDialogType) {
                1 -> XthemeDialogLoadingBinding.inflate(layoutInflater)
                2 -> XthemeDialogLoading2Binding.inflate(layoutInflater)
                else -> XthemeDialogLoading3Binding.inflate(layoutInflater)
            }
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(), title, binding.root, loadingDialogType == 3
            )
        }
        // Cancel settings and the listener are applied again each time a cached dialog is shown.
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    open var baseSwitchShowFloatView: Boolean = false
    open var baseSwitchShowOpDialog: Boolean = false
    var baseFloatView: XThemeFloatView? = null
        get() {
            // Created on first read once a context exists. Before attach or after detach it stays
            // null, and callers' safe calls skip it.
            if (field == null && context != null) {
                field = XThemeFloatView(requireContext())
            }
            return field
        }

    /**
     * [scrollFloatView]调用
     */
    private var mVerticalOffset = 0

    /**
     * showLoading compares against this value to decide whether to rebuild the cached dialog.
     */
    var loadingDialogType: Int = 1
    var isFirstLoadData: Boolean = true
    /**
     * Starts true and stays true until onResume, so a parent's getCurrentFragment treats a
     * fragment that was never resumed as paused.
     */
    var baseFragmentPause: Boolean = true
}
