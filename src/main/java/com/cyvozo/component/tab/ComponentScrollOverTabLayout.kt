/*
 * Shows a row of tabs over an outer ViewPager2 whose pages each wrap an inner ViewPager2, and
 * turns horizontal drag that an inner pager does not absorb into a switch to the neighbouring tab.
 * setData groups items by tab name and builds the pages. It needs the views from initView and
 * calls initView itself if that has not run yet. As nested scroll parent, the layout sums
 * unconsumed horizontal distance during a gesture and, when the gesture stops, moves the outer
 * pager one page in that direction. A page-change callback then parks the neighbouring tabs' inner
 * pagers at the edge facing the selected tab.
 */
package com.cyvozo.component.tab

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.NestedScrollingParent
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.xtheme.R
import com.cyvozo.component.view.SlidingTabLayout

/**
 * Tab layout whose pages each hold an inner pager; scrolling past the end of an inner pager
 * moves on to the neighbouring tab.
 */
class ComponentScrollOverTabLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), NestedScrollingParent {

    /**
     * One page entry; items sharing a tabName become pages of the same tab, and data rides along
     * for the callback to read.
     */
    class ViewPagerItem {
        var tabName: String = ""
        var data: Any? = null
    }

    /**
     * Supplies the tab bean and inner fragment for each item, and styles the page dots: for a page
     * change it is called with selected false for every dot, then true for the current one.
     */
    interface CustomCallback {
        fun onCreateTabItemBean(item: ViewPagerItem): SlidingTabLayout.SlidingTabBean
        fun onDotsSelected(view: View, selected: Boolean, total: Int, position: Int)
        fun onCreateFragment(item: ViewPagerItem): Fragment
    }

    private var debug = false

    private fun debugLog(msg: String) {
        if (debug) {
            Log.d("@@", msg)
        }
    }

    /**
     * 布局资源id
     */
    @LayoutRes
    var mLayoutId = R.layout.xtheme_component_scroll_over_tablayout

    /**
     * Inflated once on first access, attaching the layout named by mLayoutId to this view;
     * changing mLayoutId after that has no effect.
     */
    private val layoutRootView by lazy {
        inflate(context, mLayoutId, this)
    }

    lateinit var mViewPager2: ViewPager2
    /**
     * Every item from the last setData, in the given order, duplicates included.
     */
    val mViewPagerItem: MutableList<ViewPagerItem> = mutableListOf()
    /**
     * First item of each distinct tabName, in first-seen order; one tab per entry.
     */
    val mTabItems: MutableList<ViewPagerItem> = ArrayList()

    /**
     * 在setData之前调用有效
     */
    fun initView(@LayoutRes layoutId: Int? = null) {
        if (layoutId != null) {
            mLayoutId = layoutId
        }
        initViewFlag = true
        mSlidingTabLayout = layoutRootView.findViewById(R.id.tabLayout)
        mViewPager2 = layoutRootView.findViewById(R.id.tabViewPager)
        mSlidingTabLayout.isSnapOnTabClick = true
        // Unregistering first keeps the callback from being registered twice when initView runs
        // again, which works because onPageChangeCallback returns the same cached instance each
        // time.
        mViewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        mViewPager2.registerOnPageChangeCallback(onPageChangeCallback)
    }

