/*
 * Base fragment that ties each page to a page code and name kept in its arguments, and feeds
 * lifecycle and visibility changes to a FragmentLifecycleObserver. On view creation it subscribes,
 * for the view's lifetime, to view-model data and event-bus messages keyed by page code.
 * Operation-dialog data goes to the hosting MBBaseActivity, float-list data fills a lazily built
 * XThemeFloatView, and scroll events animate that view. Each onResume runs baseSwitchConfig, whose
 * open switches decide whether to fetch config first, load float items and request operation
 * dialogs. Priority-dialog calls are delegated to the host activity.
 */
package com.net.camera.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.camera.base.dialog.DialogInterceptor
import com.net.camera.bean.PageScrollBean
import com.net.camera.databinding.LoadingDialog2Binding
import com.net.camera.databinding.LoadingDialog3Binding
import com.net.camera.databinding.LoadingDialogBinding
import com.net.camera.manager.BusinessManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserDataStoreManager
import com.cyvozo.base.DefaultFloatViewListener
import com.cyvozo.component.floatView.XThemeFloatView
import com.xy.common.ext.debugLog
import com.xy.track.observer.FragmentLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.base.XBaseFragment
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import kotlin.math.abs

/**
 * Bundle keys for the page code and name; the accessors below repeat the same strings as literals,
 * so changing these constants alone changes nothing in this class.
 */
const val PAGE_CODE = "PAGE_CODE"
const val PAGE_NAME = "PAGE_NAME"

abstract class MBBaseFragment<T : ViewDataBinding, VM : MBBaseViewModel> : XBaseFragment<T, VM>, IFragmentPoint {

    val TAG = javaClass.simpleName

    /**
     * These open switches, and the two below, are read by baseSwitchConfig on every resume; all
     * default to off.
     */
    open var baseSwitchForceUpdateConfig = false

    open var baseSwitchShowOpDialog = false

    open var baseSwitchShowFloatView = false

    /**
     * Lazy and built with requireContext, so first use must come after attach; onPause touches it,
     * so it is created on the first pause even when no float data ever arrived.
     */
    private val baseFloatView: XThemeFloatView by lazy { XThemeFloatView(requireContext()) }

    var isFirstLoadData = true

    var loadingDialogType = 1

    private var lifecycleObserver: FragmentLifecycleObserver? = null

    private var baseFragmentPause: Boolean = true

    constructor() : super() {
        // Arguments are not set yet while constructing, so pageName here resolves to the class's
        // simple name; onCreate replaces it.
        lifecycleObserver = FragmentLifecycleObserver(this, pageName)
    }

    /**
     * @param pageCode  页面唯⼀id
     * @param pageName  页面名称
     * 不带参数的构造函数，是给系统使用的
     */
    constructor(pageCode: String, pageName: String? = null) : this() {
        initArguments(pageCode, pageName)
    }

    /**
     * Falls back to the class's simple name when there are no arguments or no code, so pages built
     * without initArguments still get a code.
     */
    override fun getPageCode() = arguments?.getString("PAGE_CODE") ?: javaClass.simpleName

    override fun getPageName() = arguments?.getString("PAGE_NAME") ?: javaClass.simpleName

    /**
     * Replaces the whole arguments bundle, dropping anything set earlier; a null pageName reads
     * back as the class name.
     */
    fun initArguments(pageCode: String, pageName: String? = null) {
        val bundle = Bundle()
        bundle.putString("PAGE_CODE", pageCode)
        bundle.putString("PAGE_NAME", pageName)
        arguments = bundle
    }

    override fun getFragmentLifecycleObserver() = lifecycleObserver

    override fun getLayoutId(): Int = 0

