/*
 * Drives a home tab screen: it asks the view model for header modules and category tabs, then
 * shows the modules in a multi-type header list and each category as a pager page with a sliding
 * tab strip. loadData starts both requests and the feed ad, and the observers in
 * initViewObservable fill the adapter and pager when results arrive. Several listeners keep the
 * pager's offscreen limit equal to offPageLimitSize. The app bar offset listener and page callback
 * are attached in onResume and detached in onPause. Tab-jump events are handled only after the
 * first tab list arrives.
 */
package com.net.camera.ui.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.msdk.api.UIUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.net.camera.base.BasePagerAdapter
import com.net.camera.databinding.FragmentHomeBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.launchCatch
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.main.tab.TabFragment
import com.net.camera.ui.source.SourceListFragment
import com.net.camera.util.TrackUtil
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

@Deprecated("1.4.10版本废弃")
class HomeFragment: TabFragment<FragmentHomeBinding, HomeViewModel>() {

    override var baseSwitchForceUpdateConfig: Boolean = true
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true
    private var mHeadAdapter: BaseBinderAdapter ?= null
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback ?= null
    /**
     * Starts at 20 and is replaced by the page count once tabs load; every listener below only
     * writes it to the pager when it differs.
     */
    private var offPageLimitSize = 20

    /**
     * Lets onResume skip its reload on the first resume, because initView has already called
     * loadData.
     */
    private var firstLoad = true

    override fun initListener() {
        super.initListener()
        scrollFloatView(binding.coordinatorLayout)
        scrollFloatView(binding.appBarLayout)

        binding.refreshLayout.setOnRefreshListener {
            // 加载数据
            loadData()

            // Ends the spinner after one second even if no module data comes back; the
            // moduleListData observer may end it sooner.
            lifecycleScope.launchCatch {
                delay(1000)
                binding.refreshLayout.finishRefresh()
            }
        }

        binding.vipLabel.setSingleClick(1000) {
            AgreementManager.getH5MemberMainUrl()?.navigation()
        }

        getBoolean(LiveEventBusKey.TRAFFIC_NORMAL).observe(this) {
            if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                binding.tabViewPager.offscreenPageLimit = offPageLimitSize
            }
        }

