/*
 * Base activity for data-bound screens. It wires view-model LiveData and bus events into a
 * priority dialog queue, a floating view overlay and a cached loading dialog. Each onResume
 * decides whether page-specific data must reload and stores that in
 * BusinessManager.refreshSpecificData. baseSwitchConfig then requests the function config, float
 * list and operation dialogs for whichever switches subclasses turned on. Operation dialog data
 * returned through baseOpDialogData is filtered by frequency rules, capped, wrapped in
 * OperationCustomDialog and queued behind one OperationVirtualDialog entry.
 */
package com.net.camera.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.pay.R
import com.net.camera.base.dialog.DialogInterceptor
import com.net.camera.base.dialog.DialogListUtil
import com.net.camera.base.dialog.OperationVirtualDialog
import com.net.camera.base.operation.OperationCustomDialog
import com.net.camera.bean.OperationCustomBean
import com.net.camera.bean.OperationCustomData
import com.net.camera.bean.PageScrollBean
import com.net.camera.databinding.LoadingDialog2Binding
import com.net.camera.databinding.LoadingDialog3Binding
import com.net.camera.databinding.LoadingDialogBinding
import com.net.camera.ext.navigation
import com.net.camera.manager.BusinessManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserDataStoreManager
import com.net.camera.ui.main.MainActivity
import com.net.camera.util.TimeUtil
import com.cyvozo.base.DefaultFloatViewListener
import com.cyvozo.component.floatView.XThemeFloatView
import com.xy.common.ext.debugLog
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.extensions.getSimpleName
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 描述 自定义基类Activity
 */
