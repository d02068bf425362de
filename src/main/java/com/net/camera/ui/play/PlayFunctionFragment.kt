/*
 * Builds a tab page with a top banner carousel, a list of showcase modules and an optional feed ad
 * above the list, and fades in a header as the page scrolls. Cached banner and module data from
 * DataStoreManager are shown first in initView, while viewModel.getModuleData fetches fresh data
 * that arrives through the playBannerData and moduleListData observers. The banner observer
 * measures bannerHeight after layout, and the scroll listener reads it to decide how opaque the
 * header is. After each change to the list or the ad, showBackGround is called to pick the list
 * container's background.
 */
package com.net.camera.ui.play

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import common.util.log.AppLogger
import com.bytedance.msdk.api.UIUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.net.camera.MyApplication
import com.net.camera.databinding.FragmentPlayFunctionBinding
import com.net.camera.ext.getBoolean
import com.net.camera.ext.launchCatch
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.main.tab.TabFragment
import com.net.camera.util.TrackUtil
import com.cyvozo.base.DefaultModuleListener
import com.cyvozo.base.DefaultShowcaseBinder
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.banner.XThemeBannerAdapter
import com.cyvozo.component.base.loadImage
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutHeight
import com.cyvozo.ext.withContextMain
import com.cyvozo.util.TimeUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 玩法聚合页
 * */
class PlayFunctionFragment : TabFragment<FragmentPlayFunctionBinding, PlayViewModel>() {

    /**
     * Set in initView by a safe cast of playTopBanner, so it stays null if that view is not a
     * BannerViewPager, and every use is null-safe.
     */
    private var banner: BannerViewPager<XThemeModuleBean>? = null
    /**
     * Scroll offset at which the header becomes fully opaque; 0 means no measured banner, and the
     * scroll listener then keeps the header fully shown.
     */
    var bannerHeight = 0

    var mShowCaseAdapter: BaseBinderAdapter? = null

    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true

    /**
     * Lets the first onResume skip a direct loadData, because initView has already requested the
     * data.
     */
    private var firstLoad = true

    override fun getPageCode(): String = "playFunctionPage"

    override fun getPageName(): String = "玩法聚合页"

    override fun getLayoutId(): Int = R.layout.fragment_play_function

    /**
     * Reads delay, interval and image size from the first module only. The two numbers decoded
     * from imageUrl act as width and height, and the banner height keeps that ratio at full screen
     * width.
     */
    fun initBanner(moudleList: List<XThemeModuleBean>?) {
        val delayTime = moudleList?.get(0)?.delayTime ?: 0
        val intervalTime = moudleList?.get(0)?.intervalTime ?: 6

        val imageUrl = moudleList?.get(0)?.imageUrl
        if (imageUrl != null) {
            val imgSize = decodeArray(imageUrl)
            // With a non-positive width or a height of -1 the banner keeps its current height.
            if (imgSize[0] <= 0 || imgSize[1] == -1) {
                AppLogger.i("banner：图片地址未配置宽高")
            } else {
                // Integer arithmetic: a 750 by 300 image on a 1080 px screen gives 1080 * 300 /
                // 750 = 432 px.
                val height = MyApplication.instance.getScreenWidth() * imgSize[1] / imgSize[0]
                "bannerHeight = ${height}".debugLog("XThemeBannerBinder")
                banner?.layoutHeight(height)
            }
        }

        banner?.apply {
            setCanLoop(true)
            // Autoplay stays off until the delay countdown finishes.
            setAutoPlay(false)
            setInterval(0)
            // 0 and 8 are the View.VISIBLE and View.GONE values, so the indicator appears only
            // when there is more than one slide.
            if ((moudleList?.size ?: 0) > 1) {
                setIndicatorVisibility(0)
            } else {
                setIndicatorVisibility(8)
            }

            //模块延迟时间
            val job = tag as? Job
            // The previous countdown Job is kept in the banner's tag, so cancelling it stops
            // timers from stacking when initBanner runs again.
            job?.cancel()
            // When the countdown ends, autoplay starts with the interval turned from seconds to
            // milliseconds, so the default 6 becomes 6000.
            tag = TimeUtil.countDown(delayTime.toLong(), finish = {
                setAutoPlay(true)
                startLoop()
                setInterval(intervalTime * 1000)
            }, scope = lifecycleScope)
            refreshData(moudleList)
        }
    }

    /**
     * Results come back asynchronously through the playBannerData and moduleListData observers,
     * not as a return value.
     */
    fun loadData() {
        viewModel.getModuleData(pageCode)
    }

