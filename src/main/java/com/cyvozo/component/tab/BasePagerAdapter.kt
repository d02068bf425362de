/*
 * Supplies ViewPager2 pages from a mutable fragment list or, when canLoop is set, from
 * createLoopFragment over an effectively endless count. In list mode each page's id is its
 * fragment's hashCode, and containsItem looks that id up in the list, so the adapter's view of its
 * pages follows edits made through addFragment and removeFragment.
 */
package com.cyvozo.component.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BasePagerAdapter(
    fragmentActivity: FragmentActivity,
    var fragmentList: MutableList<Fragment> = ArrayList(),
    var canLoop: Boolean = false
) : FragmentStateAdapter(fragmentActivity) {

    fun addFragment(fragment: Fragment, index: Int = -1) {
        // An index outside 0 until size, including the default -1 and an index equal to size,
        // appends the fragment to the end.
        if (index in 0 until fragmentList.size) {
            fragmentList.add(index, fragment)
        } else {
            fragmentList.add(fragment)
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (canLoop) createLoopFragment(position) else fragmentList[position]
    }

    /**
     * 实现循环时，需重写实现
     */
    open fun createLoopFragment(position: Int): Fragment {
        return Fragment()
    }

    override fun getItemCount(): Int {
        return if (canLoop) Integer.MAX_VALUE else fragmentList.size
    }

    override fun getItemId(position: Int): Long {
        return if (canLoop) super.getItemId(position)
        else fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (canLoop) super.containsItem(itemId)
        else fragmentList.any { it.hashCode().toLong() == itemId }
    }

    fun removeFragment(index: Int = -1) {
    // Out-of-range indices, including the default -1, are ignored.
    if (index in 0 until fragmentList.size) {
            fragmentList.removeAt(index)
        }
    }
}
