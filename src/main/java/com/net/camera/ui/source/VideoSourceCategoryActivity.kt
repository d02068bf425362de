/*
 * Shows one video-source category as a collapsing header (title, icons, use count, top image)
 * above a paged list of source items. The router fills tabCategoryId before initView runs, and
 * that id drives both view-model requests: category detail and the source pages. If beanCache
 * already holds the category, the header is filled from it at once. The observers in
 * initViewObservable render the replies: page 1 replaces the list, later pages append, and
 * category data refills the header. The app-bar offset listener is attached in onResume and
 * removed in onPause, so toolbar fading and auto-collapse only happen while the page is resumed.
 */
package com.net.camera.ui.source

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.loadBgDrawable
import com.net.camera.base.loadImage
import com.net.camera.bean.CategoryBean
import com.net.camera.bean.SourceBean
import com.net.camera.databinding.ActivityVideoSourceCategoryBinding
import com.net.camera.ext.getConstraintLayoutLayoutParams
import com.net.camera.ext.launchCatch
import com.net.camera.ext.listItemShow
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.source.adapter.SourceListAdapter
import com.net.camera.util.TrackUtil
import com.cyvozo.component.base.BaseAdapter
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.statusBar.StatusBarUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/VideoSourceCategoryActivity")
class VideoSourceCategoryActivity : MBBaseActivity<ActivityVideoSourceCategoryBinding, SourceViewModel>() {

    // 传入的是 categoryId
    @Autowired
    @JvmField
    var tabCategoryId: String? = null

    companion object {
        /**
         * Shared by every instance, but any instance's onDestroy clears it, even while another
         * instance is still showing. Here it is only read, so setImageView and setViewBg fall back
         * to loading by URL when it has no entry.
         */
        val drawableCache = HashMap<String, Drawable>()
        /**
         * Only read here, in initView, to show a category before its detail request returns.
         */
        val beanCache = HashMap<String, CategoryBean>()
    }

    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    override fun getPageName(): String = "视频秀分类主页"
    override fun getPageCode(): String = "videoSourceCategoryPage"