        binding.tabLayout.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                    binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })


        // Only created here; it is registered in onResume and unregistered in onPause.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                    binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                }
            }
        }
    }

    override fun initView() {
        loadData()

        // A missing switch value counts as 1, so the top area stays visible unless the config sets
        // another value.
        binding.clTop.visibility = if ((DataStoreManager.globalConfig.app_top_background_switch_1 ?: 1) == 1) View.VISIBLE else View.GONE

        // Each binder is picked by the bean class of a list item, so setList can mix banner,
        // king-kong and showcase beans in one list.
        mHeadAdapter = BaseBinderAdapter()
        mHeadAdapter?.addItemBinder(XThemeBannerModuleBean::class.java, DefaultBannerBinder(this), null)
        mHeadAdapter?.addItemBinder(XThemeKingKongModuleBean::class.java, DefaultKingKongBinder(this), null)
        mHeadAdapter?.addItemBinder(XThemeShowcaseBean::class.java, DefaultShowcaseBinder(this), null)
        binding.rvHead.adapter = mHeadAdapter
        binding.rvHead.addOnItemTouchListener(VerticalScrollBannerTouchListener(requireContext()))

        binding.refreshLayout.setEnableLoadMore(false)

    }


    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.moduleListData.observe(this){
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            mHeadAdapter?.setList(it)
        }

        viewModel.tabListData.observe(this) {
            val tabFragments = mutableListOf<Fragment>()

            // Items whose id is null or not an integer are skipped; for ids "1", "x", "3" only two
            // pages are built.
            it.forEach { item ->
                val title = item.title
                val categoryId = item.id
                tabFragments.add(SourceListFragment.newInstance(categoryId?.toIntOrNull() ?: return@forEach, title, pageCode, pageName))
            }

            val adapter = BasePagerAdapter(this, tabFragments)
            binding.tabViewPager.adapter = adapter
            // This counts every tab with a page, so all loaded tab pages can be kept offscreen.
            // The listeners below apply the value only when it differs from the current limit.
            offPageLimitSize = tabFragments.size.coerceAtLeast(1)
            // The same integer filter is applied to the titles, so tab positions line up with the
            // pages built above.
            binding.tabLayout.setViewPager2(binding.tabViewPager, it.filter { item -> item.id?.toIntOrNull() != null })
            goToTab()
        }
    }

    var isInit = true

    /**
     * isInit makes this run once, so the sticky observer is registered only once even though
     * tabListData can be emitted again on each reload.
     */
    @Synchronized
    private fun goToTab() {
        if (!isInit) {
            return
        }
        isInit = false

        // "play@<index>" switches to the given tab
        LiveEventBus.get("secondTabChange", String::class.java).observeSticky(this) {
            // For "play@3" with five pages, the split gives "play" and "3", and the pager and tab
            // strip switch to index 3 without animation.
            if (it.contains("@")) {
                try {
                    val list = it.split("@")
                    if (list.size == 2 && list[0] == "play" && list[1].isNotEmpty()) {
                        val index = list[1].toInt()
                        // An index at or past the page count is ignored, as is every index while
                        // no adapter is set.
                        if (index < (binding.tabViewPager.adapter?.itemCount ?: 0)) {
                            binding.tabViewPager.setCurrentItem(index, false)
                            binding.tabLayout.setCurrentTab(index, false)
                            binding.tabLayout.scrollToCurrentTab()

                            if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                                binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A non-numeric index such as "play@x" makes toInt throw, which ends up here.
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Detaching here means the auto-collapse logic runs only while the fragment is resumed.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        onPageChangeCallback?.let {
            binding.tabViewPager.unregisterOnPageChangeCallback(it)
        }
    }

    override fun onResume() {
        super.onResume()
        UserManager.requestUserInfo()

        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        if (firstLoad) {
            firstLoad = false
        } else {
            loadData()
        }

        // Unregistering first keeps the same callback from being added twice across repeated
        // resumes.
        onPageChangeCallback?.let {
            binding.tabViewPager.unregisterOnPageChangeCallback(it)
            binding.tabViewPager.registerOnPageChangeCallback(it)
        }
        if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
            binding.tabViewPager.offscreenPageLimit = offPageLimitSize
        }
    }

    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val ratio = if (abs(binding.appBarLayout.totalScrollRange) > 0) abs(verticalOffset).toFloat() / abs(binding.appBarLayout.totalScrollRange) else 0f
        barVerticalOffset = ratio
        // Every offset change cancels the pending collapse, so it fires only if the bar stays
        // still for the full delay.
        expandedJob?.cancel()

        val data = mHeadAdapter?.data
        if (data.isNullOrEmpty()) {
            return@OnOffsetChangedListener
        }

        // A bar that is between 80 and 99 percent collapsed is fully collapsed two seconds later,
        // as long as the header list has data.
        if (ratio.toDouble() >= 0.8 && ratio.toDouble() <= 0.99) {
            expandedJob = lifecycleScope.launch {
                delay(2000)
                binding.appBarLayout.setExpanded(false)
            }
        }
        debugLog("ratio = $ratio", TAG)
    }

    /**
     * These are read only when the listener runs, not while it is built, so declaring them after
     * the listener is fine.
     */
    private var barVerticalOffset = 0f
    private var expandedJob: Job ?= null

    /**
     *  加载数据
     */
    private fun loadData() {
        // The view model reports results through moduleListData and tabListData, which are
        // observed in initViewObservable.
        viewModel.getModuleData(pageCode)
        viewModel.getCategoryList(type = "10")

        // 加载广告
        showFeedAd()
    }

    /**
     * 获取广告
     */
    private fun showFeedAd() {
        // VIP members never get a feed ad, and the container is hidden for them.
        if (UserManager.isVipMember()) {
            binding.adContainer.visibility = View.GONE
            return
        }

        // A missing or blank ad key returns without touching the container's visibility.
        val feedAdKey = DataStoreManager.adConfig.feedPlayListTop ?: return
        if (feedAdKey.isBlank()) {
            return
        }

        val screenWidthDp = UIUtils.getScreenWidthDp(requireContext()).toInt()
        // The screen width in dp is passed as the ad width, and the height is 0.
        val xFeedAd = XFeedAd(requireActivity() as AppCompatActivity, screenWidthDp, 0, null)
        xFeedAd.loadAd(feedAdKey, object : IFeedAdLoadListener {
            override fun onFeedAdList(feedNativeAd: XFeedNativeAd?, dataMap: Map<String, String>?) {
                // The container is shown only once an ad object actually arrives.
                feedNativeAd?.let {
                    binding.adContainer.visibility = View.VISIBLE
                    it.handleAd(binding.adContainer, 0)
                }
            }

            override fun onShow(isSuccess: Boolean, platformId: String?, posId: String?, adPrice: String?) {
                // Only impressions that report success are tracked; clicks are always tracked.
                if (isSuccess) {
                    TrackUtil.adShow(platformId, "信息流广告", posId, adPrice)
                }
            }

            override fun onAdClosed() {}
            override fun onAdClick(platformId: String?, posId: String?) {
                TrackUtil.adClick(platformId, "信息流广告", posId)
            }
        })
    }

    /**
     * This code is passed to getModuleData and to each SourceListFragment.
     */
    override fun getPageCode(): String = "homePage"
    override fun getPageName(): String = "首页"
    override fun getLayoutId(): Int = R.layout.fragment_home

}
