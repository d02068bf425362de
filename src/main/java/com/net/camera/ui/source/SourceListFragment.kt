/*
 * Shows one category's paged list of source items, with data flowing from SourceViewModel through
 * the sourceListData observer into SourceListAdapter. newInstance stores the category in the
 * arguments, and initView reads it back, builds the adapter and requests the first page.
 * initListener requests further pages on load-more and, on the home page only, reloads on
 * pull-to-refresh. Each response replaces or appends the list, turns load-more on or off and may
 * add an end footer.
 */
package com.net.camera.ui.source

import android.os.Bundle
import android.view.ViewGroup
import com.net.camera.base.MBBaseFragment
import com.net.camera.bean.SourceBean
import com.net.camera.databinding.FragmentSourceListBinding
import com.net.camera.ext.listItemShow
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.source.adapter.SourceListAdapter
import com.net.camera.util.TrackUtil
import com.zalrotia.artcamera.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx

class SourceListFragment() : MBBaseFragment<FragmentSourceListBinding, SourceViewModel>() {

    /**
     * Builds an instance that carries the page code and page name; newInstance adds the category
     * arguments on top of these.
     */
    constructor(
        pageCode: String,
        pageName: String? = null,
    ) : this() {
        initArguments(
            pageCode,
            pageName,
        )
    }

    private var sourceAdapter: SourceListAdapter? = null
    /**
     * Stays 0 when the arguments hold no category id.
     */
    private var categoryId: Int = 0
    private var categoryTitle: String? = null

    companion object {
        const val CATEGORY_ID = "CATEGORY_ID"
        const val CATEGORY_TITLE = "CATEGORY_TITLE"
        /**
         * Stores the page code and name under plain string keys next to the category keys, so the
         * arguments hold all four values.
         */
        fun newInstance(
            categoryId: Int, categoryTitle: String?, pageCode: String,
            pageName: String? = null,
        ): SourceListFragment {
            val fragment = SourceListFragment(pageCode, pageName)
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, categoryId)
            bundle.putString(CATEGORY_TITLE, categoryTitle)
            bundle.putString("PAGE_CODE", pageCode)
            bundle.putString("PAGE_NAME", pageName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 去除初始背景
     */
    private fun resetBg() {
        binding.rootLayout.background = null
    }

    override fun getPageName(): String {
        // Appends a fixed suffix to the base page name.
        return super.getPageName() + "素材列表"
    }

    override fun getLayoutId(): Int = R.layout.fragment_source_list

    override fun initListener() {
        super.initListener()

        scrollFloatRecyclerView(binding.recyclerView)

        binding.refreshLayout.setOnLoadMoreListener {
            // Requests the page number the view model keeps in mPageNum, so paging progress lives
            // in the view model rather than here.
            viewModel.getSourceList(categoryId, viewModel.mPageNum)
        }
        // Only the home page gets pull-to-refresh, which matches the setEnableRefresh branch in
        // initView.
        if ("homePage" == pageCode) {
            binding.refreshLayout.setOnRefreshListener {
                viewModel.getSourceList(categoryId, 0)
            }
        }

    }

    override fun initView() {
        categoryId = arguments?.getInt(CATEGORY_ID) ?: 0
        categoryTitle = arguments?.getString(CATEGORY_TITLE)
        // Chooses the home or play feed ad config by page code; a null config reaches the adapter
        // as an empty string.
        val feedAdList = if ("homePage" == pageCode) {
            DataStoreManager.adConfig.feedHomeList
        } else {
            DataStoreManager.adConfig.feedPlayList
        }
        sourceAdapter = SourceListAdapter(
            if ("playPage" == pageCode) " 4" else "3",
            feedAdList ?: ""
        )

        binding.recyclerView.apply {
            itemAnimator = null
            // Keeps up to 100 off-screen item views cached, which trades memory for fewer rebinds
            // while scrolling.
            setItemViewCacheSize(100)
            adapter = sourceAdapter
        }

        // Reports an impression only for SourceBean items, so ad or other item types are not
        // tracked.
        binding.recyclerView.listItemShow { item ->
            if (item is SourceBean) {
                TrackUtil.templateListShow(
                    item.artType.toString(),
                    item.artDataId.toString(),
                    categoryId.toString(),
                    categoryTitle,
                )
            }
        }

        if ("homePage" == pageCode) {
            binding.refreshLayout.setEnableRefresh(true)
        } else {
            binding.refreshLayout.setEnableRefresh(false)
        }

        // The first request passes page 0, the same value pull-to-refresh uses.
        viewModel.getSourceList(categoryId, 0)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.sourceListData.observe(this) {
            debugLog("viewModel.sourceListData list=${it.records?.size}", "CQM")
            //当数据返回时，刷新状态
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it.records?.let { list ->
                if (it.pageNum == 1) {
                    sourceAdapter?.setList(list)
                } else {
                    sourceAdapter?.addData(list)
                }
            }
            // Load-more stays enabled until the response reports noMoreList.
            binding.refreshLayout.setEnableLoadMore(!it.noMoreList)

            try {
                // 添加边界view
                sourceAdapter?.removeAllFooterView()
                // For example, 12 loaded items with noMoreList set get the footer, while 3 items
                // never do.
                val count = sourceAdapter?.data?.size ?: 0
                if (count >= 5 && it.noMoreList) {
                    sourceAdapter?.let { sourceList ->
                        val emptyLayout =
                            layoutInflater.inflate(R.layout.xtheme_footer_view, null, false)

                        (emptyLayout as? ViewGroup)?.let { viewGroup ->
                            val childView = viewGroup.getChildAt(0)
                            // Pads the footer's first child by 7dp at the top and 20dp at the
                            // bottom.
                            childView.setPadding(0, 7.dpToPx(), 0, 20.dpToPx())
                        }

                        sourceList.addFooterView(emptyLayout)
                    }
                }
            } catch (e: Exception) {
                // A failure while building the footer is only logged, so the list and refresh
                // state updated above remain.
                e.printStackTrace()
            }

            // Clears the initial background once the first response arrives.
            resetBg()
        }
    }

    override fun onResume() {
        super.onResume()
        // 延迟后轻微滚动列表
        binding.recyclerView.postDelayed({
            // Each resume scrolls the list by one pixel up and left after a one-second delay.
            binding.recyclerView.smoothScrollBy(-1, -1)
        }, 1000)
    }

}
