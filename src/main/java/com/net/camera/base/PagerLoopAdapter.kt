/*
 * Feeds a ViewPager2 a list that looks endless both ways: the item count is Int.MAX_VALUE,
 * centerPosition maps onto beans[realStartIndex], and positions on either side wrap around the
 * list. needPreLoad and needAfterLoad report when a position nears either end of the loaded list.
 * addPreBeans and addAfterBeans drop beans already present per sameBean off the main thread, then
 * change beans on the main thread.
 */
package com.net.camera.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.net.camera.ext.withContextMain
import com.xy.common.ext.debugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

abstract class PagerLoopAdapter<T>(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Pager position that maps to beans[realStartIndex]; half of Int.MAX_VALUE leaves about a
     * billion positions on each side.
     */
    private var centerPosition = Int.MAX_VALUE / 2

    val beans: MutableList<T> = ArrayList()

    var mSBackdropListBean: T? = null

    var realStartIndex: Int = 0

    fun setCurrentBean(bean: T) {
        beans[realStartIndex] = bean
    }

    abstract fun sameBean(t1: T, t2: T): Boolean

    var enablePreLoad = true
    var enableAfterLoad = true

    suspend fun addAfterBeans(bs: List<T>) {
        // A batch smaller than 10 turns off further loading at the tail; the batch itself is still
        // added.
        if (bs.size < 10) {
            enableAfterLoad = false
        }
        withContext(Dispatchers.Default) {
            val rs = bs.toMutableList().apply {
                val sameBeans: MutableList<T> = ArrayList()
                forEach { newBean ->
                    val b = beans.indexOfFirst { bean ->
                        sameBean(bean, newBean)
                    }
                    if (b >= 0) {
                        sameBeans.add(newBean)
                    }
                }
                removeAll(sameBeans)
            }
            if (rs.isNotEmpty()) {
                withContextMain {
                    beans.addAll(rs)
                    notifyItemRangeChanged(beans.size - 1 - rs.size, rs.size)
                }
            }
        }
    }

    suspend fun addPreBeans(bs: List<T>) {
        if (bs.size < 10) {
            enablePreLoad = false
        }
        withContext(Dispatchers.Default) {
            // Reversed before insertion at index 0, so a batch [a, b, c] becomes the head [c, b,
            // a, ...].
            val rs = bs.reversed().toMutableList().apply {
                val sameBeans = ArrayList<T>()
                forEach { newBean ->
                    val b = beans.indexOfFirst { bean ->
                        sameBean(bean, newBean)
                    }
                    if (b >= 0) {
                        sameBeans.add(newBean)
                    }
                }
                removeAll(sameBeans)
            }
            if (rs.isNotEmpty()) {
                withContextMain {
                    beans.addAll(0, rs)
                    // Shifts the start index by the count prepended so centerPosition keeps its
                    // bean; realStartIndex 0 plus 3 new beans gives 3.
                    realStartIndex += rs.size
                    notifyItemRangeChanged(0, rs.size)
                }
            }
        }
    }

    abstract fun createBeanFragment(bean: T): Fragment

    val mWeakHashMap: WeakHashMap<Int, Fragment> = WeakHashMap()
    /**
     * Returns the fragment createFragment last stored for this pager position, or null if none is
     * held.
     */
    fun getCreatedFragment(position: Int) = mWeakHashMap[position]

    override fun createFragment(position: Int): Fragment {
        debugLog("createFragment position=$position", "@@")
        return createBeanFragment(getRealBean(position)).also { mWeakHashMap[position] = it }
    }

    override fun getItemCount(): Int {
        // An empty list reports no pages; otherwise paging from centerPosition practically never
        // runs out in either direction.
        return if (beans.isEmpty()) 0 else Int.MAX_VALUE
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getRealBean(position: Int): T {
        val real = getRealPosition(position)
        debugLog("getRealBean position=$position realStartIndex=$realStartIndex size=${beans.size} real=$real", "@@")
        return beans[real]
    }

    // Maps a pager position, measured from centerPosition, onto an index in beans.
    fun getRealPosition(position: Int): Int {
        // With size 5 and realStartIndex 2, centerPosition-1 gives index 1. centerPosition-3 wraps
        // to index 4.
        if (position < centerPosition) {
            val pos = centerPosition - position
            if (beans.size == 1) {
                return realStartIndex
            }
            if (pos <= realStartIndex) {
                return realStartIndex - pos
            }
            return Math.floorMod(realStartIndex - pos, beans.size)
        }
        // Forward case: size 5, realStartIndex 2 and centerPosition+4 give 4+2=6, which wraps to
        // index 1.
        val pos = position - centerPosition
        val size = beans.size
        if (size == 1) {
            return realStartIndex
        }
        return (((pos % size) + realStartIndex).let { p ->
            if (p < size) {
                p
            } else {
                p % size
            }
        })
    }

    fun initBeans(bean: T) {
        beans.clear()
        beans.add(bean)
        realStartIndex = 0
    }

    fun needAfterLoad(position: Int): Boolean {
        val p = getRealPosition(position)
        // True only for the last four indices of a list longer than 10: with 20 beans, indices 16
        // to 19.
        return if (beans.size > 10 && p > beans.size - 5 && enableAfterLoad) {
            debugLog("needAfterLoad p=$p position=$position beans.size=${beans.size}", "@@")
            true
        } else {
            false
        }
    }

    fun needPreLoad(position: Int): Boolean {
        val p = getRealPosition(position)
        // Mirrors needAfterLoad at the head, matching indices 0 to 4.
        return if (beans.size > 10 && p < 5 && enablePreLoad) {
            debugLog("needPreLoad p=$p position=$position", "@@")
            true
        } else {
            false
        }
    }
}
