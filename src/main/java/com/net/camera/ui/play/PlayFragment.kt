/*
 * Shows a play page made of a header list of banner, king-kong and showcase modules, an optional
 * feed ad, and a tabbed ViewPager2 with one SourceListFragment per category. loadData asks
 * HomeViewModel for module and category data. The observers in initViewObservable then fill the
 * header adapter and rebuild the pager, and the first pager build subscribes goToTab to sticky
 * tab-jump events. onResume attaches the app bar offset listener and page callback, and onPause
 * detaches them. Several listeners re-apply offPageLimitSize as the pager's offscreenPageLimit.
 */
package com.net.camera.ui.play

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
import com.net.camera.databinding.FragmentPlayBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.launchCatch
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.home.HomeViewModel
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

/**
 * 玩法
 */
class PlayFragment: TabFragment<FragmentPlayBinding, HomeViewModel>() {

    /**
     * Share of the app bar that is collapsed, from 0 when fully expanded to 1 when fully
     * collapsed, written by offsetChangedListener.
     */
    private var barVerticalOffset = 0f
    /**
     * Pending auto-collapse; every offset change cancels it, so only the last offset inside the
     * collapse window starts the 2 second countdown.
     */
    private var expandedJob: Job? = null
    private var mHeadAdapter: BaseBinderAdapter? = null

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    /**
     * Created in initListener; registered in onResume and unregistered in onPause.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Target offscreenPageLimit, reset to the page count whenever the tab list arrives; for
     * example 5 categories give 5.
     */
    private var offPageLimitSize = 20
    /**
     * The first onResume skips loadData because initView has already loaded.
     */
    private var firstLoad = true
    /**
     * Lets goToTab subscribe only once, even though tabListData can emit on every refresh.
     */
    var isInit = true

    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val totalScrollRange: Int = binding.appBarLayout.totalScrollRange
            // Guards against dividing by zero when the app bar cannot scroll. Example: an offset
            // of -240 with a range of 300 gives 0.8, which falls in the collapse window.
            val ratio: Float = if (Math.abs(totalScrollRange) > 0) {
                Math.abs(verticalOffset).toFloat() / Math.abs(totalScrollRange)
            } else {
                0f
            }
            barVerticalOffset = ratio
            if (expandedJob != null) {
                expandedJob?.cancel()
            }
            val list = mHeadAdapter?.data
            // With no header modules, the bar is never auto-collapsed.
            if (list.isNullOrEmpty()){
                return@OnOffsetChangedListener
            }
            //偏移到一定程度会自动收起
            if ((0.8..0.99).contains(ratio.toDouble())) {
                // Launched in lifecycleScope, so the delayed collapse also stops when the
                // lifecycle ends.
                expandedJob = lifecycleScope.launch {
                    delay(2000)
                    binding.appBarLayout.setExpanded(false)
                }
            }
            "ratio = $ratio".debugLog(TAG)
        }

    override fun getPageCode(): String = "playPage"

    override fun getPageName(): String = "玩法"

    override fun getLayoutId(): Int = R.layout.fragment_play

    /**
     * Observes sticky "secondTabChange" strings of the form "play@index", so a value posted before
     * this subscription still arrives. "play@2" selects page 2 only if the adapter has more than 2
     * pages; strings with another prefix or without "@" are ignored, and a non-numeric index
     * throws inside the try and is only printed.
     */
    @Synchronized private fun goToTab() {
        if (!isInit){
            return
        }
        isInit = false
        //处理跳转至tab的指定页面
        LiveEventBus.get("secondTabChange", String::class.java)
            .observeSticky(this) { it ->
                if (it.contains("@")) {
                    try {
                        val split = it.split("@")
                        if (split.size == 2) {
                            if (split[0] == "play") {
                                if (split[1].isNotEmpty()) {
                                    val indexInt = split[1].toInt()
                                    if (indexInt < (binding.tabViewPager.adapter?.itemCount
                                            ?: 0)
                                    ) {
                                        binding.tabViewPager.setCurrentItem(indexInt, false)
                                        binding.tabLayout.setCurrentTab(indexInt, false)
                                        binding.tabLayout.scrollToCurrentTab()
                                        // Restores the preload limit after the jump.
                                        if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                                            binding.tabViewPager.offscreenPageLimit =
                                                offPageLimitSize
                                        }
                                    }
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
     * Results come back through the moduleListData and tabListData observers, not as return
     * values.
     */
    private fun loadData() {
        viewModel.getModuleData(pageCode)
        viewModel.getCategoryList(null, "10")

        //广告
        showFeedAd()
    }

    //清除背景
    private fun resetBg(){
        // Called after module data arrives, which drops the layout's background.
        binding.rootLayout.background=null

    }

    private fun showFeedAd() {
        // VIP members get no ad, and the container is hidden.
        if (UserManager.isVipMember()) {
            binding.adContainer.visibility = View.GONE
            return
        }
        val adId = DataStoreManager.adConfig.feedPlayListTop
        // With no configured ad id, the container's visibility is left unchanged.
        if (adId.isNullOrBlank()) return
        // The screen width in dp is passed to XFeedAd as the ad width.
        val width = UIUtils.getScreenWidthDp(requireContext()).toInt()
        val xFeedAd = XFeedAd(requireActivity() as AppCompatActivity, width, 0, null)
        xFeedAd.loadAd(adId, object :IFeedAdLoadListener{
            override fun onFeedAdList(feedNativeAds: XFeedNativeAd?, customDataMap: Map<String, String>?) {
                // The container is shown only when a non-null ad comes back.
                feedNativeAds?.let {
                    binding.adContainer.visibility = View.VISIBLE
                    it.handleAd(binding.adContainer, 0)
                }
            }

            override fun onAdClick(adId: String?, codeBits: String?) {
                TrackUtil.adClick(adId,"信息流广告",codeBits)
            }

            override fun onAdClosed() {
            }

            override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?,) {
                // Impressions are tracked only when the show succeeded.
                if (result){
                    TrackUtil.adShow(adId,"信息流广告",codeBits,price)
                }
            }
        })
    }

    override fun initView() {
        loadData()
        // A missing switch value counts as 1, so the top area stays visible.
        binding.clTop.visibility =
            if ((DataStoreManager.globalConfig.app_top_background_switch_1 ?: 1) == 1) View.VISIBLE else View.GONE

        mHeadAdapter = BaseBinderAdapter()
        // The adapter picks the binder by the class of each item, so module beans of other classes
        // have no binder here.
        mHeadAdapter?.addItemBinder(XThemeBannerModuleBean::class.java, DefaultBannerBinder(this))
        mHeadAdapter?.addItemBinder(
            XThemeKingKongModuleBean::class.java,
            DefaultKingKongBinder(this)
        )
        mHeadAdapter?.addItemBinder(
            XThemeShowcaseBean::class.java,
            DefaultShowcaseBinder(this)
        )
        binding.rvHead.adapter = mHeadAdapter

        binding.rvHead.addOnItemTouchListener(VerticalScrollBannerTouchListener(requireContext()))

        //禁止加载更多
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        super.initListener()
        scrollFloatView(binding.coordinatorLayout)
        scrollFloatView(binding.appBarLayout)
        // A refresh reloads everything. finishRefresh runs after 1 second, and the moduleListData
        // observer can also end it sooner.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
            lifecycleScope.launchCatch() {
                delay(1000)
                binding.refreshLayout.finishRefresh()
            }
        }

        binding.vipLabel.setSingleClick(1000) {
            AgreementManager.getH5MemberMainUrl()?.navigation()
        }

        // When this event fires, the pager's preload limit is restored.
        getBoolean(LiveEventBusKey.TRAFFIC_NORMAL).observe(this) {
            if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                binding.tabViewPager.offscreenPageLimit = offPageLimitSize
            }
        }

        //切换tab时恢复预加载页数
        binding.tabLayout.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                    binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Assigned here, but only attached to the pager in onResume.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
                    binding.tabViewPager.offscreenPageLimit = offPageLimitSize
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //模块数据
        viewModel.moduleListData.observe(this, { list ->
            binding.refreshLayout.finishRefresh()
            // Load more is disabled in initView; this call only resets any footer state.
            binding.refreshLayout.finishLoadMore()
            mHeadAdapter?.setList(list)
            resetBg()
        })
        //tab列表
        viewModel.tabListData.observe(this, { list ->
            "viewModel.tabListData".debugLog("CQM")
            val dataFragment: MutableList<Fragment> = arrayListOf()
            list.forEach {
                val title = it.title
                // Entries whose id is not an integer get no page, and no tab title either.
                val categoryID = it.id?.toIntOrNull() ?: return@forEach
                //二级数据列表
                dataFragment.add(
                    SourceListFragment.newInstance(
                        categoryID,
                        title,
                        pageCode,
                        pageName
                    )
                )
            }
            // Each emission replaces the whole adapter, which rebuilds the category pages.
            val mCommonNavigatorAdapter = BasePagerAdapter(this, dataFragment)
            binding.tabViewPager.adapter = mCommonNavigatorAdapter
            // Kept at least 1, because ViewPager2 rejects an offscreenPageLimit below 1 other than
            // its default constant.
            offPageLimitSize = dataFragment.size.coerceAtLeast(1)
            // Titles are filtered with the same integer-id rule as the pages, so tab i matches
            // page i.
            binding.tabLayout.setViewPager2(binding.tabViewPager, list.filter { it.id?.toIntOrNull() != null })
            // Runs after the adapter is set, so the jump's bounds check sees the real page count.
            goToTab()
        })
    }

    override fun onPause() {
        super.onPause()
        // Removed here so that onResume can add it again without stacking duplicates.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        if (onPageChangeCallback != null) {
            binding.tabViewPager.unregisterOnPageChangeCallback(onPageChangeCallback!!)
        }

    }

    override fun onResume() {
        super.onResume()
        // The user info is requested again on every resume.
        UserManager.requestUserInfo()
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        if (firstLoad) {
            firstLoad = false
        } else {
            loadData()
        }

        if (onPageChangeCallback != null) {
            // Unregistering first keeps repeated resumes from registering the callback twice.
            binding.tabViewPager.unregisterOnPageChangeCallback(onPageChangeCallback!!)
            binding.tabViewPager.registerOnPageChangeCallback(onPageChangeCallback!!)
        }

        // Re-applies the preload limit when coming back to the page.
        if (binding.tabViewPager.offscreenPageLimit != offPageLimitSize) {
            binding.tabViewPager.offscreenPageLimit = offPageLimitSize
        }

    }

}