    /**
     * VIP members get no ad: the container is hidden and the background is recomputed. A blank
     * position ID returns early and leaves the container as it was.
     */
    private fun showFeedAd() {
        if (UserManager.isVipMember()) {
            binding.adContainer.visibility = View.GONE
            showBackGround()
            return
        }
        val posId = DataStoreManager.adConfig.feedNewPlayListTop
        if (posId.isNullOrBlank()) return
        val screenWidthDp = UIUtils.getScreenWidthDp(requireContext()).toInt()
        // The ad is sized to the screen width in dp, with 0 passed as the height.
        val mXFeedAd = XFeedAd(requireActivity() as AppCompatActivity, screenWidthDp, 0, null)
        mXFeedAd.loadAd(posId, object : IFeedAdLoadListener {
            override fun onFeedAdList(feedAds: XFeedNativeAd?, customEventDataMap: Map<String, String>?) {
                feedAds?.apply {
                    binding.adContainer.visibility = View.VISIBLE
                    // The container is shown before the ad renders into it, so showBackGround then
                    // sees a visible ad.
                    handleAd(binding.adContainer, 0)
                    showBackGround()
                }
            }

            override fun onAdClosed() {

            }

            override fun onAdClick(adList: String?, posId: String?) {
                TrackUtil.adClick(adList, "信息流广告", posId)
            }

            override fun onShow(isSuccess: Boolean, adList: String?, posId: String?, ecpm: String?) {
                // Only successful impressions are tracked.
                isSuccess.let {
                    if (it) {
                        TrackUtil.adShow(adList, "信息流广告", posId, ecpm)
                    }
                }
            }

        })
    }

    override fun initListener() {
        super.initListener()
        scrollFloatView(binding.scrollView)
        // The spinner closes after a fixed second, whether or not the data has arrived by then.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
            lifecycleScope.launchCatch {
                delay(1000)
                binding.refreshLayout.finishRefresh()
            }
        }
        binding.imgVipLabel.setSingleClick(1000) {
            AgreementManager.getH5MemberMainUrl()?.navigation()
        }

        // There are three zones. With bannerHeight 400 and 20dp = 60 px, y = 350 hides the header,
        // y = 370 gives alpha 1 - 30/60 = 0.5, and y >= 400 shows it opaque on a plain white list
        // background.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, _ ->

