/*
 * Shows a paged list of backdrop items for one category, fed by BackdropViewModel. initView reads
 * the category id and title from arguments, builds the adapter, requests page 0 and reports item
 * impressions. initListener wires pull-to-refresh to reload page 0 and load-more to fetch the next
 * page. The mBackDropListData observer then either replaces or appends rows, toggles load-more and
 * adds an end-of-list footer.
 */
package com.net.camera.ui.backdrop

import android.os.Bundle
import android.view.ViewGroup

import com.net.camera.base.MBBaseFragment
import com.net.camera.bean.BackdropListBean
import com.net.camera.databinding.FragmentBackdropSourceListBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.listItemShow
import com.net.camera.ui.backdrop.adapter.BackdropSourceListAdapter
import com.net.camera.util.TrackUtil
import com.xy.xframework.extensions.dpToPx

class BackdropSourceListFragment() :
        MBBaseFragment<FragmentBackdropSourceListBinding, BackdropViewModel>() {
    private var mCategoryId: String? = null
    private var mCategoryTitle: String? = null
    private var mBackdropSourceAdapter: BackdropSourceListAdapter? = null

    /**
     * Storing the bundle as arguments lets initView read the "backdropTabId" and
     * "backdropTabTitle" keys.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    override fun getLayoutId(): Int {
        return com.zalrotia.artcamera.R.layout.fragment_backdrop_source_list
    }

    override fun getPageName(): String {
        return "换背景素材列表"
    }

    override fun initListener() {
        super.initListener()
        val recyclerView = binding.recyclerView
        scrollFloatRecyclerView(recyclerView)
        // Load-more omits the page argument and leaves the choice of page to the view model, while
        // refresh passes 0 to start over.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout->
            viewModel.getBackDropSourceList(mCategoryId)
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.getBackDropSourceList(mCategoryId,0)
        }
    }

    override fun initView() {
        arguments?.let { bundle ->
            mCategoryId = bundle.getString("backdropTabId")
            mCategoryTitle = bundle.getString("backdropTabTitle")
        }
        mBackdropSourceAdapter =
                BackdropSourceListAdapter(mCategoryId)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.adapter = mBackdropSourceAdapter
        viewModel.getBackDropSourceList( mCategoryId, 0)
        // Only BackdropListBean rows are tracked; a null category id is sent as the string "null"
        // by toString.
        binding.recyclerView.listItemShow {
            if (it is BackdropListBean) {
                TrackUtil.templateListShow(
                    it.artType.toString(),
                    it.artDataId.toString(),
                    mCategoryId.toString(),
                    mCategoryTitle
                )
            }
        }

        // Every REFRESH_BACKDROP_LIST event reloads page 0, whatever boolean value it carries.
        LiveEventBusKey.REFRESH_BACKDROP_LIST.getBoolean().observe(this) {
            viewModel.getBackDropSourceList( mCategoryId, 0)
        }
        binding.refreshLayout.setEnableRefresh(true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mBackDropListData.observe(this) { list ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            list?.let {
                // Page 1 replaces the adapter's rows, so a refresh drops stale items; any later
                // page is appended.
                if (viewModel.mCurrentListPageNum == 1) {
                    mBackdropSourceAdapter?.setList(list)
                } else {
                    mBackdropSourceAdapter?.addData(list)
                }
            }
            // Once mNoMoreList is true, further load-more gestures are ignored.
            binding.refreshLayout.setEnableLoadMore(!viewModel.mNoMoreList)
            try {
                // The old footer is cleared first so repeated emissions never stack footers.
                mBackdropSourceAdapter?.removeAllFooterView()
                //数据不少于5条且没有更多时才显示底部文案
                var size = if (mBackdropSourceAdapter != null && mBackdropSourceAdapter!!.data != null) {
                    mBackdropSourceAdapter!!.data.size
                } else {
                    0
                }
                // The footer shows only when at least 5 rows exist and no pages remain; for
                // example, 3 rows with no more pages get no footer.
                if (size >= 5) {
                    if (viewModel.mNoMoreList) {
                        mBackdropSourceAdapter?.let {
                            val footerView =
                                layoutInflater.inflate(com.zalrotia.artcamera.R.layout.xtheme_footer_view, null, false)
                            if (footerView is ViewGroup) {
                                // Extra spacing of 7dp above and 20dp below is applied to the
                                // footer's first child.
                                footerView.getChildAt(0).setPadding(0, 7.dpToPx(), 0, 20.dpToPx())
                            }
                            it.addFooterView(footerView)
                        }
                    }
                }
            }catch ( e:Exception){
                e.printStackTrace()
            }
            resetBg()
        }


    }

    override fun onResume() {
        super.onResume()
        // One second after each resume, the list is scrolled by -1 px on both axes.
        binding.recyclerView.postDelayed({ binding.recyclerView.smoothScrollBy(-1,-1) },1000)
    }

    //重置背景图
    private fun resetBg() {
        binding.rootLayout.background = null
    }
}
