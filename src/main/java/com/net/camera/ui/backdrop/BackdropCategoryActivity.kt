/*
 * Shows one backdrop category page: a header with the category's title, images, user count and
 * description above a paged, refreshable list of backdrop items. The routed tabCategoryId fills
 * the header at once from the static beanCache and is passed to the view model for both the detail
 * and the list requests. The view model's LiveData then fill the header and page the list. An
 * offset listener added in onResume and removed in onPause fades a title in and collapses the bar
 * after a pause. Item clicks and shows go to TrackUtil with the category name, which stays null
 * until the detail arrives.
 */
package com.net.camera.ui.backdrop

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
import com.net.camera.bean.BackdropListBean
import com.net.camera.bean.CategoryBean
import com.net.camera.databinding.ActivityBackdropCategoryBinding
import com.net.camera.ext.constraintLayoutLayoutParams
import com.net.camera.ext.launchCatch
import com.net.camera.ext.listItemShow
import com.net.camera.ui.backdrop.adapter.BackdropSourceListAdapter
import com.net.camera.ui.source.VideoSourceCategoryActivity
import com.net.camera.util.TrackUtil
import com.cyvozo.component.base.BaseAdapter
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.JvmField
import kotlin.math.abs

@Route(path = "/app/BackdropCategoryActivity")
class BackdropCategoryActivity :
    MBBaseActivity<ActivityBackdropCategoryBinding, BackdropViewModel>() {

    @Autowired
    @JvmField
    var tabCategoryId: String? = null

    private var tabCategoryName: String? = null
    private var mBackdropSourceAdapter: BackdropSourceListAdapter? = null
    private var expandedJob: Job? = null

    private var barVerticalOffset = 0f

    /**
     * Gets the collapse fraction f from 0 to 1 as |i| / totalScrollRange. For example, range 500
     * and i = -450 give f = 0.9, so binding.n alpha = (0.9 - 0.8) / 0.2 = 0.5. Each call cancels
     * any pending collapse job, so the collapse only runs if the offset stays unchanged for 2
     * seconds.
     */
    private var offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
        //f析取值 从0到1
        val f = abs(i).toFloat() / abs(binding.a.totalScrollRange)
        barVerticalOffset = f
        expandedJob?.cancel()
        if (f.toDouble() >= 0.8) {
            StatusBarUtil.setStatusBarDarkTheme(this@BackdropCategoryActivity, true)
            val alp = ((f.toDouble() - 0.8) / 0.2).toFloat()
            binding.n.alpha = alp
            binding.n.visibility = View.VISIBLE

            // At f above 0.99 no job is started, so a fully collapsed bar schedules nothing.
            if (f <= 0.99) {
                // 移动到顶部 2秒后锁定标题
                expandedJob = lifecycleScope.launch {
                    delay(2000)
                    binding.a.setExpanded(false)
                }
            }
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this@BackdropCategoryActivity, false)
            binding.n.visibility = View.GONE
        }
        // Binding.e is hidden only at exactly f = 1.
        binding.e.visibility = if (f != 1f) View.VISIBLE else View.GONE
    }

    /**
     * 添加header view 显示边距
     * adapter：adapter
     * callback：回调
     * hv ：高度
     */
    private fun addHeadViewPadding(
        adapter: BaseAdapter<*, *>?, callback: (() -> Unit)? = null,
        hv: Int,
    ) {
        // Waits until resumed before touching the adapter. The hasHeaderLayout check adds the
        // spacer only once, however often the list observer calls this. An hv of 0 removes all
        // headers instead, and the callback runs only when a header is added.
        lifecycleScope.launchWhenResumed {
            try {
                if (adapter != null && !adapter.hasHeaderLayout() && hv != 0) {
                    val v = View(this@BackdropCategoryActivity)

                    v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hv)
                    adapter.setHeaderView(v)
                    callback?.invoke()
                } else if (hv == 0 && adapter != null) {
                    adapter.removeAllHeaderView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setImageView(
        iv: ImageView,
        url: String?,
    ) {
        // A null url leaves the current image unchanged. A cached drawable is used before falling
        // back to loading the url.
        if (url == null) return
        VideoSourceCategoryActivity.drawableCache[url]?.let {
            iv.setImageDrawable(it)
        } ?: iv.loadImage(url)
    }

    private fun setNumText(count: String?): String {
        // A null or non-numeric count falls back to 112000. That gives 112000 / 10000 at scale 2 =
        // "11.20", which is passed to format2F and suffixed with 万. Counts below 10000 are printed
        // as plain integers.
        val c = (count ?: "112000").toIntOrNull() ?: 112000
        val p = if (c >= 10000) {
            (BigDecimal(c)?.divide(BigDecimal("10000"), 2, RoundingMode.HALF_DOWN)
                .toString()).format2F() + "万"
        } else {
            "$c"
        }
        return "$p" + "人在用"
    }

    //加载背景
    private fun setViewBg(
        iv: View,
        url: String?,
    ) {
        if (url == null) return
        VideoSourceCategoryActivity.drawableCache[url]?.let {
            iv.setBackgroundDrawable(it)
        } ?: iv.loadBgDrawable(url)
    }

    override fun getExtendParams(): String {
            // With no extra this yields "tabCategoryId=null".
            return "tabCategoryId=$tabCategoryId"
        }

    override fun fitsSystemWindows() = false

    override fun getLayoutId(): Int = R.layout.activity_backdrop_category

    override fun getPageCode(): String = "backdropCategoryPage"
    override fun getPageName(): String = "抠图素材分类主页"

    override var baseSwitchForceUpdateConfig: Boolean = true

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    override var keepScreenOn: Boolean = true

    override fun showTitleBar() = false

    override fun initView() {
        super.initView()
        binding.e.gravity = Gravity.TOP
        binding.f.cuted = 24.dpToPx()
        // 调整布局
        binding.f.constraintLayoutLayoutParams?.let {
            // The header height is 177dp plus the status bar, because the page does not fit system
            // windows. Binding.e.cuted is kept 24dp less than that height.
            it.height = (177).dpToPx() + StatusBarUtil.getStatusBarHeight(this)
            binding.e.cuted = it.height - 24.dpToPx()
        }

        StatusBarUtil.setStatusBarDarkTheme(this@BackdropCategoryActivity, false)
        // The click callback reports only BackdropListBean items. Until the detail loads,
        // tabCategoryName is null in these events.
        mBackdropSourceAdapter = BackdropSourceListAdapter(tabCategoryId, "8") { bean ->
            if (bean is BackdropListBean) {
                TrackUtil.categoryClick(
                    bean.artType.toString(),
                    bean.artDataId.toString(),
                    null,
                    tabCategoryName
                )
            }
        }

        binding.l.itemAnimator = null
        binding.l.setItemViewCacheSize(100)
        binding.l.adapter = mBackdropSourceAdapter

        // Shows a cached category bean, if there is one, before the network detail request
        // returns. It is pushed through the same LiveData the observer uses.
        tabCategoryId?.let {
            beanCache[it]?.let {
                viewModel.mTabCategoryDetailData.value = it
                setImageView(binding.h, it.iconUrl)
                setViewBg(binding.c, it.topImageUrl)
            }
        }
        viewModel.getCategoryDetailList(tabCategoryId)
        // Page 0 requests a fresh first page. Load-more calls omit this argument.
        viewModel.getBackDropSourceList(tabCategoryId, 0)

        binding.l.listItemShow {
            if (it is BackdropListBean) {
                TrackUtil.templateListShow(
                    it.artType.toString(),
                    it.artDataId.toString(),
                    null,
                    tabCategoryName
                )
                TrackUtil.categoryShow(
                    it.artType.toString(),
                    it.artDataId.toString(),
                    null,
                    tabCategoryName
                )
            }
        }
        binding.m.setEnableRefresh(true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mBackDropListData.observe(this) {
            // 刷新结束
            binding.m.finishRefresh()
            // 加载更多结束
            binding.m.finishLoadMore()
            it?.let {
                // Page number 1 replaces the adapter data, and later pages append to it.
                if (viewModel.mCurrentListPageNum == 1) {
                    mBackdropSourceAdapter?.setList(it)
                } else {
                    mBackdropSourceAdapter?.addData(it)
                }
            }
            //显示是否有底部可以上刷新
            binding.m.setEnableLoadMore(!viewModel.mNoMoreList)

            try {
                addHeadViewPadding(mBackdropSourceAdapter, {}, 14.dpToPx())

                // Footers are cleared on every emission. The end-of-list footer is added back only
                // with at least 5 items and no more pages, so short lists never show it.
                mBackdropSourceAdapter?.removeAllFooterView()
                if (mBackdropSourceAdapter?.data?.size ?: 0 >= 5) {
                    if (viewModel.mNoMoreList) {
                        mBackdropSourceAdapter?.let { adapter ->
                            val vi = layoutInflater.inflate(
                                R.layout.xtheme_footer_view,
                                null,
                                false
                            )
                            if (vi is ViewGroup) {
                                // Pads the first child of the inflated footer, if the footer root
                                // is a ViewGroup.
                                val v = vi.getChildAt(0)
                                v.setPadding(0, 7.dpToPx(), 0, 20.dpToPx())
                            }
                            adapter.addFooterView(vi)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.mTabCategoryDetailData.observe(this) {
            it?.let {
                tabCategoryName = it.title
                binding.q.text = tabCategoryName
                binding.o.text = tabCategoryName

                binding.h.loadImage(it.iconUrl)
                binding.g.loadImageRound(it.headImageUrl, 6.dpToPx())

                binding.r.text = setNumText(it.usersNumber)
                binding.p.text = it.description

                binding.c.loadBgDrawable(it.topImageUrl)
                // The top image url feeds three views: the background of binding.c and the images
                // of binding.f and binding.e.
                lifecycleScope.launchCatch {
                    binding.f.loadImage(it.topImageUrl)
                    binding.e.loadImage(it.topImageUrl)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.m.setOnLoadMoreListener {
            viewModel.getBackDropSourceList(tabCategoryId)
        }
        binding.m.setOnRefreshListener {
            viewModel.getBackDropSourceList(tabCategoryId, 0)
            // Ends the refresh spinner after 500ms even if the list response has not arrived. The
            // list observer also finishes it.
            lifecycleScope.launchCatch {
                delay(500)
                binding.m.finishRefresh()
            }
        }
        scrollFloatView(binding.d)
        scrollFloatView(binding.a)
        scrollFloatRecyclerView(binding.l)
        binding.i.setOnClickListener {
            onBackPressed()
        }
        binding.j.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this class's drawableCache is cleared. The image helpers above read
        // VideoSourceCategoryActivity.drawableCache.
        drawableCache?.clear()
    }

    override fun onPause() {
        super.onPause()
        // Removal here, paired with the add in onResume, keeps the listener registered only once
        // and only while resumed.
        binding.a?.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        // Scrolls the list by one pixel one second after resuming.
        binding.l?.postDelayed({
            binding.l?.smoothScrollBy(-1, -1)
        }, 1000)

        binding.a?.addOnOffsetChangedListener(offsetChangedListener)

    }

    override var canScreenshots: Boolean = false

    companion object {
        /**
         * These caches are static, so their entries outlive any single activity instance.
         * BeanCache is keyed by category id.
         */
        val drawableCache = HashMap<String, Drawable>()
        val beanCache = HashMap<String, CategoryBean>()

    }

}
