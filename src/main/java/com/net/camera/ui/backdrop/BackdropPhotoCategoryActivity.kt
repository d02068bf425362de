/*
 * Shows one category of backdrop materials as a paged list, with the category id and name taken
 * from the route's extras. initView builds the adapter and requests the first page, and the
 * refresh and load-more listeners ask the view model for more pages. The observer on
 * mBackDropListData then either replaces or appends the rows, based on the view model's current
 * page number, and switches load-more off once the view model reports no more pages. Item show and
 * click events are reported to TrackUtil with the category name.
 */
package com.net.camera.ui.backdrop

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.bean.BackdropListBean
import com.net.camera.databinding.ActivityCategoryWithoutBgBinding
import com.net.camera.ext.launchCatch
import com.net.camera.ext.listItemShow
import com.net.camera.ui.backdrop.adapter.BackdropSourceListAdapter
import com.net.camera.util.TrackUtil
import com.cyvozo.component.base.BaseAdapter
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.delay

/**
 * @Description  抠图素材分类
 */
@Route(path = "/app/BackdropPhotoCategoryActivity")
class BackdropPhotoCategoryActivity :
    MBBaseActivity<ActivityCategoryWithoutBgBinding, BackdropViewModel>() {

    /**
     * Created in initView. Calls from the observer use safe calls, so a result that arrives before
     * the adapter exists is dropped.
     */
    private var mBackdropSourceAdapter: BackdropSourceListAdapter? = null

    @JvmField
    @Autowired
    var tabCategoryId: String? = null

    @JvmField
    @Autowired
    var categoryName: String? = null
    /**
     * Produces, for example, "tabCategoryId=12", or "tabCategoryId=null" when no id was passed.
     */
    override fun getExtendParams(): String? {
        return "tabCategoryId=${tabCategoryId}"
    }

    override var baseSwitchShowOpDialog: Boolean = true

    override fun getPageCode(): String {
        return "backdropCategoryPage"
    }

    override fun getPageName(): String {
        return "抠图素材分类主页(无背景)"
    }

    override var baseSwitchShowFloatView: Boolean = true

    override var keepScreenOn: Boolean = true

    override var canScreenshots: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.activity_category_without_bg
    }

    override fun showTitleBar(): Boolean {
        return true
    }


    override fun initListener() {
        super.initListener()
        // Load-more passes no page, so the view model picks the next page. Refresh passes 0 to
        // start again from the first page.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getBackDropSourceList(tabCategoryId)
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.getBackDropSourceList(tabCategoryId, 0)
            // Closes the refresh indicator after 500 ms even when no response has come yet. The
            // observer also closes it when data arrives.
            lifecycleScope.launchCatch(block = {
                delay(500)
                binding.refreshLayout.finishRefresh()
            })

        }
        scrollFloatRecyclerView(binding.recyclerView)
    }

    override fun initView() {
        super.initView()
        titleBarView?.setTitle(categoryName ?: "推荐")
        mBackdropSourceAdapter = BackdropSourceListAdapter(
            tabCategoryId, if (categoryName == "证件照") "9" else "8"
        ) {
            if (it is BackdropListBean) {
                TrackUtil.categoryClick(
                    it.artType.toString(),
                    it.artDataId.toString(),
                    null,
                    categoryName
                )
            }
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.adapter = mBackdropSourceAdapter
        // Starts with the same first-page request that a pull-to-refresh sends.
        viewModel.getBackDropSourceList(tabCategoryId, 0)
        // Each shown item is reported twice. The template report falls back to "推荐" when there is
        // no name, and the category report passes the name as it is.
        binding.recyclerView.listItemShow {
            if (it is BackdropListBean) {
                TrackUtil.templateListShow(
                    it.artType.toString(),
                    it.artDataId.toString(),
                    null,
                    categoryName ?: "推荐"
                )
                TrackUtil.categoryShow(
                    it.artType.toString(),
                    it.artDataId.toString(),
                    null,
                    categoryName
                )
            }
        }
        binding.refreshLayout.setEnableRefresh(true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mBackDropListData.observe(this, { data ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            data?.let {
                // A page number of 1 replaces the whole list. Any other value appends the new rows
                // to the ones already shown.
                if (viewModel.mCurrentListPageNum == 1) {
                    mBackdropSourceAdapter?.setList(it)
                } else {
                    mBackdropSourceAdapter?.addData(it)
                }
            }
            binding.refreshLayout.setEnableLoadMore(!viewModel.mNoMoreList)
            try {
                // Runs on every emission, but addHeadViewPadding only adds a 10dp header when the
                // adapter has none, so headers do not pile up.
                addHeadViewPadding(mBackdropSourceAdapter, {
                },10.dpToPx())
                // The footer is removed every time and added back only when both conditions hold.
                // For example, 4 items with no more pages shows no footer, while 5 items with no
                // more pages shows one.
                mBackdropSourceAdapter?.removeAllFooterView()
                if ((mBackdropSourceAdapter?.data?.size ?: 0) >= 5
                    && (viewModel.mNoMoreList)
                ) {
                    mBackdropSourceAdapter?.addFooterView(layoutInflater.inflate(
                        R.layout.xtheme_footer_view, null, false
                    ).apply {
                        if (this is ViewGroup) {
                            // The padding goes on the footer's first child, and only when the
                            // inflated root is a ViewGroup.
                            getChildAt(0).setPadding(
                                0, 7.dpToPx(), 0, 20.dpToPx()
                            )
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    //给列表添加指定高度的空白头部，高度为0时移除头部
    private fun addHeadViewPadding(
        adapter: BaseAdapter<*, *>?,
        callback: (() -> Unit)? = null,
        height: Int
    ) {
        // The work waits until the activity is resumed, so an emission that arrives while paused
        // changes the header only after it resumes.
        lifecycleScope.launchWhenResumed {
            try {
                // A non-zero height adds a blank header only when there is none yet, and the
                // callback runs only in that case. A height of 0 removes every header.
                if (adapter != null && !adapter.hasHeaderLayout() && height != 0) {
                    val view = View(this@BackdropPhotoCategoryActivity)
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
        // One second after each resume, the list scrolls by -1 pixel on both axes.
        binding.recyclerView.postDelayed({
            binding.recyclerView.smoothScrollBy(-1, -1)
        }, 1000)
    }
}
