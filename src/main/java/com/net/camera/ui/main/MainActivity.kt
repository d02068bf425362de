/*
 * Hosts the app's bottom-tab home screen. When the network is available, it builds a non-scrolling
 * tab bar and a swipe-disabled ViewPager2 from the cached or stored tab list, then selects the tab
 * named by the intent's "tabName" extra. switchTab() matches that name against the "tabName" query
 * parameter of each tab's linkUrl and falls back to index 0; the page-change callback keeps
 * tabName in step with the visible page. Event-bus messages can switch tabs, play a tab's refresh
 * animation or apply the offscreen page limit. An observed app-update result passes total and
 * per-day show limits before its dialog is queued, and Back always opens an exit confirmation.
 */
package com.net.camera.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.MyApplication
import com.net.camera.base.MBBaseActivity
import com.net.camera.bean.TabBean
import com.net.camera.bean.WebPreload
import com.net.camera.databinding.ActivityMainBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.isNull
import com.net.camera.ext.launchIOCatch
import com.net.camera.ext.navigation
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PrepareLoadManager
import com.net.camera.ui.dialog.CommonContainAdDialog
import com.net.camera.ui.main.adapter.MainFragmentAdapter
import com.net.camera.ui.main.adapter.TabListAdapter
import com.net.camera.util.AppUpdateUtil
import com.cyvozo.util.ColorUtil
import com.net.camera.util.TimeUtil
import com.net.camera.view.TabView
import com.xy.xframework.extensions.networkAvailable
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered under a route path so path-based navigation, such as the url handling in onCreate and
 * onNewIntent, can open this screen.
 */
@Route(path = "/app/MainActivity")
class MainActivity : MBBaseActivity<ActivityMainBinding, MainViewModel>() {


    /**
     * Stays null until initTab runs with a non-empty tab list, so getCurrentFragment returns null
     * before that.
     */
    private var fragmentAdapter: MainFragmentAdapter? = null
    /**
     * Kept so that a rebuild from the retry button can unregister the previous callback first, and
     * so onDestroy can remove it.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabListAdapter: TabListAdapter? = null
    /**
     * Holds the key compared with each tab's linkUrl "tabName" parameter; intent extras, the event
     * bus and the page callback all overwrite it, and null means no tab is requested.
     */
    var tabName: String? = "home"

    /**
     * Stays at -1 until initTab sets it to the tab count; it is applied to the ViewPager only on
     * the first real tab change or on a TRAFFIC_NORMAL event.
     */
    var offPageLimitSize = -1

    override fun showTitleBar(): Boolean = false
    override fun getPageName(): String = "主页面"

    // 是否显示灰色主题
    override fun showGayTheme(): Boolean {
        val show = DataStoreManager.globalConfig.show_gray_theme
        // Only an exact value of 1 enables it; null or any other number returns false.
        return show != null && show == 1
    }

    companion object {
        /**
         * Shared by every instance of the class: init() fills it ahead of time, and onDestroy
         * clears it so a later instance reads DataStoreManager.mainTabList again.
         */
        var tabListCache: List<TabBean>? = null
        // 预先缓存首页Tab列表
        fun init() {
            tabListCache = DataStoreManager.mainTabList
        }
    }

    override fun getPageCode(): String = MainActivity::class.java.simpleName

    /**
     * 布局ID
     */
    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * 是否沉浸式状态栏
     */
    override fun fitsSystemWindows(): Boolean {
        return false
    }

    /**
     * 初始化view
     */
    override fun initView() {
        super.initView()
        // The network is checked only here and on retry; while offline the root layout stays
        // hidden and no tabs or update request are created.
        if (networkAvailable()) {
            binding.netErrorBinding.layoutNetError.visibility = View.GONE
            binding.layoutRoot.visibility = View.VISIBLE
            initData()
        } else {
            binding.layoutRoot.visibility = View.GONE
            binding.netErrorBinding.layoutNetError.visibility = View.VISIBLE
        }

        // A tap while still offline does nothing; each successful retry requests the update again
        // and rebuilds the tabs.
        binding.netErrorBinding.btnRetry.setSingleClick {
            if (networkAvailable()) {
                binding.netErrorBinding.layoutNetError.visibility = View.GONE
                binding.layoutRoot.visibility = View.VISIBLE
                initData()
            }
        }
    }

    private fun initData() {
        viewModel.getAppUpdate()
        initTab()
    }

