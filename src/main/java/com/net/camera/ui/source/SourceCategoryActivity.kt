/*
 * Shows a paged, pull-to-refresh list of source items for one category, whose id and name come
 * from route extras. initView requests page 0, refresh requests page 0 again, and load-more passes
 * the view model's mPageNum. Every sourceListData emission ends both refresh states. It then
 * replaces the list when pageNum is 1 and appends otherwise, and enables load-more from
 * noMoreList. It also keeps a 14 dp spacer header and rebuilds an end footer. Clicks and item
 * impressions are tracked with categoryName.
 */
package com.net.camera.ui.source

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.bean.SourceBean
import com.net.camera.databinding.ActivityCategoryWithoutBgBinding
import com.net.camera.ext.launchCatch
import com.net.camera.ext.listItemShow
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.source.adapter.SourceListAdapter
import com.net.camera.util.TrackUtil
import com.cyvozo.component.base.BaseAdapter
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.delay

@Route(path = "/app/SourceCategoryActivity")
class SourceCategoryActivity : MBBaseActivity<ActivityCategoryWithoutBgBinding, SourceViewModel>() {

    /**
     * Filled from the intent before use and parsed with toIntOrNull for every request, so a
     * non-numeric id such as "abc" requests with a null id.
     */
    @JvmField
    @Autowired
    var tabCategoryId: String? = null

    @JvmField
    @Autowired
    var categoryName: String? = null

    override fun showTitleBar(): Boolean = true

    override var canScreenshots: Boolean = false

    override var baseSwitchForceUpdateConfig: Boolean = true

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true

    override var keepScreenOn: Boolean = true

    /**
     * A string template of a null id yields "tabCategoryId=null".
     */
    override fun getExtendParams(): String = "tabCategoryId=$tabCategoryId"

    private var sourceAdapter: SourceListAdapter? = null

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.run {
            setOnLoadMoreListener {
                // Uses the view model's page counter, so this activity keeps no paging state of
                // its own.
                viewModel.getSourceList(tabCategoryId?.toIntOrNull(), viewModel.mPageNum)
            }
            setOnRefreshListener {
                viewModel.getSourceList(tabCategoryId?.toIntOrNull(), 0)
                // Calls finishRefresh() after 500 ms whether or not a response has arrived.
                lifecycleScope.launchCatch {
                    delay(500)
                    binding.refreshLayout.finishRefresh()
                }

            }
        }
        scrollFloatRecyclerView(binding.recyclerView)
    }

    override fun getLayoutId(): Int = R.layout.activity_category_without_bg

    override fun initView() {
        super.initView()
        // The fallback title is used when no categoryName extra was passed.
        titleBarView?.setTitle(categoryName ?: "推荐")
        // A null feedHomeList config is passed on as an empty string.
        sourceAdapter = SourceListAdapter("7", DataStoreManager.adConfig.feedHomeList ?: "", clickCallBack = {
            if (it is SourceBean) {
                TrackUtil.categoryClick(it.artType.toString(), it.artDataId.toString(), null, categoryName)
            }
        })
        // Without an item animator, appended or replaced pages are not animated.
        binding.recyclerView.itemAnimator = null
        // Keeps up to 100 off-screen item views bound instead of rebinding them on scroll.
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.adapter = sourceAdapter
        viewModel.getSourceList(tabCategoryId?.toIntOrNull(), 0)
        // Each item reported as shown fires two tracking events, and only SourceBean items are
        // tracked.
        binding.recyclerView.listItemShow {
            if (it is SourceBean) {
                TrackUtil.templateListShow(it.artType.toString(), it.artDataId.toString(), null, categoryName)
                TrackUtil.categoryShow(it.artType.toString(), it.artDataId.toString(), null, categoryName)
            }
        }
        binding.refreshLayout.setEnableRefresh(true)
    }

    /**
     * Adds an empty header of the given height once resumed, or removes all headers when the height is 0.
     */
    private fun addHeadViewPadding(adapter: BaseAdapter<*, *>?, callback: (() -> Unit)? = null, height: Int) {
        // The block waits until the activity is resumed, so header changes are never applied to a
        // paused screen.
        lifecycleScope.launchWhenResumed {
            try {
                // The hasHeaderLayout check stops repeated observer calls from stacking spacers,
                // so the callback runs only when a header is actually added.
                if (adapter != null && !adapter.hasHeaderLayout() && height != 0) {
                    val view = View(this@SourceCategoryActivity)
                    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    adapter.setHeaderView(view)
                    callback?.invoke()
                } else if (height == 0 && adapter != null) {
                    adapter.removeAllHeaderView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs 1 s after every resume, posted on the list view, and nudges it by one pixel up and
        // left.
        binding.recyclerView.postDelayed({
            binding.recyclerView.smoothScrollBy(-1, -1)
        }, 1000)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.sourceListData.observe(this) { sourceList ->
            binding.refreshLayout.finishRefresh()
            // Both states end on every emission, whichever request produced it.
            binding.refreshLayout.finishLoadMore()
            // With null records the adapter is left unchanged, but load-more is still updated
            // below.
            sourceList.records?.let {
                // Page 1 replaces the whole list, and any other page number is appended.
                if (sourceList.pageNum == 1) {
                    sourceAdapter?.setList(it)
                } else {
                    sourceAdapter?.addData(it)
                }
            }
            binding.refreshLayout.setEnableLoadMore(!sourceList.noMoreList)
            try {
                addHeadViewPadding(sourceAdapter, {}, 14.dpToPx())
                // Footers are cleared first so each emission leaves at most one footer.
                sourceAdapter?.removeAllFooterView()
                val size = sourceAdapter?.data?.size?:0
                // For example, 4 items with noMoreList true get no footer, while 5 or more do.
                if (size>=5){
                    if (sourceList.noMoreList){
                        sourceAdapter?.addFooterView(layoutInflater.inflate(R.layout.xtheme_footer_view, null, false).apply {
                            if (this is ViewGroup) {
                                // Pads the footer's first child 7 dp on top and 20 dp at the
                                // bottom.
                                this.getChildAt(0).setPadding(0, 7.dpToPx(), 0, 20.dpToPx())
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun getPageCode(): String = "videoSourceCategoryPage"
    override fun getPageName(): String = "视频秀分类主页(无背景)"

}