abstract class MBBaseActivity<T : ViewDataBinding, VM : MBBaseViewModel> :
    XBaseActivity<T, VM>(), IActivityPoint {

    /**
     * Simple name of the concrete subclass. It keys the extend_param stored in DataStoreManager
     * and is compared with the last finished activity name in onResume.
     */
    val TAG: String = this::class.java.simpleName

    /**
     * Activity暂止状态
     */
    var baseActivityPause = false

    /**
     * 是否刷新官方弹窗状态
     */
    var baseRefreshOpDialog = false

    /**
     * 是否开启强平配置接口
     *  onResume时执行
     */
    open var baseSwitchForceUpdateConfig = false

    /**
     * 是否开启运营弹窗
     *  onResume时执行
     */
    open var baseSwitchShowOpDialog = false

    /**
     * 是否开启悬浮窗
     *  onResume时执行
     */
    open var baseSwitchShowFloatView = false

    /**
     * Holds the same instance lock as addPriorityDialog, removePriorityDialog and showLoading.
     * While dialogListUtil is null this does nothing.
     */
    @Synchronized
    fun removeAllOperationDialog() {
        dialogListUtil?.removeAllOperationDialog()
    }

    fun clearSuspendDialog(){
        dialogListUtil?.clearSuspendDialog()
    }

    fun dismissCurrentOpDialog() {
        dialogListUtil?.dismissCurOperationDialog()
    }

    fun dismissPriorityDialog() {
        dialogListUtil?.dismissCurDialog()
    }

    /**
     * Entries returned here are merged into every operation dialog's extraTrackMap in
     * handleOperationDialogData, overwriting keys of the same name.
     */
    open fun getExtraTrackMap(): MutableMap<String, Any?> {
        return mutableMapOf()
    }

    /**
     * Loading layout selector. Values 1, 2 and 3 pick the matching binding and any other value
     * falls back to the third layout. showLoading compares it with the requested type to decide
     * whether the cached dialog can be reused.
     */
    var loadingDialogType = 1

    /**
     * Title the cached loading dialog was built with. A different requested title forces a
     * rebuild.
     */
    private var loadingDialogTitle: String? = null

    /**
     * Creates dialogListUtil on first use. After this call the null-safe show and dismiss helpers
     * start having an effect.
     */
    @Synchronized
    fun addPriorityDialog(
        interceptor: DialogInterceptor?,
        dialogLevel: Int? = null,
        showStart: Boolean = false
    ) {
        if (dialogListUtil == null) {
            dialogListUtil = DialogListUtil(this)
        }
        dialogListUtil?.addDialog(interceptor, dialogLevel, showStart)
    }

    @Synchronized
    fun removePriorityDialog(className: String): Int {
        if (dialogListUtil == null) {
            dialogListUtil = DialogListUtil(this)
        }
        // -1 is returned when the call chain yields null.
        return dialogListUtil?.removeDialog(className) ?: -1
    }

    /**
     * Runs in lifecycleScope, so if the activity is destroyed during the delay the show never
     * happens.
     */
    fun showPriorityDialog(timeMills: Long = 0) {
        lifecycleScope.launch {
            delay(timeMills)
            dialogListUtil?.showDialog()
        }
    }

    fun showOpDialog() {
        dialogListUtil?.showOperationDialog()
    }

    /**
     * 强平配置 + 浮窗 + 官方弹窗
     */
    fun baseSwitchConfig() {
        // With the force-update switch on, onChildResume is postponed until baseConfigSwitch
        // emits, which is observed in initView. Otherwise it runs immediately.
        if (baseSwitchForceUpdateConfig) {
            viewModel.requestFunctionConfig(pageCode)
        } else {
            onChildResume()
        }
        //刷新特定数据
        if (BusinessManager.refreshSpecificData) {
            removeAllOperationDialog()
            loadSpecificData()
        }

        // Float and operation dialog requests repeat on every resume while their switches are on.
        // Their results come back through baseFloatData and baseOpDialogData.
        if (baseSwitchShowFloatView) {
            viewModel.getPageFloatList(pageCode, getExtendParams())
        }

        if (baseSwitchShowOpDialog) {
            viewModel.showOperationDialog(pageCode, extendParams = getExtendParams())
        }
    }

    /**
     * Created by addPriorityDialog, removePriorityDialog or handleOperationDialogData. Every other
     * dialog helper uses safe calls and does nothing while it is null.
     */
    private var dialogListUtil: DialogListUtil? = null

    //处理运营弹窗数据
    fun handleOperationDialogData(
        data: OperationCustomData,
        failDialogBack: (() -> Unit)? = null
    ) {
        Log.d(
            "DialogListUtil",
            "handleOperationDialogData data.dialogList.size = ${data.dialogList?.size}"
        )
        //清空所有的运营dialog
        dialogListUtil?.removeAllOperationDialog() ?: kotlin.run {
            // The elvis branch runs when dialogListUtil is null, so the first batch of data
            // creates the queue instead of clearing one.
            dialogListUtil = DialogListUtil(this)
        }
        // Entries without a uniquenessCode, or that fail the frequency rule, are removed before
        // the cap is applied. A null dialogList stays null.
        data.dialogList?.filter {
            !it.uniquenessCode.isNullOrBlank() && canAddOperationDialog(pageCode, it)
        }.let { list ->
            val dialogPositionConfig = data.dialogPositionConfig
            val maxNum = dialogPositionConfig?.popupMaxNum
            // The cap keeps the earliest entries. With five eligible dialogs and popupMaxNum 3,
            // the first three are kept; with a null popupMaxNum, all are kept. A popupMaxNum of 0
            // empties the list, which leads to failDialogBack.
            val newList = if ((maxNum != null) && (list?.size ?: 0) > maxNum) {
                list?.subList(0, maxNum)
            } else list
            // This writes back into the caller's data object, replacing its list with the filtered
            // one.
            data.dialogList = newList
        }

        // 添加批量dialog
        data.dialogList?.forEach { operationDialog ->
            val dialogPageCode = data.dialogPositionConfig?.pageCode ?: ""
            val dialogPositionCode = data.dialogPositionConfig?.positionCode ?: ""
            // A missing map is created first so the page's tracking entries always have a target.
            if (operationDialog.extraTrackMap == null) operationDialog.extraTrackMap =
                mutableMapOf()
            operationDialog.extraTrackMap?.putAll(getExtraTrackMap())
            dialogListUtil?.addOperationDialog(
                OperationCustomDialog().setOperationData(
                    dialogPageCode,
                    dialogPositionCode,
                    operationDialog
                )
            )
        }

        // A single OperationVirtualDialog enters the priority queue at data.dialogLevel with
        // showStart true for the batch. If the operation list is empty, failDialogBack is called
        // instead.
        if (dialogListUtil?.operationDialogList.isNullOrEmpty().not()) {
            dialogListUtil?.addDialog(
                OperationVirtualDialog(),
                data.dialogLevel,
                true
            )
        }else failDialogBack?.invoke()
    }

    //判断运营弹窗是否满足展示规则
    private fun canAddOperationDialog(
        pageCode: String,
        operationDialog: OperationCustomBean
    ): Boolean {
        // Records in UserDataStoreManager are keyed by uniquenessCode. Any frequency other than 2,
        // 3, 4 or 5, including null, always passes.
        when (operationDialog.frequency) {
            2 -> {//仅登陆一次
                if (UserDataStoreManager.get().operationDialogShowList.contains(operationDialog.uniquenessCode)) {//已展示过相同弹窗，不在展示
                    return false
                }
            }
            // A stored timestamp from today blocks the dialog. A missing timestamp, or one from an
            // earlier day, allows it.
            3 -> {//每天所有页面，仅展示一次
                val date = UserDataStoreManager.get()
                    .operationDialogShowTimeList.get(operationDialog.uniquenessCode) as Long?
                if (date != null) {
                    if (TimeUtil.isToday(date)) {//表示弹过弹窗日期为今天，所以不再继续弹
                        return false
                    }
                }
            }
            // The per-page list is cleared in onPause for this pageCode, so this restriction only
            // holds until the page is next paused.
            4 -> {//当前页面只弹一次 非 页面停留多少时间 才弹
                val pageCodeList =
                    UserDataStoreManager.get().operationDialogShowPageList.get(pageCode) as List<String>?
                if (pageCodeList != null) {
                    if (pageCodeList.contains(operationDialog.uniquenessCode)) {//表示弹过，该页面不再弹
                        return false
                    }
                }
            }
            // Reads the same timestamp map as code 3, but any record at all blocks the dialog,
            // regardless of date.
            5 -> {//有展示记录则不再展示
                if (UserDataStoreManager.get().operationDialogShowTimeList.containsKey(operationDialog.uniquenessCode)) {
                    return false
                }
            }
        }
        return true
    }

    //重新请求悬浮窗数据
    fun refreshFloatWindow() {
        // Stops requests from an activity that is finishing or already destroyed.
        if (isFinishing || isDestroyed) return
        // Unlike baseSwitchConfig, this request passes no extend params.
        viewModel.getPageFloatList(pageCode)

        // In MainActivity only the current fragment and its direct children are visited, and the
        // current fragment gets a full onRefreshData. In other activities every top-level
        // MBBaseFragment refreshes its float window.
        val currentFragment = (this as? MainActivity)?.getCurrentFragment()
        if (currentFragment is MBBaseFragment<*, *>) {
            currentFragment.onRefreshData()
            val childFragmentManager = currentFragment.childFragmentManager
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment is MBBaseFragment<*, *>) {
                    fragment.refreshFloatWindow()
                }
            }
        } else {
            val fragments = supportFragmentManager.fragments
            fragments.forEach { fragment ->
                if (fragment is MBBaseFragment<*, *>) {
                    fragment.refreshFloatWindow()
                }
            }
        }
    }

    //刷新数据，并且刷新运营弹窗
    fun refreshOperationAndData() {
        if (isFinishing || isDestroyed) return
        // onRefreshData calls onResume, which reads this flag to force refreshSpecificData to true
        // and then resets it.
        baseRefreshOpDialog = true
        onRefreshData()
    }

    //全局强制刷新数据，并且刷新弹窗和悬浮窗
    fun refreshData() {
        if (isFinishing || isDestroyed) return
        onRefreshData()
    }

    open fun onRefreshData() {
        // Calls onResume directly, so the refresh decision and baseSwitchConfig run again outside
        // the lifecycle. Fragments are then refreshed using the same traversal as
        // refreshFloatWindow.
        onResume()
        val currentFragment = (this as? MainActivity)?.getCurrentFragment()
        if (currentFragment is MBBaseFragment<*, *>) {
            currentFragment.onRefreshData()
            val childFragmentManager = currentFragment.childFragmentManager
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment is MBBaseFragment<*, *>) {
                    fragment.onRefreshData()
                }
            }
        } else {
            val fragments = supportFragmentManager.fragments
            fragments.forEach { fragment ->
                if (fragment is MBBaseFragment<*, *>) {
                    fragment.onRefreshData()
                }
            }
        }
    }

    /**
     * Running sum of vertical scroll deltas. It is reset only in onResume, so it keeps growing
     * across gestures and is shared by every RecyclerView registered through
     * scrollFloatRecyclerView.
     */
    private var moveDyTotal = 0

    fun scrollFloatRecyclerView(recyclerView: RecyclerView) {
        // Posts page_scroll events for this pageCode. initView observes them to animate the float
        // view in or out.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止
                    LiveEventBus.get<PageScrollBean>("page_scroll")
                        .post(PageScrollBean(pageCode, false))
                } else {
                    // The scrolling event is posted only once total movement exceeds 10 pixels in
                    // either direction. For example, deltas of 4 and 8 give 12, so the next
                    // non-idle state change posts true. Reaching idle always posts false.
                    if (Math.abs(moveDyTotal) > 10) {
                        LiveEventBus.get<PageScrollBean>("page_scroll")
                            .post(PageScrollBean(pageCode, true))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                moveDyTotal += dy
            }
        })
    }

    fun scrollFloatView(view: View) {
        baseFloatView.scrollFloatView(view)
    }

    /**
     * Created on first use, either by scrollFloatView or by the first float data. It is attached
     * to the root view only when a list arrives and the root is a ViewGroup.
     */
    private val baseFloatView by lazy { XThemeFloatView(this) }

    open var fitThemeStatusBar = false

    open var keepScreenOn = false

    /**
     * Set by onNewIntent and read once, then reset, by the next onResume.
     */
    private var isNewIntent: Boolean = false

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, pageName))

        // The theme colour is applied only if the subclass sets fitThemeStatusBar before initView
        // runs.
        if (fitThemeStatusBar) {
            titleBarView?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_theme
                )
            )

            ImmersionBar.with(this)
                .statusBarColor(R.color.color_theme)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        }

        StatusBarUtil.setStatusBarDarkTheme(this, statusBarDarkTheme())

        // Any sender posting this activity's pageCode on refreshData triggers a refresh that also
        // reloads operation dialogs.
        LiveEventBus.get<String>("refreshData")
            .observe(this@MBBaseActivity) {
                if (it == pageCode) {
                    baseRefreshOpDialog = true
                    refreshData()
                }
            }

        viewModel.baseOpDialogData.observe(this@MBBaseActivity) {
            handleOperationDialogData(it, viewModel.baseOpDialogFailBack)
        }

        viewModel.baseConfigSwitch.observe(this@MBBaseActivity) {
            onChildResume()
        }

        viewModel.baseFloatData.observe(this@MBBaseActivity) {
            baseFloatView.setFloatList(pageCode, it, DefaultFloatViewListener(this@MBBaseActivity))
            // Later float updates only replace the list. The parent check keeps the view from
            // being added to the root twice.
            if (baseFloatView.parent == null) {
                val binding = binding
                val rootView = binding.root
                if (rootView is ViewGroup) {
                    rootView.addView(
                        baseFloatView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }

        LiveEventBus.get<PageScrollBean>("page_scroll")
            .observe(this) {
                if (it.pageCode == pageCode) {
                    baseFloatView.scrollAnimation(it.isScroll)
                }
            }

        viewModel.baseDismissOpDialog.observe(this) {
            dismissCurrentOpDialog()
        }

        // A code of 1000 refreshes the page before routing to protocolUrl. Any other code only
        // routes.
        viewModel.baseOpProtocolData.observe(this) {// 根据响应状态码判断是否需要刷新信息
            if (it.code == 1000){
                refreshData()
            }
            BusinessManager.routerDialogProtocol(this, it.protocolUrl)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        isNewIntent = true
        super.onNewIntent(intent)
    }

    fun moveActivityToBack(moveToBack: Boolean) {
        if (moveToBack) {
            moveTaskToBack(true)
        } else {
            // With false, the task is brought back to the front using no extra flags.
            val am = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
            am.moveTaskToFront(taskId, 0)
        }
    }

    override fun onBackPressed() {
        // With operation dialogs enabled, back requests the "back" dialog instead of leaving, and
        // the activity is not finished here.
        if (baseSwitchShowOpDialog) {
            viewModel.showOperationDialog(pageCode, "back", getExtendParams())
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        // When this is not SplashActivity, no MainActivity is open and at most one activity
        // remains, finishing waits for navigation to /app/MainActivity. If that navigation fails,
        // this activity stays open.
        val activity: Activity? = ActivityManager.getActivity("MainActivity")
        val activitySize = ActivityManager.getActivitySize()
        // 最后一个页面关闭时先打开首页
        if (getSimpleName() != "SplashActivity" && activity == null && activitySize <= 1) {
            "/app/MainActivity".navigation { success, _ ->
                if (success) {
                    super.finish()
                }
            }
        } else {
            super.finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the app makes the next onResume take the onBackgroundResume path.
        if (!ActivityManager.isApplicationInForeground()) {
            onForegroundApp = false
        }
    }

    open var canScreenshots = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // The extra is stored under TAG. clearExtendParam is written true here, so onDestroy
        // removes the stored value unless it is later set to false.
        var extendParam = intent?.getStringExtra("extend_param")
        intent?.putExtra("clearExtendParam", true)
        DataStoreManager.writeExtendParam(TAG, extendParam)
        // Window flags are added before super.onCreate, so keepScreenOn must already hold its
        // value when onCreate starts.
        if (keepScreenOn) {
            window.addFlags(128 /* WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON */)
            window.addFlags(524288 /* WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED */)
        }

        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen capture of this window.
        if (canScreenshots.not()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The default of true means a missing extra also clears the stored value.
        if (intent?.getBooleanExtra("clearExtendParam", true) == true) {
            DataStoreManager.removeExtendParam(TAG)
        }
    }

    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String? = "加载中...",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        if (isDestroyed) return

        // Switching to a different type or title drops the cached dialog, dismissing it if showing,
        // so a dialog with the new layout and title is built.
        if (loadingDialogType != showType || loadingDialogTitle != title) {
            val dialog = loadingDialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                loadingDialog = null
            }
            loadingDialogType = showType
            loadingDialogTitle = title
        }

        // If a dialog with the same type and title is already showing, the method returns without
        // applying the new cancel settings or listener.
        if (loadingDialog != null) {
            val dialog = loadingDialog
            if (dialog != null) {
                if (dialog.isShowing) return
            }
        }

        // Only type 3 passes true as the last argument to createLoadingDialog.
        if (loadingDialog == null) {
            val customView = when (loadingDialogType) {
                1 -> {
                    LoadingDialogBinding.inflate(layoutInflater).root
                }

                2 -> {
                    LoadingDialog2Binding.inflate(layoutInflater).root
                }

                3 -> {
                    LoadingDialog3Binding.inflate(layoutInflater).root
                }

                else -> {
                    LoadingDialog3Binding.inflate(layoutInflater).root
                }
            }
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                this, title, customView, loadingDialogType == 3
            )
        }
        // Cancel options and listener are reapplied on every show, so an earlier listener is
        // replaced.
        loadingDialog?.apply {
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelOutside)
            setOnCancelListener(onCancelListener)
            show()
        }
    }

    override fun initVariableId(): Int = 1

    /**
     * Called from baseSwitchConfig whenever refreshSpecificData is true.
     */
    open fun loadSpecificData() {}

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // The framework overload always uses layout type 1, and a null title falls back to the
        // default text.
        title?.also {
            showLoading(
                showType = 1,
                title = title,
                isCancelable = isCancelable,
                isCancelOutside = isCancelOutside,
                onCancelListener = onCancelListener
            )
        } ?: showLoading(
            showType = 1,
            title = "加载中...",
            isCancelable = isCancelable,
            isCancelOutside = isCancelOutside,
            onCancelListener = onCancelListener
        )
    }

    /**
     * 是否启用状态栏的夜间模式
     */
    open fun statusBarDarkTheme() = true

    /**
     * Passed with float and operation dialog requests. The default is null.
     */
    open fun getExtendParams(): String? = null

    /**
     * Starts true so the first onResume takes the foreground path. onStop sets it to false.
     */
    private var onForegroundApp = true

    /**
     * pageCode keys the dialog show records, float requests and bus events. Unless overridden it
     * equals TAG.
     */
    override fun getPageCode(): String {
        return this::class.java.simpleName
    }

    override fun getPageName(): String {
        return this::class.java.simpleName
    }

    /**
     * 未开启强平配置时在onResume中执行，否则在配置返回后执行
     */
    @CallSuper
    open fun onChildResume() {
        // Runs either from baseSwitchConfig or after the force-update config returns. Subclasses
        // must call super.
        Log.d("onChildResume", TAG)
    }

    var baseCanTouch = true

    /**
     * While baseCanTouch is false, every touch is consumed, and each touch launches a coroutine
     * that re-enables touch one second later. Input therefore stays blocked until about a second
     * after the first touch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (baseCanTouch.not()) {
            lifecycleScope.launch {
                delay(1000)
                baseCanTouch = true
            }

            return true
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Resets the scroll total so the threshold counts from this resume.
        moveDyTotal = 0
        if (!onForegroundApp) {
            onForegroundApp = true
            onBackgroundResume()
        } else {
            onForegroundResume()
        }

        debugLog("@AF onResume() -> ${this::class.java.simpleName}", TAG)

        //刷新特定数据实时更新
        var lastFinishActivityName = ActivityManager.lastFinishActivityName()
        // The result is true only when the last finished activity is this class, ADActivity or
        // UpdateAppActivity, with no new intent pending. In that case refreshSpecificData becomes
        // false unless baseRefreshOpDialog is set. Returning from ADActivity skips the reload, but
        // arriving with a new intent reloads.
        val refreshData = (lastFinishActivityName == TAG
                || lastFinishActivityName == "ADActivity"
                || lastFinishActivityName == "UpdateAppActivity"
                ) && isNewIntent.not()
        BusinessManager.refreshSpecificData = refreshData.not() || baseRefreshOpDialog
        // Both flags are one-shot and are consumed by this resume.
        isNewIntent = false
        baseRefreshOpDialog = false

        // 没有可见的Fragment时刷新特定数据
        val fragments = supportFragmentManager.fragments
        val list = ArrayList<Fragment>()
        fragments.forEach {
            if (it.isVisible) {
                list.add(it)
            }
        }
        // A screen without any visible fragment always reloads its specific data.
        if (list.isEmpty()) {
            BusinessManager.refreshSpecificData = true
        }

        // Must run after refreshSpecificData has its final value, because baseSwitchConfig reads
        // it.
        baseSwitchConfig()
    }

    /**
     * 从后台回到前台执行 onBackgroundResume
     */
    open fun onBackgroundResume() {
        debugLog("onBackgroundResume", TAG)
    }

    /**
     * 应用处于前台时页面恢复执行 onForegroundResume
     */
    open fun onForegroundResume() {
        debugLog("onForegroundResume", TAG)
    }

    override fun onPause() {
        // Clearing this page's shown lists resets the frequency-4 rule and the float shown records
        // before the next resume.
        baseActivityPause = true
        (UserDataStoreManager.get().operationDialogShowPageList[pageCode] as MutableList<String>?)?.clear()
        (DataStoreManager.floatViewShowPageList[pageCode] as MutableList<String>?)?.clear()
        super.onPause()
    }

}
