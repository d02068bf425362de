/*
 * Hosts one tab's inner pages: a ViewPager2 over the given child fragments plus a row of dots, one
 * per page, whose look is left to the callback. onCreateView builds the pager and the dots. On
 * each page change every dot is reported unselected and then the current one selected. The outer
 * layout reads the viewpager field to steer this pager and to find the view it scrolls with.
 */
package com.cyvozo.component.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrotia.xtheme.R
import com.xy.xframework.extensions.dpToPx

@SuppressLint("ValidFragment")
class ViewPagerFragment() : Fragment() {

    /**
     * Stays empty when the fragment is built through the no-arg constructor, so the pager then has
     * no pages and no dots are added.
     */
    private var fragmentList: MutableList<Fragment> = arrayListOf()

    constructor(fragmentList: List<Fragment>, callback: ComponentScrollOverTabLayout.CustomCallback) : this() {
        this.fragmentList = fragmentList.toMutableList()
        mCustomCallback = callback
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val adapter = BasePagerAdapter(requireActivity(), fragmentList)

        val viewLayout = inflater.inflate(R.layout.xtheme_fragement_component_viewpager, null)
        viewpager = viewLayout.findViewById(R.id.viewpager)
        lyDots = viewLayout.findViewById(R.id.lyDots)
        viewpager.registerOnPageChangeCallback(mOnPageChangeCallback)
        val v = viewpager.getChildAt(0)
        if (v is RecyclerView) {
            v.setOverScrollMode(View.OVER_SCROLL_NEVER)
        }
        viewpager.adapter = adapter

        val size = fragmentList.size

        // Each dot is an 8dp square with 2dp side margins; the cast succeeds because
        // LinearLayoutCompat gives added children margin-aware params.
        fragmentList.forEachIndexed { index, _ ->
            val dot = View(requireContext())
            lyDots.addView(dot)
            (dot.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                width = 8.dpToPx()
                height = 8.dpToPx()
                leftMargin = 2.dpToPx()
                rightMargin = 2.dpToPx()
            }
            mCustomCallback?.onDotsSelected(dot, false, size, index)
        }

        return viewLayout
    }

    lateinit var lyDots: LinearLayoutCompat
    lateinit var viewpager: ViewPager2

    /**
     * Resets every dot, then marks the one at position; a position with no matching dot is skipped
     * by the null check.
     */
    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val size = fragmentList.size
            lyDots.forEach {
                mCustomCallback?.onDotsSelected(it, false, size, position)
            }
            val dot = lyDots.getChildAt(position)
            if (dot != null) {
                mCustomCallback?.onDotsSelected(dot, true, size, position)
            }
        }
    }

    /**
     * Null after construction through the no-arg constructor, in which case every dot call is
     * skipped.
     */
    private var mCustomCallback: ComponentScrollOverTabLayout.CustomCallback? = null
}