    /**
     * 切换底部Tab
     */
    private fun initTab() {
        val mainTabList = (tabListCache ?: DataStoreManager.mainTabList).toMutableList()
        // With an empty list no adapters are attached, so the tab switching and event handlers
        // below find nothing to act on.
        if (mainTabList.isEmpty()) {
            return
        }
        // The span count equals the tab count, so all tabs sit in one row; reverse layout is on
        // and scrolling is disabled.
        binding.bottomView.layoutManager =
            object : GridLayoutManager(this@MainActivity, mainTabList.size, GridLayoutManager.VERTICAL, true) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        offPageLimitSize = mainTabList.size // 外部可以修改值为 1 或者 其它
        binding.bottomView.setHasFixedSize(true)
        tabListAdapter = TabListAdapter(this, mainTabList)
        binding.bottomView.adapter = tabListAdapter
        fragmentAdapter = MainFragmentAdapter(this, mainTabList)
        binding.viewPager.adapter = fragmentAdapter
        // 禁止滑动
        binding.viewPager.isUserInputEnabled = false
        // Starts at the default limit so other pages are not built up front; switchTab raises it
        // to offPageLimitSize later.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT


        onPageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A tab without a linkUrl keeps the previous tabName, and a linkUrl without the
                // parameter sets it to null.
                mainTabList[position].linkUrl?.let { linkUrl ->
                    tabName = Uri.parse(linkUrl).getQueryParameter("tabName")
                }
                Log.d(TAG, "tabName = $tabName")
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback!!)
        // Page 0 is made current first, so a later switchTab(0) is a no-op and only a different
        // matching tab causes a move.
        binding.viewPager.setCurrentItem(0, false)

