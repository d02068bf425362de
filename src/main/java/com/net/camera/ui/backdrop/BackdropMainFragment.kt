/*
 * Shows a header RecyclerView of banner, king-kong and showcase modules above a ViewPager2 of
 * BackdropSourceListFragment tabs, all filled from BackdropViewModel LiveData. loadData asks the
 * view model for module and category data, and the observers in initViewObservable fill the header
 * adapter and rebuild the tab pages. offPageLimitSize is recomputed from each tab list. Several
 * listeners reapply it to the pager whenever the pager's limit differs. onResume attaches the
 * app-bar offset listener and the page callback, and onPause detaches them. goToTab subscribes
 * once to a sticky event-bus key so another screen can pick the starting tab.
 */
package com.net.camera.ui.backdrop

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.MyApplication
import com.net.camera.base.BasePagerAdapter
import com.net.camera.base.MBBaseFragment
import com.net.camera.databinding.FragmentBackdropMainBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.view.VerticalScrollBannerTouchListener
import com.cyvozo.base.DefaultBannerBinder
import com.cyvozo.base.DefaultKingKongBinder
import com.cyvozo.base.DefaultShowcaseBinder
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.view.SlidingTabLayout
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class BackdropMainFragment : MBBaseFragment<FragmentBackdropMainBinding, BackdropViewModel>() {

    override fun getPageCode(): String = "backdropPage"
    override fun getPageName(): String = "抠图换背景"

    override var baseSwitchShowOpDialog = true
    override var baseSwitchShowFloatView = true

    /**
     * Stays 20 until the first tab list arrives, then holds the number of tab pages, with a
     * minimum of 1.
     */
    private var offPageLimitSize = 20
    /**
     * Lets onResume skip loading data on the first resume, because initView has already loaded it.
     */
    private var firstLoad = true
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private var barVerticalOffset = 0f
    private var statusBarHeight = 0
    /**
     * Pending delayed collapse of the app bar; each offset change replaces or cancels it.
     */
    private var expandedJob: Job? = null
    private var mHeadAdapter: BaseBinderAdapter? = null

    /**
     * Guards goToTab so the sticky tab observer is registered only once, even though the tab list
     * is re-emitted after each reload.
     */
    var isInit = true

    override fun getLayoutId(): Int = R.layout.fragment_backdrop_main

    override fun initListener() {
        super.initListener()
        scrollFloatView(binding.coordinatorLayout)
        scrollFloatView(binding.appBarLayout)

        binding.shadowView.setSingleClick(1000){
            AgreementManager.getH5MemberMainUrl()?.navigation()
        }

        // The pager limit is only applied lazily, on traffic, tab, page or resume events, rather
        // than when the adapter is built.
        getBoolean(LiveEventBusKey.TRAFFIC_NORMAL).observe(this) {
            if (binding.viewPager.offscreenPageLimit != offPageLimitSize) {
                binding.viewPager.offscreenPageLimit = offPageLimitSize
            }
        }
        binding.tabLayout.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (binding.viewPager.offscreenPageLimit != offPageLimitSize) {
                    binding.viewPager.offscreenPageLimit = offPageLimitSize
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Only created here; onResume registers it and onPause unregisters it.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (binding.viewPager.offscreenPageLimit != offPageLimitSize) {
                    binding.viewPager.offscreenPageLimit = offPageLimitSize
                }
            }
        }
    }

    override fun initView() {
        Log.d("monitor", "@41 功能列表页初始化开始")

        loadData()

        // A missing config switch counts as 1, so the top area is shown by default.
        with(binding.clTop) {
            visibility =
                (if (((DataStoreManager.globalConfig.app_top_background_switch_2) ?: 1) == 1) View.VISIBLE else View.GONE)
        }

        mHeadAdapter = BaseBinderAdapter()
        mHeadAdapter?.addItemBinder(
            XThemeBannerModuleBean::class.java, DefaultBannerBinder(this), null
        )
        mHeadAdapter?.addItemBinder(
            XThemeKingKongModuleBean::class.java, DefaultKingKongBinder(this), null
        )
        mHeadAdapter?.addItemBinder(
            XThemeShowcaseBean::class.java, DefaultShowcaseBinder(this), null
        )
        binding.recyclerView.adapter = mHeadAdapter
        binding.recyclerView.addOnItemTouchListener(VerticalScrollBannerTouchListener(requireContext()))
        statusBarHeight = StatusBarUtil.getStatusBarHeight(MyApplication.instance)

        Log.d("monitor", "@42 功能列表页初始化完成")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission replaces the whole header list; the binders registered in initView pick
        // the view for each bean type.
        viewModel.moduleListData.observe(this) {
            mHeadAdapter?.setList(it)
        }
        viewModel.tabListData.observe(this) {
            val fragmentList = ArrayList<Fragment>()
            it.forEach { data ->
                // only tabs with a numeric id get a page
                data.id?.toIntOrNull()?.let { tab ->
                    val backdropSourceListFragment = BackdropSourceListFragment()
                    val bundle = Bundle()
                    bundle.putString("backdropTabId", data.id)
                    bundle.putString("backdropTabTitle", data.title)
                    bundle.putString("PAGE_CODE", "backdropPage")
                    backdropSourceListFragment.arguments = bundle
                    fragmentList.add(backdropSourceListFragment)
                }
            }
            // A new adapter is built on every emission, so each reload recreates all tab
            // fragments.
            binding.viewPager.adapter = BasePagerAdapter(this, fragmentList)
            // Counts every tab with a page, so once applied all tab pages are kept alive.
            offPageLimitSize = fragmentList.size.coerceAtLeast(1)
            // Uses the same numeric-id filter as the page loop, so tab titles line up one-to-one
            // with pages.
            binding.tabLayout.setViewPager2(binding.viewPager, it.filter { data -> data.id?.toIntOrNull() != null })
            // Runs after the adapter is set, so goToTab's itemCount check sees the new pages.
            goToTab()
            resetBg()
        }
    }

    @Synchronized
    private fun goToTab() {
        if (!isInit) {
            return
        }
        isInit = false
        LiveEventBus.get("secondTabChange", String::class.java).observeSticky(this) {
            // For example, "backdrop@2" splits into ["backdrop", "2"] and selects page 2, but only
            // if the pager has more than 2 pages. "backdrop@" returns early. A non-numeric index
            // makes toInt throw, and the catch block swallows that.
            if (it.contains("@")) {
                try {
                    val split = it.split("@")
                    if (split.size == 2 && split[0] == "backdrop") {
                        var tabChangeStr = ""
                        if (split[1].isNotEmpty()) {
                            tabChangeStr = split[1]
                        } else return@observeSticky
                        val tabChangePosition = tabChangeStr.toInt()
                        // With no adapter the count is 0, so no index passes and nothing moves.
                        if (tabChangePosition < (binding.viewPager.adapter?.itemCount ?: 0)) {
                            binding.viewPager.setCurrentItem(tabChangePosition, false)
                            binding.tabLayout.setCurrentTab(tabChangePosition, false)
                            binding.tabLayout.scrollToCurrentTab()
                            if (binding.viewPager.offscreenPageLimit != offPageLimitSize) {
                                binding.viewPager.offscreenPageLimit = offPageLimitSize
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Detaching here pairs with the attach in onResume, so repeated resumes never stack duplicate
     * listeners.
     */
    override fun onPause() {
        super.onPause()
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        onPageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
    }

    override fun onResume() {
        Log.d("monitor", "@43 功能列表页onResume开始")
        super.onResume()
        UserManager.requestUserInfo()
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)

        // Later resumes reload both the modules and the categories, which re-triggers both
        // observers.
        if (firstLoad) {
            firstLoad = false
        } else {
            loadData()
        }
        // Unregistering first keeps the callback registered at most once.
        onPageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
            binding.viewPager.registerOnPageChangeCallback(it)
        }
        if (binding.viewPager.offscreenPageLimit != offPageLimitSize) {
            binding.viewPager.offscreenPageLimit = offPageLimitSize
        }
        Log.d("monitor", "@44 功能列表页onResume结束")
    }

    private fun loadData() {
        viewModel.getModuleData(pageCode)
        viewModel.getCategoryList("30")
    }

    private fun resetBg() {
        binding.contentLayout.background = null
    }

    /**
     * Turns the app-bar offset into a collapse ratio from 0 (expanded) to 1 (collapsed), and
     * schedules an automatic full collapse when the bar is left mostly collapsed.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> //verticalOffset是负值
            val ratio: Float = if (abs(binding.appBarLayout.totalScrollRange) > 0) {
                abs(verticalOffset)
                    .toFloat() / abs(binding.appBarLayout.totalScrollRange)
            } else {
                0f
            }
            barVerticalOffset = ratio
            // Every movement cancels the pending collapse, so a collapse happens only after the
            // bar rests in range for 2 seconds.
            expandedJob?.cancel()
            val headerList = mHeadAdapter?.data

            // With no header modules, nothing is scheduled; any earlier job has already been
            // cancelled above.
            if (headerList.isNullOrEmpty()) {
                return@OnOffsetChangedListener
            }
            // A fully collapsed bar (1.0) or a ratio below 0.8 schedules nothing.
            if (ratio in 0.8..0.99) {
                expandedJob = lifecycleScope.launch {
                    delay(2000)
                    binding.appBarLayout.setExpanded(false)
                }
            }
            debugLog("ratio = $ratio", TAG)
        }
}