            if (bannerHeight > 0) {
                val dpToPx = 20.dpToPx()

                if (y >= bannerHeight) {
                    binding.topView.visibility = View.VISIBLE
                    binding.topView.alpha = 1F
                    binding.clRvRoot.setBackgroundColor(Color.WHITE)
                } else if (y > bannerHeight - dpToPx) {
                    binding.topView.visibility = View.VISIBLE
                    var tranY = bannerHeight - y
                    binding.topView.alpha = 1 - tranY * 1f / dpToPx
                    binding.clRvRoot.setBackgroundResource(R.drawable.shape_white_top12)
                } else {
                    binding.topView.visibility = View.GONE
                    binding.clRvRoot.setBackgroundResource(R.drawable.shape_white_top12)
                }
            } else {
                // With no banner height the header is always fully shown.
                binding.topView.visibility = View.VISIBLE
                binding.topView.alpha = 1F
                binding.clRvRoot.setBackgroundColor(Color.WHITE)
            }
            "scrollY = ${y}, bannerHeight = ${bannerHeight}".debugLog("scrollView")
        })
    }

    override fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        banner = binding.playTopBanner as? BannerViewPager<XThemeModuleBean>
        banner?.apply {
            setIndicatorSliderGap(5.dpToPx())
            setIndicatorMargin(0, 0, 0, 20.dpToPx())
            setIndicatorHeight(2.dpToPx())
            setIndicatorSliderWidth(2.dpToPx())
            setIndicatorSliderRadius(2.dpToPx())
            setIndicatorStyle(4)
            setLifecycleRegistry(lifecycle)
            // create() runs after the indicator and adapter settings have been applied.
            setAdapter(XThemeBannerAdapter(this@PlayFunctionFragment, DefaultModuleListener(this@PlayFunctionFragment), 0))
            create()
        }

        // Only XThemeShowcaseBean items have a binder registered in this adapter.
        mShowCaseAdapter = BaseBinderAdapter().apply {
            addItemBinder(
                XThemeShowcaseBean::class.java,
                DefaultShowcaseBinder(this@PlayFunctionFragment),
                null
            )
        }
        binding.rvShowCase.adapter = mShowCaseAdapter

        // DataStoreManager is read in a coroutine launched with launchDefaultCatch, and the views
        // are changed only inside withContextMain. This shows cached content before the network
        // reply.
        lifecycleScope.launchDefaultCatch {
            val playBanner = DataStoreManager.playBanner
            withContextMain {
                if (!playBanner.isNullOrEmpty()) {
                    binding.ivBannerBottom.loadImage(DataStoreManager.playBanner?.get(0)?.imageUrl)
                    initBanner(playBanner)
                    binding.topBanner.visibility = View.VISIBLE
                }
            }

            val playMoudleListDada = DataStoreManager.playModuleListData
            if (!playMoudleListDada.isNullOrEmpty()) {
                withContextMain {
                    mShowCaseAdapter?.setList(playMoudleListDada)
                    showBackGround()
                }
            }
        }
        // Runs alongside the cache coroutine, so whichever result calls setList last is what the
        // list shows.
        loadData()
        // Fills the banner and list from the cache only while they are still empty, so data
        // already shown is never replaced.
        LiveEventBusKey.LOAD_PLAY_FUN_DATA.getBoolean().observe(this) {
            if (banner?.data.isNullOrEmpty() && !DataStoreManager.playBanner.isNullOrEmpty()) {
                initBanner(DataStoreManager.playBanner)
                binding.topBanner.visibility = View.VISIBLE
            }
            if (mShowCaseAdapter?.data.isNullOrEmpty() && !DataStoreManager.playModuleListData.isNullOrEmpty()) {
                mShowCaseAdapter?.setList(DataStoreManager.playModuleListData)
            }
            showBackGround()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A non-empty banner list shows the banner, and the header is hidden when the page is
        // within 10 px of the top. An empty list hides the banner and sets bannerHeight to 0, so
        // the scroll listener shows the header fully.
        viewModel.playBannerData.observe(this) {
            if (!it?.appResourceImageVoList.isNullOrEmpty()) {
                initBanner(it?.appResourceImageVoList)
                binding.topBanner.visibility = View.VISIBLE
                if (binding.scrollView.scrollY < 10) {
                    binding.topView.visibility = View.GONE
                }

                // The banner's height is known only after layout, hence post. The 92dp subtracted
                // sets how far the user must scroll before the header is fully opaque.
                binding.topBanner.post {
                    bannerHeight = binding.topBanner.height - 92.dpToPx()
                    // A banner no taller than 92dp leaves no fade range, so the header is shown
                    // fully at once.
                    if (bannerHeight <= 0) {
                        binding.topView.visibility = View.VISIBLE
                        binding.topView.alpha = 1F
                    }
                }
            } else {
                binding.topView.visibility = View.VISIBLE
                binding.topView.alpha = 1F
                binding.topBanner.visibility = View.GONE
                bannerHeight = 0
            }
            "bannerHeight = ${bannerHeight}".debugLog("scrollView")
        }

        viewModel.moduleListData.observe(this) {
            if (it != null) {
                // The single module is wrapped in a list, and a null result clears the list.
                mShowCaseAdapter?.setList(mutableListOf(it))
            } else {
                mShowCaseAdapter?.setList(arrayListOf())
            }
            showBackGround()
        }
    }

    override fun onResume() {
        super.onResume()
        UserManager.requestUserInfo()
        // On the first resume the page waits 1.5 s, then fills a still-empty list from the cache,
        // or reloads if the cache is empty. Later resumes always reload. The feed ad is requested
        // on every resume.
        if (firstLoad) {
            firstLoad = false
            lifecycleScope.launchDefaultCatch {
                delay(1500)
                val playMoudleListDada = DataStoreManager.playModuleListData
                withContextMain {
                    if (mShowCaseAdapter?.data.isNullOrEmpty()) {
                        if (playMoudleListDada.isNullOrEmpty()) {
                            loadData()
                        } else {
                            mShowCaseAdapter?.setList(playMoudleListDada)
                        }
                    }
                    showBackGround()
                }
            }
        } else {
            loadData()
        }
        showFeedAd()
        binding.root.setBackgroundColor(Color.WHITE)
    }

    /**
     * The container is transparent only when the list is empty and the ad is hidden. Otherwise it
     * gets the rounded white drawable, and the scroll view turns white 500 ms later.
     */
    fun showBackGround() {
        if (mShowCaseAdapter?.data.isNullOrEmpty() && binding.adContainer.visibility != View.VISIBLE) {
            binding.clRvRoot.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.clRvRoot.setBackgroundResource(R.drawable.shape_white_top12)
            lifecycleScope.launchWhenCreated {
                delay(500)
                binding.scrollView.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