        // A missing extra sets tabName to null, which makes switchTab and goToSecondTab return
        // without acting.
        tabName = intent?.getStringExtra("tabName")
        switchTab()
        goToSecondTab(intent?.getStringExtra("secondTabPosition"))
    }


    /**
     * Collects unloaded entries but waits on the first one's delayTime for the whole batch; for
     * example, a delayTime of 5 gives 5000 ms. The coroutine runs in a new Main scope that is not
     * tied to this activity's lifecycle.
     */
    private fun preLoadWebView() {
        try {
            // 预加载尚未加载过的网页，按配置的时间延迟加载
            val webPreload: Map<String, WebPreload> = DataStoreManager.webPreload
            if (webPreload.isNotEmpty()) {
                val list: MutableList<WebPreload> = ArrayList()
                for ((_, value) in webPreload.entries) {
                    if (!value.isLoaded) {
                        list.add(value)
                    }
                }
                if (list.isNotEmpty()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val t = list[0].delayTime.toLong()
                        delay(t * 1000)
                        try {
                            PrepareLoadManager.preWebView(this@MainActivity, list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //跳转到二级tab
    fun goToSecondTab(secondTabPosition: String? = null) {
        // Sends "tabName@position", for example "home@1", only when both parts are present.
        if (tabName.isNull() || secondTabPosition.isNullOrEmpty()) return
        LiveEventBus.get("secondTabChange", String::class.java)
            .post("$tabName@$secondTabPosition")
    }

    /**
     * 切换tab
     */
    private fun switchTab() {
        // The first tab whose parameter equals tabName wins; if none matches, index 0 is chosen,
        // and a null tabName leaves the current tab as it is.
        try {
            if (!tabName.isNull()) {
                var find = false
                val data = tabListAdapter?.data
                data?.let {
                    for ((index, mainTabBean) in it.withIndex()) {
                        val tabNameData =
                            mainTabBean.linkUrl?.let { link -> Uri.parse(link) }
                                ?.getQueryParameter("tabName")
                        if (tabName == tabNameData) {
                            switchTab(index)
                            find = true
                            break
                        }
                    }
                }
                if (!find) {
                    switchTab(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转底部tab
     */
    fun switchTab(index: Int) {
        // Selecting the index that is already current changes nothing, not even the adapter's
        // selector.
        if (binding.viewPager.currentItem != index) {
            binding.viewPager.setCurrentItem(index, false)
            // Both the old and the new selector positions are redrawn so the highlight moves; with
            // no adapter, the previous position defaults to 0.
            val previousTab = tabListAdapter?.selector ?: 0
            tabListAdapter?.selector = index
            tabListAdapter?.notifyItemChanged(previousTab)
            tabListAdapter?.notifyItemChanged(index)
            // On the first real switch this replaces the default limit with the tab count.
            if (binding.viewPager.offscreenPageLimit != offPageLimitSize) {
                binding.viewPager.offscreenPageLimit = offPageLimitSize
            }
        }
    }


    private fun exitApp() {
        CommonContainAdDialog.newInstance(
            title = "退出",
            content = "真的要离开吗\n还有很多惊喜功能你没有体验过哟！",
            "退出",
            "取消",
            DataStoreManager.adConfig.feedLeaveApp
        ).setBtnBlock { buttonType ->
            if (buttonType == "btnLeft") {
                ActivityManager.finishAllActivity()
                lifecycleScope.launch {
                    delay(500)
                    ActivityManager.exitApp()
                }
            }
        }.show()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get<Any>("tabRefreshAnimation").observe(
            this
        ) {
            // The payload must be an Int position; getChildAt looks up laid-out children, which
            // works because every tab is visible at once.
            val position = it as Int
            val view = (binding.bottomView.layoutManager as GridLayoutManager)
                .getChildAt(position)?.findViewById<TabView>(R.id.image)
            view?.playRefreshAnimation(tabListAdapter?.getItem(position))
        }


        // The Boolean payload is ignored; only the stored page limit is applied.
        getBoolean(LiveEventBusKey.TRAFFIC_NORMAL).observe(this) { bundle ->
            if (binding.viewPager.offscreenPageLimit != offPageLimitSize) {
                binding.viewPager.offscreenPageLimit = offPageLimitSize
            }
        }

        LiveEventBus.get<Any>("mainTabChange").observe(
            this
        ) {
            // Any payload is cast to String?, and switchTab runs only when it differs from the
            // current tabName.
            if (tabName != it) {
                tabName = it as String?
                switchTab()
            }
        }

        viewModel.appUpdateData.observe(this) { appUpdateBean ->
            // 检查更新弹窗，以较高优先级加入弹窗队列。
            // 当显示次数已经达到阈值时，就不能再显示了!
            val currentShowTime =
                DataStoreManager.updateDialogShowMap[appUpdateBean.id] ?: 0
            // A null totalPopupNums counts as 0, so show is false; for example, with a limit of 3
            // and 3 shows already recorded, a non-forced update returns below.
            val show = currentShowTime < (appUpdateBean.totalPopupNums ?: 0)
            // 当设置显示次数为0时表示无限弹窗
            if (appUpdateBean?.totalPopupNums != 0) {
                if (!(appUpdateBean.upgradeMode != null && appUpdateBean.upgradeMode == 2)){
                    if (!show){
                        return@observe// 次数已用完且非强制更新时直接返回
                    }
                }
            }

            // 当设置显示频率为0时表示无需判断当天的弹窗频率
            if (appUpdateBean?.popupFrequency != 0) {
                if (!(appUpdateBean.upgradeMode != null && appUpdateBean.upgradeMode == 2)) { // 强制更新时无视频率限制
                    // 当天已显示次数未达到频率时才能再显示
                    if (TimeUtil.isToday(DataStoreManager.updateDialogLastShowTime)) {
                        // For example, with a frequency of 2 and 1 show today, the count rises to
                        // 2 and the dialog is queued; the next call finds 2 < 2 false and queues
                        // nothing.
                        val sameDayShowTime = DataStoreManager.updateDialogDayShowNum
                        if (sameDayShowTime < (appUpdateBean.popupFrequency ?: 0)) {
                            ++DataStoreManager.updateDialogDayShowNum// 弹窗次数+1
                            addPriorityDialog(
                                AppUpdateUtil.getUpdateDialog(appUpdateBean),
                                Integer.MAX_VALUE - 2000
                            )
                        }
                    } else { // 跨天
                        // On a new day the counter resets to 0 and this show is not counted.
                        DataStoreManager.updateDialogDayShowNum = 0
                        addPriorityDialog(
                            AppUpdateUtil.getUpdateDialog(appUpdateBean),
                            Integer.MAX_VALUE - 2000
                        )
                    }
                } else {
                    addPriorityDialog(AppUpdateUtil.getUpdateDialog(appUpdateBean), Integer.MAX_VALUE - 2000)
                }
            } else {
                addPriorityDialog(AppUpdateUtil.getUpdateDialog(appUpdateBean), Integer.MAX_VALUE - 2000)
            }

        }
    }

    /**
     * Returns null before the tabs are built.
     */
    fun getCurrentFragment(): Fragment? {
        return fragmentAdapter?.getFragment(binding.viewPager.currentItem)
    }

    override fun onBackPressed() {
        // super is never called, so Back never finishes the activity directly.
        exitApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("monitor", "@37 首页父类onCreate开始")
        super.onCreate(savedInstanceState)
        Log.d("monitor", "@38 首页父类onCreate完成")
        // 处理外部传入的跳转链接
        this.intent?.getStringExtra("url")?.let { url ->
            if (url.isNotBlank()) {
                url.navigation()
            }
        }
        // 设置图片裁剪页的状态栏样式
        UCropActivity.setStatusBarSettingCallBack { activity ->
            StatusBarUtil.setStatusBarDarkTheme(activity, false)
            StatusBarUtil.setStatusBarColor(activity, ColorUtil.parseColor("#FF171717"))
            StatusBarUtil.setFitsSystemWindows(activity, false)
        }

        MyApplication.instance.listenerSecondSplash()
        // Web preloading starts 3 seconds after creation, on top of any per-entry delay inside
        // preLoadWebView.
        lifecycleScope.launchIOCatch {
            delay(3000)
            preLoadWebView()
        }
        Log.d("monitor", "@39 首页onCreate完成")
    }

    /** 销毁处理*/
    override fun onDestroy() {
        super.onDestroy()
        // The callback is removed and the shared tab cache is cleared, so the next instance
        // reloads the list from DataStoreManager.
        onPageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        tabListCache = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The extend_param value is stored under TAG before the tab switching below.
        DataStoreManager.writeExtendParam(TAG, intent?.getStringExtra("extend_param"))

        // A new intent without a "tabName" extra sets it to null, which leaves the current tab as
        // it is.
        tabName = intent?.getStringExtra("tabName")
        switchTab()
        goToSecondTab(intent?.getStringExtra("secondTabPosition"))
        intent?.getStringExtra("url")?.let { url ->
            if (url.isNotEmpty()) {
                url.navigation()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        Log.d("monitor", "@40 首页Resume完成")
    }

}