    private var sourceAdapter: SourceListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_source_category
    }

    private var expandedJob: Job? = null
    private var barVerticalOffset: Float = 0f
    /**
     * Turns the pixel offset into a collapse fraction from 0 to 1. For example, an offset of -160
     * with a scroll range of 200 gives 0.8. A scroll range of zero at offset 0 gives NaN, which
     * fails the 0.8 check and hides the toolbar.
     */
    private var offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        val offsetF = abs(offset).toFloat()
        val totalScrollRange = abs(binding.appBarLayout.totalScrollRange)
        val verticalOffset = offsetF / totalScrollRange
        this.barVerticalOffset = verticalOffset

        // Any new offset cancels the pending auto-collapse, so only the latest position can
        // schedule one.
        expandedJob?.cancel()
        // 接近折叠时显示标题栏，并在 2 秒后自动收起
        if (verticalOffset >= 0.8) {
            StatusBarUtil.setStatusBarDarkTheme(this, true)
            // Maps the fraction range 0.8 to 1.0 onto alpha 0 to 1. For example, a fraction of 0.9
            // gives an alpha of 0.5.
            binding.toolbar.alpha = ((verticalOffset - 0.8) / 0.2).toFloat()
            binding.toolbar.visibility = View.VISIBLE
            // Above 0.99 the bar counts as collapsed, so no job is scheduled. Between 0.8 and 0.99
            // the bar collapses fully after 2 seconds unless another offset event cancels the job
            // first.
            if (verticalOffset <= 0.99) {
                expandedJob = lifecycleScope.launch {
                    delay(2000)
                    binding.appBarLayout.setExpanded(false)
                }
            }
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, false)
            binding.toolbar.visibility = View.GONE
        }
        // The cut view is hidden only when the fraction is exactly 1.0, meaning fully collapsed.
        binding.cutView.visibility = if (verticalOffset != 1.0f) View.VISIBLE else View.GONE
    }

    override var canScreenshots: Boolean = false

    override fun getExtendParams(): String? {
        // A null id yields "tabCategoryId=null".
        return "tabCategoryId=$tabCategoryId"
    }

    override var baseSwitchShowOpDialog = true
    override var baseSwitchShowFloatView = true
    override var keepScreenOn = true

    private fun addHeadViewPadding(
        baseAdapter: BaseAdapter<*, *>?,
        callback: (() -> Unit)? = null,
        alphaHeight: Int
    ) {
        // Waits until the activity is resumed. A nonzero height adds a blank header only when the
        // adapter has none, so repeated calls from the list observer add it once. A zero height
        // removes all headers. The callback runs only when a header is added.
        lifecycleScope.launchWhenResumed {
            try {
                val height = alphaHeight
                if (baseAdapter != null && !baseAdapter.hasHeaderLayout() && height != 0) {
                    val padding = View(this@VideoSourceCategoryActivity)
                    padding.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    baseAdapter.setHeaderView(padding)
                    callback?.invoke()
                } else if (height == 0 && baseAdapter != null) {
                    baseAdapter.removeAllHeaderView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        binding.cutView.gravity = Gravity.TOP
        binding.cutViewTop.cuted = 24.dpToPx()
        (binding.cutViewTop.getConstraintLayoutLayoutParams())?.let {
            // The top area is 177dp plus the status bar. For example, a 24dp status bar gives
            // 201dp, and binding.cutView is then cut at 177dp.
            it.height = 177.dpToPx() + StatusBarUtil.getStatusBarHeight(this)
            binding.cutView.cuted = it.height - 24.dpToPx()
        }

        // A null ad config list is passed to the adapter as an empty string.
        val feedHomeList = DataStoreManager.adConfig.feedHomeList
        sourceAdapter = SourceListAdapter("7", feedHomeList ?: "") { item ->
            if (item is SourceBean) {
                // Click tracking covers only SourceBean items, and tabCategoryName stays null
                // until category data has arrived.
                TrackUtil.categoryClick(
                    item.artType.toString(),
                    item.artDataId.toString(),
                    null,
                    tabCategoryName
                )
            }
        }
        binding.recyclerView.apply {
            // Turns off item animations and keeps up to 100 offscreen item views cached.
            itemAnimator = null
            setItemViewCacheSize(100)
        }
        binding.recyclerView.adapter = sourceAdapter

        beanCache[tabCategoryId]?.let {
            viewModel.mTabCategoryData.value = it
            setImageView(binding.imgCategoryLb, it.iconUrl)
            setViewBg(binding.constraintRoot, it.topImageUrl)
        }

        // Passing page 0 asks for the first page. Load-more passes viewModel.mPageNum instead.
        viewModel.getCategoryDetailList(tabCategoryId)
        viewModel.getSourceList(tabCategoryId?.toIntOrNull(), 0)

        // Each SourceBean that becomes visible sends two tracking events: a template-list show and
        // a category show.
        binding.recyclerView.listItemShow { item ->
            if (item is SourceBean) {
                TrackUtil.templateListShow(
                    item.artType.toString(),
                    item.artDataId.toString(),
                    null,
                    tabCategoryName
                )
                TrackUtil.categoryShow(
                    item.artType.toString(),
                    item.artDataId.toString(),
                    null,
                    tabCategoryName
                )
            }
        }

        // Load-more is left to the list observer, which turns it on or off from noMoreList.
        binding.refreshLayout.setEnableRefresh(true)
    }

    override fun initListener() {
        super.initListener()
        scrollFloatView(binding.coordinatorLayout)
        scrollFloatView(binding.appBarLayout)
        scrollFloatRecyclerView(binding.recyclerView)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getSourceList(tabCategoryId?.toIntOrNull(), viewModel.mPageNum)
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getSourceList(tabCategoryId?.toIntOrNull(), 0)
            // The refresh spinner is stopped after 500 ms even if no reply has arrived. The list
            // observer also stops it when data comes in.
            lifecycleScope.launchCatch {
                delay(500)
                binding.refreshLayout.finishRefresh()
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.topImage.setOnClickListener {
            onBackPressed()
        }
    }

    private var tabCategoryName: String? = null
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.sourceListData.observe(this) {
            // Both loading indicators are stopped on every reply, including one whose records are
            // null, which leaves the list unchanged.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it.records?.let { records ->
                if (it.pageNum == 1) {
                    sourceAdapter?.setList(records)
                } else {
                    sourceAdapter?.addData(records)
                }
            }
            binding.refreshLayout.setEnableLoadMore(!it.noMoreList)

            try {
                // Requests a 14dp blank header, which is added only on the first reply that finds
                // no header.
                addHeadViewPadding(
                    sourceAdapter,
                    {
                    },
                    14.dpToPx()
                )
                // The footer is rebuilt on every reply. It is shown only when the list holds at
                // least 5 items and no more pages remain, so 4 items on the last page get no
                // footer.
                sourceAdapter?.removeAllFooterView()
                val size = sourceAdapter?.data?.size ?: 0
                if (size >= 5 && it.noMoreList == true) {
                    sourceAdapter?.let {
                        val tag = layoutInflater.inflate(R.layout.xtheme_footer_view, null, false)
                        if (tag is ViewGroup) {
                            // The padding goes on the inflated root's first child, and only when
                            // that root is a ViewGroup.
                            tag.getChildAt(0).setPadding(0, 7.dpToPx(), 0, 20.dpToPx())
                        }
                        it.addFooterView(tag)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.mTabCategoryData.observe(this) {
            it?.let {
                // This name is also used by the click and exposure tracking set up in initView.
                tabCategoryName = it.title
                binding.tvTitle.text = tabCategoryName
                binding.tvCategory.text = tabCategoryName
                binding.imgCategoryLb.loadImage(it.iconUrl)
                binding.imgBgSmall.loadImageRound(it.headImageUrl, 6.dpToPx())
                // Renders usersNumber as a use-count label via setNumText.
                binding.tvUseCount.text = setNumText(it.usersNumber)
                binding.tvDescription.text = it.description
                binding.constraintRoot.loadBgDrawable(it.topImageUrl)
                lifecycleScope.launchCatch {
                    binding.cutViewTop.loadImage(it.topImageUrl)
                    binding.cutView.loadImage(it.topImageUrl)
                }
            }
        }
    }

    private fun setImageView(iv: ImageView, url: String?) {
        // A null URL leaves the view untouched. A cached drawable is used as-is, and otherwise the
        // image is loaded from the URL.
        url?.let {
            val d = drawableCache[url]
            if (d != null) {
                iv.setImageDrawable(d)
            } else {
                iv.loadImage(url)
            }
        }
    }

    private fun setNumText(value: String?): String {
        // A missing or non-numeric value falls back to 112000.
        val value1 = (value?.toIntOrNull() ?: 112000)
        return (if (value1 >= 10000) {
            // Values of 10000 or more are divided by 10000 to two decimals with HALF_DOWN rounding
            // and then passed through format2F. For example, 112000 gives "11.20" before format2F,
            // while 9999 is shown unchanged as "9999人在用".
            val divided = BigDecimal(value1).divide(BigDecimal("10000"), 2, RoundingMode.HALF_DOWN).toString()
            divided.format2F() + "万"
        } else {
            value1
        }).toString() + "人在用"
    }

    private fun setViewBg(iv: View, url: String?) {
        // Uses the same cache-then-load order as setImageView, but sets the view's background
        // instead.
        url?.let {
            val d = drawableCache[url]
            if (d != null) {
                iv.background = d
            } else {
                iv.loadBgDrawable(url)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache that every instance shares.
        drawableCache.clear()
    }

    override fun onPause() {
        super.onPause()
        // Detaching here means no toolbar updates run while paused. A collapse job that is already
        // scheduled is not cancelled by this.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()

        // Posted to the list view, so the one-pixel scroll runs a second after each resume, even
        // if the page paused again within that second.
        binding.recyclerView.postDelayed({
            binding.recyclerView.smoothScrollBy(-1, -1)
        }, 1_000L)

        // Re-attached on every resume, to pair with the removal in onPause.
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

}