    private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // Moves the neighbouring tabs' inner pagers to the edge facing the selected tab
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback
        get() {
            if (mOnPageChangeCallback == null) {
                mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Skips the repositioning while the sliding tab layout flags the change as
                        // coming from a tab click.
                        if (mSlidingTabLayout.mUserTabClickChange) {
                            return
                        }
                        val adapter = mViewPager2.adapter as BasePagerAdapter
                        // The tab to the left is parked on its last inner page, so swiping back
                        // arrives next to the current tab; a left tab with 4 inner pages is set to
                        // page 3.
                        if (position > 0) {
                            val fragment = adapter.fragmentList[position - 1] as ViewPagerFragment
                            if (fragment.viewpager.adapter != null) {
                                fragment.viewpager.setCurrentItem(fragment.viewpager.adapter!!.itemCount - 1, false)
                            } else {
                                fragment.viewpager.setCurrentItem(
                                    fragment.viewpager.currentItem - 1, false
                                )
                            }
                        }
                        // The tab to the right is parked on its first inner page.
                        if (position < adapter.fragmentList.size - 1) {
                            val fragment = adapter.fragmentList[position + 1] as ViewPagerFragment
                            fragment.viewpager.setCurrentItem(0, false)
                        }
                    }
                }
            }
            return mOnPageChangeCallback!!
        }

    /**
     * Casts the first child of the current tab's inner pager to RecyclerView, the view ViewPager2
     * scrolls with; it throws if the outer adapter is not set yet or the cast fails.
     */
    fun getCurrentRecycleView(): RecyclerView {
        val adapter = mViewPager2.adapter as BasePagerAdapter
        var v =
            ((adapter.fragmentList[mViewPager2.currentItem] as ViewPagerFragment).viewpager.getChildAt(
                0
            ) as RecyclerView)
        return v;
    }

    fun getCurrentViewPager(): ViewPager2 {
        val adapter = mViewPager2.adapter as BasePagerAdapter
        var v =
            ((adapter.fragmentList[mViewPager2.currentItem] as ViewPagerFragment).viewpager)
        return v;
    }

    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {

        val msg = "onNestedFling target=${target.hashCode()} consumed=${consumed}"
        debugLog(msg)
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val msg = "onNestedPreFling target=${target.hashCode()} velocityX=${velocityX}"
        debugLog(msg)
        return false
    }

    /**
     * For a scroll coming from any view other than the current inner RecyclerView, the whole
     * horizontal delta is claimed unless the inner pager is within one page of the end it moves
     * toward. With 5 inner pages, dx > 0 is claimed on pages 0 to 2 and passed on at 3 and 4; dx
     * <= 0 is claimed on pages 2 to 4 and passed on at 0 and 1.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (getCurrentRecycleView() != target) {
            if (dx > 0) {
                val vp = getCurrentViewPager()
                if (vp.currentItem < vp.adapter!!.itemCount - 2) {
                    consumed[0] = dx
                }
            } else {
                val vp = getCurrentViewPager()
                if (vp.currentItem > 1) {
                    consumed[0] = dx
                }
            }
        }
        val msg = "onNestedPreScroll dx=$dx dy=$dy consumed=${consumed.contentToString()}"
        debugLog(msg)
    }

    var tabSnapFlag = false

    /**
     * Unconsumed horizontal distance summed over the latest run of scroll steps; a positive sum
     * points toward the next tab.
     */
    var dxUnconsumedTotal = 0
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int
    ) {
        // A step with nothing left over resets the sum, so only the run that ends the gesture
        // counts: steps of -10 and -15 give -25, while -10, 0, -15 give -15.
        if (dxUnconsumed != 0) {
            dxUnconsumedTotal += dxUnconsumed
        } else {
            dxUnconsumedTotal = 0
        }
        val msg =
            "onNestedScroll  dxConsumed=${dxConsumed} dxUnconsumed=${dxUnconsumed} target=${target.hashCode()} s=${getCurrentRecycleView().hashCode()}"
        debugLog(msg)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        val msg = "onNestedScrollAccepted target=${target.hashCode()}"
        debugLog(msg)
    }

    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_HORIZONTAL
    }

    /**
     * Any leftover distance, however small, moves the outer pager one tab in the direction of its
     * sign, animated; a sum of 0 keeps the tab. The sum is cleared for the next gesture either
     * way.
     */
    override fun onStopNestedScroll(target: View) {
        if (dxUnconsumedTotal != 0) {
            if (dxUnconsumedTotal > 0) {
                debugLog("setCurrentItem +1")
                mViewPager2.setCurrentItem(mViewPager2.currentItem + 1, true)
            } else {
                debugLog("setCurrentItem -1")
                mViewPager2.setCurrentItem(mViewPager2.currentItem - 1, true)
            }
        }
        dxUnconsumedTotal = 0
        val msg = "onStopNestedScroll target=${target.hashCode()}"
        debugLog(msg)
    }

    /**
     * Only a purely horizontal nested scroll is taken; a request that also names the vertical axis
     * fails this equality.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_HORIZONTAL
    }

    var initViewFlag = false

    fun setData(act: FragmentActivity, items: List<ViewPagerItem>, callback: CustomCallback) {
        if (!initViewFlag) {
            initView()
        }

        mViewPagerItem.clear()
        mViewPagerItem.addAll(items)

        val tabs = mutableListOf<SlidingTabLayout.SlidingTabBean>()
        val fragments = mutableListOf<Fragment>()

        // Keeps the first item per tabName; items with tabs A, A, B yield [A, B], so two tabs.
        val mAddTab = HashSet<String>()
        val temp = mutableListOf<ViewPagerItem>()
        for (item in items) {
            if (mAddTab.add(item.tabName)) {
                temp.add(item)
            }
        }

        mTabItems.clear()
        mTabItems.addAll(temp)


        // Each tab collects every item with its name, in input order: for A, A, B, tab A gets two
        // inner pages and B one. The list always holds at least the tab's own item.
        for (item in mTabItems) {
            val tabName = item.tabName
            val childItems = mutableListOf<ViewPagerItem>()
            items.forEach {
                if (it.tabName == tabName) {
                    childItems.add(it)
                }
            }
            if (childItems.isNotEmpty()) {
                tabs.add(callback.onCreateTabItemBean(item))
                fragments.add(ViewPagerFragment(ArrayList(childItems.map {
                    callback.onCreateFragment(it)
                }), callback))
            }
        }

        val adapter = BasePagerAdapter(act, fragments)
        mViewPager2.adapter = adapter
        // Keeps every tab's page created so onPageSelected can reach both neighbours; an empty
        // item list would pass 0, which ViewPager2 rejects, hence the floor of 1.
        mViewPager2.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        // Turns off the edge glow on the outer pager's internal RecyclerView.
        val v = mViewPager2.getChildAt(0)
        if (v is RecyclerView) {
            v.setOverScrollMode(OVER_SCROLL_NEVER)
        }
        mSlidingTabLayout.setViewPager2(
            mViewPager2, tabs
        )
    }

    lateinit var mSlidingTabLayout: SlidingTabLayout
}
