/*
 * Shows a corner badge as a red dot, a text label, a positive number or an image, chosen from
 * CornerMarkBean data, and hides non-permanent badges the user has already clicked. setCornerData
 * hides all three badge views and then shows one resource. In loop mode it first filters the
 * resource list against DataStoreManager.cornerMarkIdList; otherwise it checks the single resource
 * against the id stored for the bean's keyword. clickCornerMark records the shown ids in
 * DataStoreManager and re-runs setCornerData with the saved bean and loop flag, so it does nothing
 * until setCornerData has been called. Two or more text-only resources rotate through
 * cornerMarkCarousel.
 */
package com.net.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.artcamera.R
import com.net.camera.base.loadImage
import com.net.camera.bean.CornerMarkBean
import com.net.camera.bean.CornerResourceVo
import com.net.camera.databinding.ViewCornerMarkBinding
import com.net.camera.manager.DataStoreManager

/**
 * 角标View
 */
class CornerMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this layout at construction, so every setter below can use the
     * child views at once.
     */
    var binding: ViewCornerMarkBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_corner_mark, this, true)
    /**
     * Non-null only when the view sits in a FragmentActivity; without it the carousel shows its
     * first text but never rotates.
     */
    var lifecycleOwner: LifecycleOwner? = (context as? FragmentActivity)
    /**
     * Kept so clickCornerMark can re-render with the same data after recording a click.
     */
    private var cornerMarkBean: CornerMarkBean? = null
    private var cornerLoop: Boolean? = false

    fun setImgMarkHeight(height: Int) {
        val params = binding.ivMark.layoutParams
        params.height = height
        binding.ivMark.layoutParams = params
    }

    fun setMarkTextSize(textSize: Float) {
        binding.tvMark.textSize = textSize
    }

    fun setMarkBg(@DrawableRes resId: Int) {
        binding.tvMark.setBackgroundResource(resId)
    }

    fun setRedDotSize(size: Int) {
        val params = binding.redDot.layoutParams
        params.width = size
        params.height = size
        binding.redDot.layoutParams = params
    }

    fun setRedDotBg(@DrawableRes resId: Int) {
        binding.redDot.setBackgroundResource(resId)
    }

    /**
     * Only turns views on; setCornerData must hide them all first. A null item or an unknown type
     * leaves the badge hidden.
     */
    private fun setCornerMarkType(item: CornerResourceVo?) {
        when (item?.type) {
            "1" -> {//纯色红点
                binding.redDot.visibility = VISIBLE
            }

            "2" -> {//文字
                binding.tvMark.visibility = VISIBLE
                binding.tvMark.text = item.mark
            }

            "3" -> {//纯数字
                // A number badge shows only when mark parses to an Int above zero, so "5" shows
                // while "0", "-1" or "abc" stay hidden.
                binding.tvMark.visibility = VISIBLE.takeIf { (item.mark?.toIntOrNull() ?: 0) > 0 }
                    ?: GONE
                binding.tvMark.text = item.mark
            }

            "4" -> {//图片
                binding.ivMark.visibility = VISIBLE
                item.mark?.run { binding.ivMark.loadImage(this) }
            }
        }
    }

    /**
     * Numeric order when both ids parse as Long, otherwise string order: "9" sorts before "10",
     * but "a9" sorts after "a10".
     */
    private fun compareIds(a: String, b: String): Int {
        val x = a.toLongOrNull()
        val y = b.toLongOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    @JvmOverloads
    fun setCornerData(kkAngleContentVo: CornerMarkBean? = null, loop : Boolean? = false) {
        cornerMarkBean = kkAngleContentVo
        cornerLoop = loop
        // Resetting first keeps a badge from the previous data from staying visible.
        binding.tvMark.text = ""
        binding.tvMark.visibility = GONE
        binding.ivMark.visibility = GONE
        binding.redDot.visibility = GONE
        if(loop == true){
            // Drops non-permanent items whose id was already clicked; items with permanent "1"
            // always stay.
            val cornerList: MutableList<CornerResourceVo>?  = kkAngleContentVo?.kkCornerResourceVoList?.filter {
                !(it.permanent == "0" && DataStoreManager.cornerMarkIdList.contains(it.id))
            }?.toMutableList()
            // Rotation needs at least two remaining items, all of text type; in every other case
            // only the first remaining item is shown.
            if(cornerList?.all { it.type == "2" } == true && cornerList.size > 1){
                cornerMarkCarousel(binding.tvMark, lifecycleOwner?.lifecycleScope, getCarouselMillisecond(), cornerList)
            }else{
                if(cornerList !=null && cornerList.isNotEmpty()){
                    setCornerMarkType(cornerList[0])
                }
            }
        }else {
            val cornerItem = kkAngleContentVo?.kkCornerResourceVo
            if (cornerItem != null) {
                // Non-loop mode stores one id per keyword. The check below compares numeric ids as
                // numbers, so a stored "12" hides ids "11" and "12" but not "13".
                val dsId = kkAngleContentVo?.keyword?.let { DataStoreManager.cornerMarkIdMap[it] } ?: ""
                val removeStatus =
                    if (cornerItem.id.isNullOrEmpty()) true else dsId != "" && compareIds(dsId, cornerItem.id!!) >= 0
                // Permanent resources are shown whatever is stored.
                if (!(cornerItem.permanent == "0" && removeStatus)) {
                    setCornerMarkType(cornerItem)
                }
            }
        }
    }

    /**
     * Must match setCornerData's branch and filter so that the re-render hides exactly what was
     * recorded.
     */
    fun clickCornerMark() {
        if(cornerLoop == true){
            val cornerList: MutableList<CornerResourceVo>?  = cornerMarkBean?.kkCornerResourceVoList?.filter {
                !(it.permanent == "0" && DataStoreManager.cornerMarkIdList.contains(it.id))
            }?.toMutableList()
            // The stored list is copied, edited and assigned back as a whole, not changed in
            // place.
            val ids  = DataStoreManager.cornerMarkIdList.toMutableList()
            if (!cornerList.isNullOrEmpty()) {
                // For a rotating badge, every visible non-permanent id is recorded, since the user
                // cannot tell which text was clicked.
                if(cornerList.all { it.type == "2" } && cornerList.size > 1)  {
                    cornerList.forEach {
                        if (it.id != null) {
                            if(it.permanent == "0")  {
                                if (!ids.contains(it.id)) {
                                    ids.add(it.id!!)
                                }
                            }
                        }
                    }
                }else {
                    val isPermanent = cornerList[0].permanent == "1"
                    cornerList[0].id?.run {
                        if (!isPermanent) {
                            if (!ids.contains(this)) {
                                ids.add(this)
                            }
                        }
                    }
                }
                DataStoreManager.cornerMarkIdList = ids
                // Re-rendering in carousel mode cancels the old rotation through the TextView's
                // tag.
                setCornerData(cornerMarkBean,cornerLoop)
            }
        }else {
            val cornerItem = cornerMarkBean?.kkCornerResourceVo
            if (cornerItem != null) {
                if (cornerItem.permanent == "0") {
                    cornerMarkBean?.keyword?.run {
                        val map = DataStoreManager.cornerMarkIdMap.toMutableMap()
                        // Stores the clicked id under the keyword ("" for a null id);
                        // setCornerData then hides every id that compares at or below it.
                        map[this] = cornerItem.id ?: ""
                        DataStoreManager.cornerMarkIdMap = map
                        setCornerData(cornerMarkBean,cornerLoop)
                    }
                }
            }
        }
    }
}
