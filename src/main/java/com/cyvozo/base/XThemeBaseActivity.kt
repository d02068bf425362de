/*
 * A base activity for themed screens, built on the data-binding base activity. It sets up window
 * flags, the status bar, touch blocking, per-class storage of the "extend_param" extra, and
 * tracking of foreground versus background resumes. On each onResume it can ask the view model for
 * float-view data and operation-dialog data, and the observers registered in initView render the
 * results. Float data goes into a full-screen overlay on the root layout, and operation dialogs go
 * into the priority dialog queue. The refresh entry points all lead to onRefreshData, which
 * re-runs onResume and then refreshes the visible themed fragment. The "refreshData" and
 * "pageScroll" event-bus messages are matched against pageCode, which is the class simple name.
 */
package com.cyvozo.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBinding
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.bean.XThemePageScrollBean
import com.cyvozo.component.floatView.FloatViewListener
import com.cyvozo.component.floatView.XThemeFloatView
import com.cyvozo.dialog.DialogInterceptor
import com.cyvozo.dialog.DialogListUtil
import com.cyvozo.dialog.operation.XThemeOperationVirtualDialog
import com.cyvozo.manager.XThemeManger
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.BR
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.extensions.simpleName
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 简   述: theme基类 Activity
 */
abstract class XThemeBaseActivity<T : ViewDataBinding, VM : XThemeBaseViewModel> :
    XBaseActivity<T, VM>(), IActivityPoint {

    /**
     * When a subclass sets this to false, onCreate adds FLAG_SECURE after super.onCreate. That
     * blocks screenshots and screen recording of this window.
     */
    open var canScreenshots = true

    /**
     * Read in onCreate before super.onCreate. When true, the window stays on and can show over the
     * lock screen.
     */
    open var keepScreenOn = false

    /**
     * Set by onNewIntent and cleared at the end of each onResume, so it is true only between a new
     * intent and the next resume.
     */
    private var isNewIntent = false

    /**
     * When true, initView paints the title bar and status bar with the theme main colour and makes
     * the content fit the system windows.
     */
    open var fitThemeStatusBar = false

    /**
     * True from onPause until the next onResume.
     */
    var baseActivityPause = false

    /**
     * Cleared in onStop when the whole app has left the foreground. The next onResume sees it,
     * calls onBackgroundResume and sets it again.
     */
    private var onForegroundApp = true

    /** 基础操作位弹窗 */
    var baseOperationVirtualDialog: XThemeOperationVirtualDialog? = null

    /** 优先级弹窗控制器 */
    var dialogListUtil: DialogListUtil? = null

    /**
     * When true, every onResume asks the view model for this page's operation dialogs. That
     * includes resumes forced by onRefreshData.
     */
    open var baseSwitchShowOpDialog = false

    /**
     * When true, every onResume asks the view model for this page's float list.
     */
    open var baseSwitchShowFloatView = false

    /** 基础悬浮窗 */
    val baseFloatView: XThemeFloatView by lazy {
        // Created on first access, at the latest in onPause. It is attached to the root layout
        // only once float data arrives.
        XThemeFloatView(this)
    }

    /**
     * The last AppBarLayout offset seen by the listener in scrollFloatView, compared with the next
     * offset.
     */
    private var mVerticalOffset = 0

    // 是否可触摸，以及拦截后恢复触摸的延迟
    var baseCanTouch = true

    /**
     * Milliseconds after a blocked touch before dispatchTouchEvent turns touch back on.
     */
    var baseCanTouchDelay = 1000L

    /** 是否可刷新操作位弹窗 */
    var baseRefreshOpDialog = false

    /**
     * The runtime class simple name, so every instance of one class shares it. It is also the key
     * for the stored extend param.
     */
    val TAG = this::class.java.simpleName

    /** 是否显示业务自定义Loading **/
    var baseShowCustomLoading = false

    /**
     * SplashActivity finishes at once. Any other activity first routes to MainActivity when none
     * is open, and finishes only if the router reports success.
     */
    override fun finish() {
        if (this.simpleName == "SplashActivity") {
            super.finish()
        } else if (ActivityManager.getActivity("MainActivity") == null) {
            XThemeManger.mProxy?.navigationRouter("${XThemeManger.routerScheme}://app/MainActivity") { isSuccess: Boolean, _: Any? ->
                if (isSuccess) {
                    super.finish()
                }
            }
        } else {
            super.finish()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        debugLog("dispatchTouchEvent baseCanTouch=${baseCanTouch}", TAG)
        // While blocked, every event is consumed, and each one starts a coroutine that turns touch
        // back on after baseCanTouchDelay. With 1000 ms, touches stay swallowed until about a
        // second after the first blocked touch.
        if (!baseCanTouch) {
            lifecycleScope.launch {
                delay(baseCanTouchDelay)
                baseCanTouch = true
            }
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the router-injected fields from the intent before anything below reads them.
        ARouter.getInstance().inject(this)

        // Stores the extra under TAG and marks the intent so that onDestroy removes the stored
        // value again.
        XThemeDataStoreManager.writeExtendParam(TAG, intent?.getStringExtra("extend_param"))
        intent?.putExtra("clearExtendParam", true)

        // 保持屏幕常亮
        if (keepScreenOn) {
            // Added before super.onCreate, so the flags are on the window before the base class
            // builds the content.
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        super.onCreate(savedInstanceState)

        if (!canScreenshots) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the stored param unless a caller put clearExtendParam=false on the intent. The
        // default of true also covers intents that never carried the flag.
        if (intent?.getBooleanExtra("clearExtendParam", true) == true) {
            XThemeDataStoreManager.removeExtendParam(TAG)
        }
    }

    /**
     * True sends the whole task to the background. False brings this activity's task back to the
     * front.
     */
    fun moveActivityToBack(moveToBack: Boolean) {
        if (moveToBack) {
            moveTaskToBack(true)
        } else {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            activityManager.moveTaskToFront(taskId, 0)
        }
    }

    /**
     * Both the tracking code and name are the class simple name. pageCode is also the key for
     * event-bus matching and view-model requests.
     */
    override fun getPageCode(): String {
        return this::class.java.simpleName
    }

    override fun getPageName(): String {
        return this::class.java.simpleName
    }

    /**
     * The binding variable that receives the view model.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        // Registers page tracking under pageName before any other observers.
        lifecycle.addObserver(ActivityLifecycleObserver(this, pageName))

        if (fitThemeStatusBar) {
            titleBarView?.setBackgroundColor(ContextCompat.getColor(this@XThemeBaseActivity, R.color.xtheme_main_1_color))
            ImmersionBar.with(this)
                .statusBarColor(R.color.xtheme_main_1_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
        }
        // Dark status-bar text is applied whether or not fitThemeStatusBar is set.
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // 刷新数据
        LiveEventBus.get<String>("refreshData").observe(this) {
            // 判断是否是需要刷新数据
            if (it == pageCode) {
                // 设置标记，走到接口返回刷新操作
                baseRefreshOpDialog = true
                // refreshData re-runs onResume, and onResume clears baseRefreshOpDialog again
                // after its resume callbacks.
                refreshData()
            }
        }

        // 页面执行操作为的弹窗
        viewModel.baseOpDialogData.observe(this) { opData ->
            handleOperationDialogData(opData, viewModel.baseOpDialogFailBack)
            // The fail callback is used for one emission only, so a later emission does not invoke
            // it again.
            viewModel.baseOpDialogFailBack = null
        }

        // 页面悬浮窗数据列表
        viewModel.baseFloatData.observe(this) {
            // The listener's callbacks are empty, so the base activity reacts to no float events.
            baseFloatView.setFloatList("", it, object : FloatViewListener {
                override fun floatViewShow(bean: XThemeFloatBean) {
                }

                override fun floatViewClose(bean: XThemeFloatBean) {
                }

                override fun floatViewClick(bean: XThemeFloatBean) {
                }

                override fun countDownOver(bean: XThemeFloatBean) {
                }
            })
            // The parent check keeps repeated emissions from adding the overlay twice. It is added
            // only when the root is a ViewGroup.
            if (baseFloatView.parent == null) {
                (binding.root as? ViewGroup)?.addView(baseFloatView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        // 页面滚动事件数据
        LiveEventBus.get<XThemePageScrollBean>("pageScroll").observe(this) { bean ->
            if (bean.pageCode == pageCode) {
                // Only scroll events posted for this pageCode animate this page's float view.
                baseFloatView.scrollAnimation(bean.isScroll)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // set flag
        isNewIntent = true
        super.onNewIntent(intent)
    }

    /**
     * 执行操作位行为弹窗数据
     */
    fun handleOperationDialogData(data: XThemeOperationData, failBlock: (() -> Unit)? = null, dismissBlock: (() -> Unit)? = null) {
        Log.d("DialogListUtil", "handleOperationDialogData data.dialogList.size = ${data.dialogList?.size}")
        // 先清除原来的弹窗
        baseOperationVirtualDialog?.removeAllDialog()
        // For a non-empty list, a new virtual dialog replaces the stored one and is queued at
        // data.dialogLevel with showStart set. It is queued only if dialogListUtil already exists,
        // for example after addPriorityDialog. For an empty or null list, dismissBlock runs first,
        // then failBlock; with no failBlock, a "back" position finishes the activity.
        if (!data.dialogList.isNullOrEmpty()) {
            // 显示弹窗。
            val operationVirtualDialog = XThemeOperationVirtualDialog(this)
            // Subclasses add tracking fields through getExtraTrackMap.
            operationVirtualDialog.setOperationData(data, getExtraTrackMap())
            operationVirtualDialog.addDismissCallback(dismissBlock)
            baseOperationVirtualDialog = operationVirtualDialog
            dialogListUtil?.addDialog(operationVirtualDialog, data.dialogLevel, true)
        } else {
            dismissBlock?.invoke()
            if (failBlock != null) {
                failBlock()
            } else if (data.positionCode == "back") {
                finish()
            }
        }
    }

    /**
     * Empty by default. Subclasses return extra fields for operation-dialog tracking.
     */
    open fun getExtraTrackMap(): MutableMap<String, Any> = mutableMapOf()

    /**
     * Called from onResume only on the first resume after onStop found the app in the background.
     */
    open fun onBackgroundResume() {
        debugLog("onBackgroundResume", TAG)
    }

    open fun onForegroundResume() {
        debugLog("onForegroundResume", TAG)
    }

    override fun onPause() {
        // Also clears this page's list of shown operation dialogs. The list is cleared only if the
        // stored value is a MutableList.
        baseActivityPause = true
        // 界面暂停时清除操作位弹窗记录的Operation
        (XThemeUserStoreManager.operationDialogShowPageList[pageCode] as? MutableList<String>)?.clear()

        // The float view receives the pageCode of the page being paused.
        baseFloatView.onPause(pageCode)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // After a background stop, the first resume calls onBackgroundResume. Every other resume
        // calls onForegroundResume.
        if (!onForegroundApp) {
            onForegroundApp = true
            onBackgroundResume()
        } else {
            onForegroundResume()
        }
        baseActivityPause = false
        debugLog("@AF onResume() -> " + this::class.java.simpleName, TAG)
        // Both flags are reset after the resume callbacks, so a refresh-triggered resume clears
        // baseRefreshOpDialog before the requests below start.
        isNewIntent = false
        baseRefreshOpDialog = false

        if (baseSwitchShowFloatView) {
            // 从接口获取Float数据
            viewModel.getPageFloatList(this.pageCode)
        }

        if (baseSwitchShowOpDialog) {
            // 从接口获取操作位弹窗
            viewModel.showOperationDialog(this.pageCode)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a stop that leaves the whole app in the background marks it, not a switch to
        // another activity of this app.
        if (!ActivityManager.isApplicationInForeground()) {
            onForegroundApp = false
        }
    }

    //======================================================刷新数据相关的方法=======================================================================

    /** 注意 刷新相关的方法会执行onResume() */

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Skipped while finishing or destroyed, because onRefreshData would run onResume on a
        // dying activity.
        if (isFinishing || isDestroyed) {
            return
        }
        onRefreshData()
    }

    /**
     * 刷新操作位弹窗
     */
    fun refreshOperationAndData() {
        if (isFinishing || isDestroyed) {
            return
        }
        // The flag is set before onRefreshData, and onResume then clears it.
        baseRefreshOpDialog = true
        onRefreshData()
    }

    /**
     * 刷新浮窗
     */
    fun refreshFloatWindow() {
        if (isFinishing || isDestroyed) {
            return
        }
        // Unlike the other refresh methods, this one does not re-run onResume. It reloads the
        // float list and refreshes the visible fragment only.
        viewModel.getPageFloatList(pageCode)
        // 刷新fragment数据
        (getCurrentFragment() as? XThemeBaseFragment<*, *>)?.onRefreshData()
    }

    /**
     * 刷新数据的实现方法 不要直接调用
     */
    open fun onRefreshData() {
        // 执行生命周期方法
        onResume()
        // 刷新fragment数据
        (getCurrentFragment() as? XThemeBaseFragment<*, *>)?.onRefreshData()
    }

    /**
     * Walks the fragments in manager order and returns the first visible themed fragment that is
     * not paused. Otherwise it returns the last visible fragment of any kind. For [visible plain
     * X, visible unpaused themed Y] it returns Y; if Y were paused it would also return Y, as the
     * last visible fragment.
     */
    open fun getCurrentFragment(): Fragment? {
        var currentFragment: Fragment? = null
        supportFragmentManager.fragments.forEach {
            if (it != null && it.isVisible) {
                if (it is XThemeBaseFragment<*, *> && !it.baseFragmentPause) {
                    return it
                } else {
                    currentFragment = it
                }
            }
        }
        return currentFragment
    }

    /**
     * 添加优先级弹窗
     */
    @Synchronized
    fun addPriorityDialog(interceptor: DialogInterceptor?, dialogLevel: Int? = null, showStart: Boolean = false) {
        // The queue is created on first use, and @Synchronized keeps two callers from each
        // creating one.
        if (dialogListUtil == null) {
            dialogListUtil = DialogListUtil(this)
        }
        dialogListUtil?.addDialog(interceptor, dialogLevel, showStart)
    }

    fun showPriorityDialog(timeMills: Long = 0) {
        // The delay runs in lifecycleScope, so a pending show is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            delay(timeMills)
            dialogListUtil?.showDialog()
        }
    }

    /**
     * 清除所有操作位弹窗
     */
    @Synchronized
    fun removeAllOperationDialog() {
        baseOperationVirtualDialog?.removeAllDialog()
    }

    /**
     * Keyed by Long. getCurrentDialog returns the entry with the smallest key, so for keys {30,
     * 10, 20} it returns the dialog stored under 10.
     */
    @Volatile
    var baseDialogMap: MutableMap<Long, DialogInterceptor> = Collections.synchronizedMap(LinkedHashMap())

    @Synchronized
    fun getCurrentDialog(): DialogInterceptor? {
        if (baseDialogMap.isNotEmpty()) {
            val mapOrder = baseDialogMap.keys.sortedBy { it }
            debugLog("getCurrentDialog mapKeys = $mapOrder", "baseDialogMap")
            return baseDialogMap[mapOrder[0]]
        }
        return null
    }

    /**
     * 关闭优先级弹窗
     */
    fun dismissPriorityDialog() {
        dialogListUtil?.dismissCurDialog()
    }

    /**
     * 删除优先级弹窗
     */
    @Synchronized
    fun removePriorityDialog(className: String): Int {
        // Returns -1 when no queue has been created yet, otherwise the queue's result.
        return dialogListUtil?.removeDialog(className) ?: -1
    }

    /**
     * 清除标记为挂起状态的弹窗数据
     */
    fun clearSuspendDialog() {
        dialogListUtil?.clearSuspendDialog()
    }

    /**
     * 悬浮窗跟随滚动
     */
    @Suppress("unused")
    fun scrollFloatView(view: View) {
        // An AppBarLayout reports offset changes, a RecyclerView reports scroll states, and any
        // other view is handed to the float view.
        if (view is AppBarLayout) {
            view.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                // 判断是否是移动到了顶部，或者底部
                if (mVerticalOffset == verticalOffset) {
                    LiveEventBus.get<XThemePageScrollBean>("pageScroll").post(XThemePageScrollBean(pageCode, false))
                } else if (abs(mVerticalOffset - verticalOffset) > 10) { // 偏移变化超过阈值视为滚动
                    LiveEventBus.get<XThemePageScrollBean>("pageScroll").post(XThemePageScrollBean(pageCode, true))
                }
                debugLog("mVerticalOffset=$mVerticalOffset, verticalOffset=$verticalOffset", "scrollFloatView")
                mVerticalOffset = verticalOffset
            })
        } else if (view is androidx.recyclerview.widget.RecyclerView) {
            // Uses the same scroll-state animation as scrollFloatRecyclerView.
            scrollFloatRecyclerView(view)
        } else {
            baseFloatView.scrollFloatView(view)
        }
    }

    /**
     * 显示自定义Loading
     */
    fun showCustomLoading(
        title: String? = "加载中...",
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // Skipped while finishing or destroyed, since a dialog cannot be shown on a dying window.
        if (isDestroyed || isFinishing) return
        // The themed loading layout is used only when no loadingDialog exists yet. An existing one
        // is reused as is, whichever path created it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                this, title, XthemeDialogLoadingBinding.inflate(layoutInflater).root
            )
        }
        // A dialog that is already showing keeps its current cancel settings and listener.
        if (loadingDialog!!.isShowing) {
            return
        }
        loadingDialog?.dismiss()
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    /**
     * Shows the next dialog in the operation dialog's own queue, if one is stored.
     */
    fun showOpDialog() {
        this.baseOperationVirtualDialog?.dialogListUtil?.showDialog()
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // baseShowCustomLoading chooses between the themed loading dialog and the base class
        // loading dialog.
        if (baseShowCustomLoading) {
            showCustomLoading(title, isCancelable, isCancelOutside, onCancelListener)
        } else {
            super.showLoading(title, isCancelable, isCancelOutside, onCancelListener)
        }
    }

    /**
     * 针对列表监听滚动状态控制悬浮窗动画
     */
    fun scrollFloatRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle lets the float view settle back. Dragging or settling runs the scrolling
                // animation.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    baseFloatView.scrollAnimation(false)
                } else {
                    baseFloatView.scrollAnimation(true)
                }
            }
        })
    }
}