    override fun initVariableId(): Int = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        debugLog("onAttach() $this", TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        debugLog("onCreate() $this", TAG)
        // Safe to force-unwrap, because the no-arg constructor always assigns the observer and
        // every constructor runs it. Its page name is read now, after the arguments are set.
        lifecycleObserver?.page = getPageName()
        lifecycle.addObserver(lifecycleObserver!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        debugLog("onCreateView() $this", TAG)
        lifecycleObserver?.onCreateView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        debugLog("onViewCreated() $this", TAG)
        // Runs before super.onViewCreated, so injected fields are already set when the superclass
        // sets up the view.
        ARouter.getInstance().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Every observer below uses viewLifecycleOwner, so each is removed with the view and
        // registered afresh on the next onViewCreated instead of stacking up.
        viewModel.baseOpDialogData.observe(viewLifecycleOwner) {
            (activity as? MBBaseActivity<*, *>)?.handleOperationDialogData(it, viewModel.baseOpDialogFailBack)
        }
        // A refresh broadcast carries a page code; only the matching page flags the host
        // activity's baseRefreshOpDialog and reloads itself and its child MBBaseFragments.
        LiveEventBus.get<String>("refreshData").observe(viewLifecycleOwner) {
            if (it == pageCode) {
                (activity as? MBBaseActivity<*, *>)?.baseRefreshOpDialog = true
                onRefreshData()
            }
        }
        viewModel.baseFloatData.observe(viewLifecycleOwner) {
            baseFloatView.setFloatList(pageCode, it, DefaultFloatViewListener(this))
            // The float view is added to the root only once and fills it, since -1 is
            // MATCH_PARENT; a root that is not a ViewGroup never gets it.
            if (baseFloatView.parent == null) {
                (binding.root as? ViewGroup)?.addView(baseFloatView, ViewGroup.LayoutParams(-1, -1))
            }
        }
        LiveEventBus.get<PageScrollBean>("page_scroll").observe(viewLifecycleOwner) {
            if (it.pageCode == pageCode) {
                baseFloatView.scrollAnimation(it.isScroll)
            }
        }
        // When baseSwitchForceUpdateConfig is on, this is the only place in this class that calls
        // onChildResume.
        viewModel.baseConfigSwitch.observe(viewLifecycleOwner) {
            onChildResume()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        debugLog("onViewStateRestored() $this", TAG)
    }


    override fun onStart() {
        super.onStart()
        debugLog("onStart() $this", TAG)
    }

    open fun onRefreshData() {
        // Calls onResume directly rather than through the lifecycle, then recurses into child
        // MBBaseFragments so a whole nested page refreshes.
        onResume()
        for (fragment in childFragmentManager.fragments) {
            if (fragment is MBBaseFragment<*, *>) {
                fragment.onRefreshData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume() $this", TAG)
        baseFragmentPause = false
        val beans: MutableList<Fragment> = ArrayList()
        for (fragment in childFragmentManager.fragments) {
            if (fragment.isVisible) {
                beans.add(fragment)
            }
        }

        // A fragment with no visible children sets the flag, so baseSwitchConfig, called just
        // below, removes operation dialogs and calls loadSpecificData.
        if (beans.isEmpty()) {
            // 全局开关：用于指定的内容刷新
            BusinessManager.refreshSpecificData = true
        }
        baseSwitchConfig()
        // Resets the scroll total used by the float-view listeners, so scrolling done before a
        // pause does not count after resume.
        moveDyTotal = 0
        debugLog("@AF onResume() -> ${javaClass.simpleName}", TAG)
    }


    override fun onPause() {
        debugLog("onPause() $this", TAG)
        baseFragmentPause = true
        // Empties the per-page lists kept under this pageCode in both managers; a page with no
        // entry is left as it is.
        UserDataStoreManager.get().operationDialogShowPageList[pageCode]?.clear()
        DataStoreManager.floatViewShowPageList[pageCode]?.clear()
        baseFloatView.onPause(pageCode)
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        debugLog("setUserVisibleHint($isVisibleToUser) $this", TAG)
        lifecycleObserver?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        debugLog("onHiddenChanged($hidden) $this", TAG)
        lifecycleObserver?.onHiddenChanged(hidden)
    }

    override fun initView() {

    }

    /**
     * 此方法是在onResume方法中回调
     */
    @CallSuper
    open fun onChildResume() {
        Log.d("onChildResume", javaClass.simpleName)
    }

    fun baseSwitchConfig() {
        // With force update on, onChildResume is skipped here and runs later when baseConfigSwitch
        // emits; otherwise it runs at once.
        if (baseSwitchForceUpdateConfig) {
            viewModel.requestFunctionConfig(pageCode)
        } else {
            onChildResume()
        }

        // The steps run in this order: config or child resume, specific-data reload, float list,
        // then operation dialogs; the last two pass the host activity's extendParams.
        if (BusinessManager.refreshSpecificData) {
            // 指定内容刷新的开关,但内容没有刷新的
            removeAllOperationDialog()
            loadSpecificData()
        }

        if (baseSwitchShowFloatView) {
            viewModel.getPageFloatList(pageCode, extendParams)
        }

        if (baseSwitchShowOpDialog) {
            viewModel.showOperationDialog(pageCode, extendParams = extendParams)
        }
    }

    open fun loadSpecificData() {

    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    // 切换加载框样式时先关闭已显示的旧样式加载框
    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String?,
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Example: after type 2 is on screen, showLoading(1, ...) dismisses it, clears it, and
        // builds a new dialog from LoadingDialogBinding.
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
            loadingDialogType = showType
        }
        if (loadingDialog?.isShowing == true) {
            return
        }
        if (loadingDialog == null) {
            // Any type other than 1 or 2 uses layout 3, but the last argument of
            // createLoadingDialog is true only for exactly 3.
            val binding: ViewDataBinding = when (loadingDialogType) {
                1 -> {
                    LoadingDialogBinding.inflate(layoutInflater)
                }
                2 -> {
                    LoadingDialog2Binding.inflate(layoutInflater)
                }
                else -> {
                    LoadingDialog3Binding.inflate(layoutInflater)
                }
            }
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(),
                title,
                binding.root,
                loadingDialogType == 3
            )
        }
        // Reapplied on every call; a reused dialog keeps the title it was built with.
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    /**
     * This and the priority-dialog methods below forward to the host MBBaseActivity and do nothing
     * when the host is a different activity or the fragment is detached.
     */
    @Synchronized
    fun addPriorityDialog(
        interceptor: DialogInterceptor?,
        dialogLevel: Int? = null,
        showStart: Boolean = false
    ) {
        (activity as? MBBaseActivity<*, *>)?.addPriorityDialog(interceptor, dialogLevel, showStart)
    }

    /**
     * 显示
     */
    @Synchronized
    fun showPriorityDialog(timeMills: Long = 0) {
        (activity as? MBBaseActivity<*, *>)?.showPriorityDialog(timeMills)
    }

    @Synchronized
    fun removePriorityDialog(className: String): Int {
        // -1 means there was no MBBaseActivity host to ask.
        return (activity as? MBBaseActivity<*, *>)?.removePriorityDialog(className) ?: -1
    }

    @Synchronized
    fun removeAllOperationDialog() {
        (activity as? MBBaseActivity<*, *>)?.removeAllOperationDialog()
    }

    /**
     * Null when the host is not an MBBaseActivity; overrides of the getter are marked to call
     * super.
     */
    open val extendParams: String?
        @CallSuper
        get() = (activity as? MBBaseActivity<*, *>)?.getExtendParams()

    fun refreshFloatWindow() {
        // Unlike baseSwitchConfig, this requests float items without extendParams.
        viewModel.getPageFloatList(pageCode)
    }

    fun getActivityPageName(): String? {
        return (activity as? IActivityPoint)?.pageName
    }

    fun getActivityPageCode(): String? {
        return (activity as? IActivityPoint)?.pageCode
    }

    // ---------------------------------------给悬浮窗使用------------------------------
    private var moveDyTotal = 0//滚动条总距离
    // ---------------------------------------给悬浮窗使用------------------------------
    fun scrollFloatRecyclerView(recyclerView: RecyclerView) {
        // moveDyTotal is a single field, so every RecyclerView registered here adds to one total,
        // and only onResume resets it.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle posts not scrolling; any other state posts scrolling only once the total
                // has moved more than 10 px either way. For example, dy of 4, 4 and 4 sums to 12,
                // so the next drag or settle posts true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LiveEventBus.get<PageScrollBean>("page_scroll").post(PageScrollBean(pageCode, false))
                } else if (abs(moveDyTotal) > 10) {
                    LiveEventBus.get<PageScrollBean>("page_scroll").post(PageScrollBean(pageCode, true))
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //dy>0 往上滑  dy<0 往下滑
                moveDyTotal += dy
            }
        })
    }

    var mVerticalOffset = 0
    fun scrollFloatView(view: View) {
        if (view is AppBarLayout) {
            // Each offset is compared with the previous one: equal posts stopped, a jump over 10
            // px posts scrolling, and a change of 1 to 10 px posts nothing. For example, 0 to -15
            // posts true, then -15 again posts false.
            view.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (mVerticalOffset == verticalOffset) {
                    //表示 AppBarLayout滑动停止
                    LiveEventBus.get<PageScrollBean>("page_scroll").post(PageScrollBean(pageCode, false))
                } else if (abs(mVerticalOffset - verticalOffset) > 10) {
                    //表示 AppBarLayout 手指离开，在滑动
                    LiveEventBus.get<PageScrollBean>("page_scroll").post(PageScrollBean(pageCode, true))
                }
                debugLog("mVerticalOffset=$mVerticalOffset, verticalOffset=$verticalOffset", "scrollFloatView")
                mVerticalOffset = verticalOffset
            })
        } else if (view is RecyclerView) {
            scrollFloatRecyclerView(view)
        } else {
            // Any other view is handed to the float view to track itself.
            baseFloatView.scrollFloatView(view)
        }
    }
}
