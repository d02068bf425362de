/*
 * ViewPager2 fragment adapter backed by a mutable fragment list, with an optional endless mode. In
 * list mode, positions index the list and item ids are each fragment's hashCode, so containsItem
 * checks ids against the current list. In loop mode the count is Int.MAX_VALUE, each page comes
 * from createLoopFragment, and ids come from the superclass's position-based scheme.
 */
package com.net.camera.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BasePagerAdapter : FragmentStateAdapter {
    //是否可以循环
    var canLoop = false
    var fragmentList:MutableList<Fragment> = arrayListOf()
    constructor(fragment: Fragment, fragmentList: List<Fragment>) : super(fragment) {
        // This builds a new ArrayList, so later add or remove calls leave the caller's list alone.
        this.fragmentList =ArrayList<Fragment>().apply { addAll(fragmentList) }
    }

    constructor(activity: FragmentActivity, fragmentList: List<Fragment>) : super(activity) {
        this.fragmentList =ArrayList<Fragment>().apply { addAll(fragmentList) }
    }

    constructor(activity: FragmentActivity) : super(activity)

    fun addFragment(fragment: Fragment, index: Int = -1) {
        // An index outside 0 until size, including the default -1, appends at the end.
        if (index in 0 until fragmentList.size){
            fragmentList.add(index,fragment)
        }else{
            fragmentList.add(fragment)
        }
    }

    fun removeFragment(index:Int=-1){
        if (index>-1&&index<fragmentList.size){
            fragmentList.removeAt(index)
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (canLoop) createLoopFragment(position)
        else fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return if (canLoop) super.getItemId(position)
        else fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (canLoop) super.containsItem(itemId)
        else fragmentList.any { it.hashCode().toLong() == itemId }
    }

    open fun createLoopFragment(position: Int): Fragment {
        return Fragment()
    }

    override fun getItemCount(): Int {
        return if (canLoop) Int.MAX_VALUE else fragmentList.size
    }
}
