/*
 * Shows an endlessly looping, swipeable detail pager of background-replacement materials. It
 * starts from the item id and cover image passed in as route parameters and adds neighbouring
 * items as the view model and paged requests return them. Each page selection updates the current
 * bean, which supplies the tracking parameters and the values handed to the merge screen. The
 * replace button runs a server check. The album then opens when the check passes, when a
 * locked-feature dialog reports a finished rewarded ad, or when a pay or make event arrives on the
 * event bus. The chosen photo is then routed, with the material's layers, to the merge page.
 */
package com.net.camera.ui.backdrop

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.msdk.api.UIUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IBannerAdLoadListener
import com.zalrotia.xad.IInsertAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XBanner
import com.zalrotia.xad.XInsertAd
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.PagerLoopAdapter
import com.net.camera.bean.BackdropListBean
import com.net.camera.databinding.ActivityBackdropSourceDetailBinding
import com.net.camera.ext.isNull
import com.net.camera.ext.launchCatch
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.navigation
import com.net.camera.ext.withParams
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PictureManager
import com.net.camera.manager.UserManager
import com.net.camera.network.Request
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.util.DialogUtil
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import common.util.log.AppLogger
import kotlinx.coroutines.delay

/**
 * 抠图换背景素材详情
 */
@Route(path = "/app/BackdropSourceDetailActivity")
class BackdropSourceDetailActivity :
    MBBaseActivity<ActivityBackdropSourceDetailBinding, BackdropViewModel>() {
    override fun getPageName(): String = "抠图换背景素材详情页"
    override fun getPageCode(): String = "backdropDetailPage"

    override fun getLayoutId(): Int = R.layout.activity_backdrop_source_detail


    private val fragmentList = mutableListOf<BackdropSourceDetailFragment>()

    /**
     * Injected by the router, then rewritten by setCurrentBean to the id of the page in view, so
     * later checks, neighbour requests and navigation all use the visible item rather than the one
     * first opened.
     */
    @JvmField
    @Autowired
    var mBackdropDataId: String? = null

    /**
     * Passed unchanged into the click and exposure tracking calls.
     */
    var chooseDataId: String? = null

    /**
     * When non-blank, the pager is seeded with a placeholder bean built from these route values
     * before network data arrives; the fetched bean later replaces it in place.
     */
    @JvmField
    @Autowired
    var mBackdropCoverImage: String? = null

    @JvmField
    @Autowired
    var mBackdropBackgroundImage: String? = null // 背景
    @JvmField
    @Autowired
    var mBackdropImageName: String? = null

    @JvmField
    @Autowired
    var mBackdropForGroundImage: String? = null // 前景

    @JvmField
    @Autowired
    var mBackdropTabCategoryId: String? = null

    @JvmField
    @Autowired
    var trackFrom: String? = null

    /**
     * Bean for the page in view; it stays null until the first setCurrentBean, and the replace
     * button ignores taps while it is null.
     */
    private var mBackdropSourceBean: BackdropListBean? = null

    /**
     * Counts page selections for non-members only; with the default interval of 10, selections 10,
     * 20, 30 and so on load an interstitial.
     */
    var adPosition = 0

    var xBanner: XBanner? = null

    private var pagerAdapter: PagerLoopAdapter<BackdropListBean>? = null

    override fun getExtendParams(): String? = "id=$mBackdropDataId"

    /**
     * The values are read at call time, so they follow the current bean and are null before any
     * bean is set.
     */
    override fun getExtraTrackMap(): MutableMap<String, Any?> {
        return mutableMapOf(
            "art_type" to mBackdropSourceBean?.artType,
            "art_data_id" to mBackdropSourceBean?.artDataId,
            "art_item_id" to mBackdropDataId
        )

    }

    override fun initListener() {
        super.initListener()
        // Taps within 1000 ms of the previous one are ignored, so one press starts only one check
        // request.
        binding.tvReplace.setSingleClick(1000) {
            if (mBackdropSourceBean == null) return@setSingleClick

            // 生成&背景替换埋点
            TrackUtil.finishClick("30", mBackdropDataId, mBackdropSourceBean?.name, chooseDataId)

            // A null check result ends silently. A successFlag of 1 opens the album directly,
            // flagged as ad-unlocked only when feeType is 1. Any other flag with a non-null item
            // list dismisses loading and shows the locked-feature dialog.
            viewModel.artMakeImageMergeMakeCheck(mBackdropDataId, "30") { checkBean ->
                if (checkBean == null) {
                    return@artMakeImageMergeMakeCheck
                } else {
                    if (checkBean.successFlag == 1) {
                        debugLog("showTipsDialog checkBean.feeType=${checkBean.feeType}", "CQM")
                        showTipsDialog(checkBean.feeType == 1)
                    } else {
                        val list = checkBean.artMakeCheckItemVoList
                        if (list != null) {
                            dismissLoading()
                            FunctionLockedTipsDialog.newInstance(
                                null,
                                "30",
                                mBackdropDataId,
                                "12",
                                false,
                                mBackdropSourceBean?.name,
                                itemData = list
                            ).setAdRewardFinishBlock {
                                // Only a true reward result continues to the album; a false one
                                // leaves the user on this page.
                                if (it) {
                                    debugLog("showTipsDialog unlockedByAd = true", "CQM")
                                    showTipsDialog(true)
                                }
                            }.show(this)
                        }
                    }
                }
            }

        }
        binding.backgroundImage.setSingleClick {
            onBackPressed()
        }
    }

    override fun initView() {
        super.initView()
        val animatorX: ObjectAnimator
        val animatorY: ObjectAnimator
        val animatorSet = AnimatorSet()
        // Scales the replace button between 1 and 1.05 on both axes over 500 ms, reversing
        // forever; the set is kept so onDestroy can cancel it.
        animatorX = ObjectAnimator.ofFloat(binding.tvReplace, "scaleX", 1f, 1.05f)
        animatorX.duration = 500
        animatorX.repeatCount = -1
        animatorX.repeatMode = ValueAnimator.REVERSE
        animatorY = ObjectAnimator.ofFloat(binding.tvReplace, "scaleY", 1f, 1.05f)
        animatorY.duration = 500
        animatorY.repeatCount = -1
        animatorY.repeatMode = ValueAnimator.REVERSE
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.start()
        replaceAnimator = animatorSet

        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // Both bus observers are bound to this activity's lifecycle: a pay success opens the album
        // as not ad-unlocked, and a make event opens it as ad-unlocked.
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            debugLog("showTipsDialog unlockedByAd = false", "CQM")
            showTipsDialog(false)
        }
        LiveEventBus.get("make_pic_or_video", String::class.java).observe(this) {
            debugLog("showTipsDialog unlockedByAd = true", "CQM")
            showTipsDialog(true)
        }

        //初始化页面的初始数据
        val fragment = BackdropSourceDetailFragment()
        val bundle = Bundle()
        bundle.putString("backdropMainImg", mBackdropCoverImage)
        fragment.arguments = bundle
        fragmentList.add(fragment)

        // The id check runs after the observers and animation are set but before the pager is
        // built, so a missing id closes the page without any request.
        if (mBackdropDataId.isNull()) {
            AppLogger.i("素材信息id为空")
            this.finish()
            return
        }
        DialogUtil.showOppoCheckTipDialog(this)
        pagerAdapter =
            object : PagerLoopAdapter<BackdropListBean>(this) {
                override fun createBeanFragment(bean: BackdropListBean): Fragment {
                    val subFragment = BackdropSourceDetailFragment()
                    val bundle = Bundle()
                    // Each page shows the detail image, falling back to the cover image when the
                    // detail is null.
                    bundle.putString("backdropMainImg", bean.detailImgUrl ?: bean.coverImgUrl)
                    subFragment.arguments = bundle
                    return subFragment
                }

                override fun sameBean(t1: BackdropListBean, t2: BackdropListBean): Boolean {
                    // Beans with equal artDataId count as the same item.
                    return t1.artDataId == t2.artDataId
                }

            }
        if (!mBackdropCoverImage.isNullOrBlank()) {
            pagerAdapter?.initBeans(BackdropListBean().apply {
                detailImgUrl = mBackdropCoverImage
                coverImgUrl = mBackdropCoverImage
                name = mBackdropImageName
                bgImgTemplateBehind = mBackdropBackgroundImage
                bgImgTemplateFront = mBackdropForGroundImage
                // A non-numeric id gives a null artDataId here.
                artDataId = mBackdropDataId?.toIntOrNull()
            })
            binding.viewPager.adapter = pagerAdapter
            // Starts at position 1073741823, the middle of the int range, leaving that many
            // positions on either side for swiping back and forth.
            binding.viewPager.setCurrentItem(Int.MAX_VALUE / 2, false)
        } else {
            binding.viewPager.adapter = pagerAdapter
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // The result arrives through sourceNextData, handled in initViewObservable.
        viewModel.getBackdropSourceData(mBackdropDataId, true)
    }

    /**
     * 显示插屏广告
     */
    private fun showInsertAd() {
        // A blank configured id skips the interstitial entirely. A new ad object is created on
        // each call, and its listeners only forward clicks, successful shows, requests and returns
        // to tracking.
        val adId = DataStoreManager.adConfig.insertRollImmersionPic
        if (adId.isNullOrBlank()) {
            debugLog("insertRollImmersionPic is null}", "adLoad")
            return
        }

        debugLog("insertRollImmersionPic 开始加载广告", "adLoad")
        val insertAd = XInsertAd(this, UserManager.getUserID())
        insertAd.loadAd(
            adId,
            object : IInsertAdLoadListener {
                override fun onAdClick(adId: String?, codeBits: String?) {
                    TrackUtil.adClick(adId, "插屏广告", codeBits)
                }

                override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?) {
                    if (result) {
                        TrackUtil.adShow(adId, "插屏广告", codeBits, price)
                    }
                }
            },
            object : ITrackListener {
                override fun adRequest(adId: String) {
                    TrackUtil.adRequest(adId, "插屏广告")
                }

                override fun adReturn(adId: String, adCode: String?) {
                    TrackUtil.adReturn(adId, "插屏广告")
                }
            }
        )
    }

    /**
     * Waits 100 ms and continues only if ActivityManager still reports this activity as current,
     * so a bus event received while another screen is on top does not open the album. Only the
     * first picked image's real path is passed to the merge route.
     */
    private fun showTipsDialog(unlockedByAd: Boolean) {
        lifecycleScope.launchCatch {
            delay(100)

            val activity = ActivityManager.currentActivity
            if (activity != this@BackdropSourceDetailActivity) return@launchCatch


            PictureManager.openAlbum(
                this@BackdropSourceDetailActivity,
                R.drawable.ic_selector_temp
            ) { result ->
                // 选图完成埋点
                TrackUtil.pickFinishedClick(
                    "30",
                    mBackdropDataId,
                    mBackdropSourceBean?.name,
                    ""
                )

                "/app/PhotoshopMargeActivity".withParams("mImageArtDataId", mBackdropDataId)
                    .withParams("mTabCategoryId", mBackdropTabCategoryId)
                    .withParams("titleBarText", mBackdropSourceBean?.name)
                    .withParams("mImageBehind", mBackdropSourceBean?.bgImgTemplateBehind)
                    .withParams("mImageForGround", mBackdropSourceBean?.bgImgTemplateFront)
                    .withParams("userUploadImagePath", result[0].realPath)
                    .withParams("unlockedByRewardAd", unlockedByAd)
                    .navigation()
            }

        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // With no cover image, the fetched bean seeds the adapter and the pager jumps to the
        // middle; otherwise the fetched bean replaces the placeholder. Previous and next lists are
        // then attached, and the adapter is refreshed once at the end.
        viewModel.sourceNextData.observe(this) {
            lifecycleScope.launchWhenCreated {
                it.currentSourceBean?.let { bean ->

                    if (mBackdropCoverImage.isNullOrBlank()) {

                        pagerAdapter?.initBeans(bean)
                        binding.viewPager.setCurrentItem(Int.MAX_VALUE / 2, false)
                    } else {
                        // 已用封面图初始化，更新当前实体
                        pagerAdapter?.setCurrentBean(bean)

                    }
                    setCurrentBean(bean)
                    binding.tvReplace.visibility = View.VISIBLE
                }
                it.preSourceBeans?.let {
                    pagerAdapter?.addPreBeans(it)
                }
                it.nextSourceBeans?.let {
                    pagerAdapter?.addAfterBeans(it)
                }

                if (it.currentSourceBean != null) {
                    //延迟设置预加载页数
                    if (binding.viewPager.offscreenPageLimit == -1)
                        binding.viewPager.postDelayed({
                            binding.viewPager.offscreenPageLimit = 2
                        }, 2000)
                }

                pagerAdapter?.notifyDataSetChanged()

            }

        }


    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override var canScreenshots = false

    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true
    override fun showTitleBar(): Boolean {
        return false
    }

    override var keepScreenOn = true
    private var replaceAnimator: AnimatorSet? = null
    /**
     * Stops the endless animation, detaches the page callback and releases the banner, so none of
     * them outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        replaceAnimator?.cancel()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        xBanner?.destroy()
        xBanner = null
    }

    /**
     * On every selection, the banner is reloaded first, then the interstitial counter is advanced,
     * then the current bean and neighbour loading are updated.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            showBannerAd()

            if (!UserManager.isVipMember()) {
                adPosition += 1
                val interval = DataStoreManager.globalConfig.art_detail_ad_position ?: 10
                // An interval of 0 disables interstitials and also avoids taking a remainder by
                // zero, which would throw.
                if (interval != 0 && adPosition.rem(interval) == 0) {
                    showInsertAd()
                }
            }

            pagerAdapter?.let { adapter ->
                setCurrentBean(adapter.getRealBean(position) as BackdropListBean)

                // Neighbour requests use mBackdropDataId, which setCurrentBean has just set to
                // this page's id: -1 asks for earlier items and 1 for later ones. A failed
                // response or null data adds nothing.
                if (adapter.needPreLoad(position)) {
                    lifecycleScope.launchDefaultCatch {
                        val pre =
                            Request.getImagePreviousOrNextList(mBackdropDataId, -1).invoke()
                        if (pre.isSuccess && pre.data != null) {
                            adapter.addPreBeans(pre.data!! as MutableList<BackdropListBean>)
                        }
                    }
                }
                if (adapter.needAfterLoad(position)) {
                    lifecycleScope.launchDefaultCatch {
                        val next =
                            Request.getImagePreviousOrNextList(mBackdropDataId, 1).invoke()
                        if (next.isSuccess && next.data != null) {
                            adapter.addAfterBeans(next.data!! as MutableList<BackdropListBean>)
                        }
                    }
                }
            }

        }
    }

    /**
     * Does nothing when the bean has the same artDataId as the current one. The category id is
     * replaced only when the new bean carries one. Exposure is tracked once per bean object
     * through its isShow flag, so swiping back to a loaded page does not report it again.
     */
    fun setCurrentBean(bean: BackdropListBean) {
        if (bean.artDataId != mBackdropSourceBean?.artDataId) {
            mBackdropSourceBean = bean
            mBackdropDataId = "${bean.artDataId}"
            if (!bean.artCategoryId.isNull()) {
                mBackdropTabCategoryId = bean.artCategoryId
            }
            if (mBackdropSourceBean?.isShow != true) {
                mBackdropSourceBean?.isShow = true;
                TrackUtil.partShow(
                    "30",
                    mBackdropDataId,
                    trackFrom,
                    bean.name,
                    chooseDataId
                )
            }
        }
    }

    /**
     * 显示banner广告
     */
    fun showBannerAd() {
        // A blank configured id keeps any existing banner. Otherwise the old banner is destroyed
        // and the container hidden before a new load, so a stale ad never shows over the new page.
        val adId = DataStoreManager.adConfig.bannerRollImmersionPic
        if (adId.isNullOrBlank()) {
            debugLog("bannerRollImmersionPic is null}", "adLoad")
            return
        }
        xBanner?.destroy()
        binding.adContainer.visibility = View.GONE
        debugLog("bannerRollImmersionPic 开始加载广告}", "adLoad")
        //Banner广告的 宽高比例为320 x 50；
        val width = UIUtils.getScreenWidthDp(this).toInt()
        // The height keeps a 320 by 50 ratio in integer dp; for example, a 360 dp screen gives 360
        // * 50 / 320 = 56 dp.
        val height = width * 50 / 320
        binding.adContainer.layoutParams.height = height.dpToPx()
        xBanner = XBanner(this, width, height, binding.adContainer)
        xBanner?.loadAd(
            adId,
            object : IBannerAdLoadListener {
                override fun onAdClick(adId: String?, codeBits: String?) {

                }

                override fun onAdClosed() {
                    binding.adContainer.visibility = View.GONE
                }

                override fun onShow(
                    result: Boolean,
                    adId: String?,
                    codeBits: String?,
                    price: String?
                ) {
                    // On a successful show, the replace button's bottom margin is raised to 75 dp
                    // so it sits clear of the visible banner; a failed show keeps the container
                    // hidden.
                    if (result) {
                        (binding.tvReplace.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                            75.dpToPx()
                        binding.adContainer.visibility = View.VISIBLE
                    } else {
                        binding.adContainer.visibility = View.GONE
                    }
                }
            },
            object : ITrackListener {
                override fun adRequest(adId: String) {
                    TrackUtil.adRequest(adId, "Banner广告")
                }

                override fun adReturn(adId: String, adCode: String?) {
                    TrackUtil.adReturn(adId, "Banner广告")
                }
            }
        )
    }
}
