/*
 * Links a SlidingTabLayout with a vertical RecyclerView from an inflated layout so that each
 * follows the other. Reselecting a tab scrolls the list to that position and reports it through
 * CustomCallback, and scrolling the list selects the tab that matches the first visible item. A
 * zero-size ViewPager2 filled with placeholder fragments exists only to give SlidingTabLayout a
 * pager with one page per tab name. initView must run before setData, which calls it itself when
 * initViewFlag is false, and the layout id must be chosen before that first call because the root
 * view is inflated lazily, once.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.cyvozo.component.view.SlidingTabLayout.OnTabSelectListener
import com.zalrotia.xtheme.R
import com.cyvozo.component.view.SlidingTabLayout

/**
 * 带右侧RecyclerView的tablayout
 *
 * 使用时body布局需带有以下两个id对应的视图, 根据实际需求布局
 * 1. R.id.tabLayout , SlidingTabLayout
 * 2. R.id.rcv , RecyclerView , 用SmartRefreshLayout包裹也可以（以下说的右侧rcv均为此rcv,不再重复描述）
 */
class ComponentLocationRcvTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays false unless changed here, so debugLog writes nothing by default.
     */
    private var debug = false

    internal fun String.debugLog() {
        if (debug) {
            Log.d("@@", this)
        }
    }

    /** 用户调用initView方法后标志位置1 **/
    var initViewFlag = false

    /** 根布局 **/
    private val layoutRootView: View by lazy {
        // View.inflate with this as root attaches the layout to this FrameLayout and returns it,
        // so later id lookups search that inflated content; mLayoutId is read only on first
        // access.
        inflate(this.context, mLayoutId, this)
    }

    lateinit var mSlidingTabLayout: SlidingTabLayout
    lateinit var mRecyclerView: RecyclerView

    private var mCustomCallback: CustomCallback? = null

    /**
     * Changing this after layoutRootView is first read has no effect on the inflated layout.
     */
    private var mLayoutId = R.layout.xtheme_component_location_rcv_tablayout

    interface CustomCallback {
        fun onTabSelect(rcv: RecyclerView, tabposition: Int)
        fun onRcvInit(rcv: RecyclerView)
        /**
         * Called only for StaggeredGridLayoutManager lists, mapping the first span's first visible
         * position to a tab index; the default maps every position to tab 0.
         */
        fun onFindFirstVisibleItemPosition(position: Int): Int = 0
    }

    /**
     * With zero width and height the pager never takes up space; it serves only as the pager
     * handed to setViewPager2.
     */
    private val mViewPager2: ViewPager2 by lazy {
        ViewPager2(this.context).apply {
            layoutParams = LayoutParams(0, 0).apply {
                width = 0
                height = 0
            }
        }
    }

    /**
     * 初始化布局
     * @param: mLayoutId, 可以不传, 默认使用 R.layout.xtheme_component_location_rcv_tablayout 的样式。若想自定义样式要保证 tablayout 的 id 为 R.id.tabLayout,右侧 RecyclerView 的 id 为 R.id.rcv。
     */
    fun initView(mLayoutId: Int? = null) {
        initViewFlag = true
        if (mLayoutId != null) {
            this.mLayoutId = mLayoutId
        }
        mSlidingTabLayout = layoutRootView.findViewById(R.id.tabLayout)
        mRecyclerView = layoutRootView.findViewById(R.id.rcv)
        mSlidingTabLayout.setSnapOnTabClick(true)

        // Removing first keeps repeated initView calls from registering the listener twice.
        mRecyclerView.removeOnScrollListener(mOnScrollListener)
        mRecyclerView.addOnScrollListener(mOnScrollListener)

        // ///->此处注意onPageSelected中的position
        mSlidingTabLayout.setOnTabSelectListener(mOnTabSelectListener)
    }

    /**
     * 赋值数据
     * @param act: FragmentActivity
     * @param tabNames: List<SlidingTabLayout.SlidingTabBean>,左侧点击栏数据
     * 分类页面,右侧rcv的数据集合调用方已经存在。只需要跟随着一起加载数据即可
     */
    fun setData(act: FragmentActivity, tabNames: List<SlidingTabLayout.SlidingTabBean>, callback: CustomCallback) {
        if (!initViewFlag) {
            initView()
        }
        mCustomCallback = callback
        val fragmentList: MutableList<Fragment> = ArrayList()
        // One shared Fragment is added once per tab, so three tab names give a list of three
        // references to the same instance and the pager's count matches the tab count.
        val fragment = Fragment()
        for (i in tabNames) {
            fragmentList.add(fragment)
        }

        mViewPager2.adapter = BasePagerAdapter(act, fragmentList)
        mSlidingTabLayout.setViewPager2(mViewPager2, tabNames)

        // Runs after the tabs are bound, handing the caller the RecyclerView to set up.
        callback.onRcvInit(mRecyclerView)
    }

   /** 滚动 */
    private val mOnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A null, unrecognised or horizontal manager leaves layoutFlag false, so the
                // scroll is ignored; GridLayoutManager extends LinearLayoutManager and takes the
                // first branch.
                val manager = recyclerView.layoutManager as RecyclerView.LayoutManager?
                var curPosition = 0
                //当前RecyclerView显示出来的最后一个的item的position
                var lastPosition = -1

                //当前状态为垂直布局
                var layoutFlag = false
                when (manager) {
                    is LinearLayoutManager -> {
                        if (manager.orientation == RecyclerView.VERTICAL) {
                            layoutFlag = true
                            //通过LayoutManager找到当前显示的最后的item的position
                            lastPosition = manager.findLastVisibleItemPosition()
                            //当前页面上第一条显示数据的索引
                            //通过LayoutManager找到当前显示的第一个条目的position
                            curPosition = manager.findFirstVisibleItemPosition()
                        }
                    }

                    is StaggeredGridLayoutManager -> {
                    if (manager.orientation == RecyclerView.VERTICAL) {
                            layoutFlag = true
                            //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                            //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                            val lastPositions = IntArray(manager.spanCount)
                            manager.findLastVisibleItemPositions(lastPositions)
                            lastPosition = findMax(lastPositions)

                            //通过LayoutManager找到当前显示的第一个条目的position
                            val firstPositions = IntArray(manager.spanCount)
                            // Unlike the linear case, curPosition here comes from the callback,
                            // using the first span's first visible position; with no callback set
                            // it is 0.
                            manager.findFirstVisibleItemPositions(firstPositions)

                        curPosition =
                                mCustomCallback?.onFindFirstVisibleItemPosition(firstPositions.first()) ?: 0
                        }
                    }
                }

                // The tab follows the first visible item: with curPosition 3, tab 3 is selected.
                if (layoutFlag) {
                    //当前为垂直布局，同时当前页面上第一条显示数据的索引curPosition，页面上最后条显示数据的索引lastPosition都计算完毕
                    "scrollListener curPosition:$curPosition lastPosition:$lastPosition".debugLog()
                    /**
                     * 如果curPosition与mColumTab.findColumTabPosition值不一样, 给tab设置点击效果
                     * tab是从0开始的，索引也是, findColumTabPosition 走的是索引模型
                     */
                    //左侧tab需要跟随需要跟随选中的position
                    if (mSlidingTabLayout.mColumTab.findColumTabPosition != curPosition) {
                        // Selecting only on change avoids resetting the same tab on every scroll
                        // frame.
                        mSlidingTabLayout.setCurrentColumTab(curPosition)
                    }
                }
            }

            private fun findMax(lastPositions: IntArray): Int {
                // Expects at least one element; for spans reporting 4, 7 and 6 it returns 7.
                var max = lastPositions[0]
                for (value in lastPositions) {
                    if (value > max) {
                        max = value
                    }
                }
                return max
            }
        }

    /**
     * 左侧tab点击
     */
    private val mOnTabSelectListener = object : OnTabSelectListener {
        // Plain selection does nothing here; the list is moved only from onTabReselect.
        override fun onTabSelect(position: Int) = Unit

        override fun onTabReselect(position: Int) {
            "mOnTabSelectListener position: $position".debugLog()

            // The tab index is used directly as the adapter position, so tab i must correspond to
            // list item i.
            mRecyclerView.scrollToPosition(position)
            mCustomCallback?.onTabSelect(mRecyclerView, position)
        }
    }
}
