/*
 * Renders one corner badge from an XThemeCornerMarkListBean: plain text, a positive number, an
 * image, or a rotating series of text badges. setCornerMarkData keeps the bean and hides every
 * badge view. It then drops entries already recorded in XThemeDataStoreManager and chooses
 * carousel, first-entry or fallback single-entry display. clickCornerMark writes the ids of the
 * entries on screen into that store and calls setCornerMarkData again with the kept bean, so
 * recorded badges whose permanent is "0" disappear. The store's id list and keyword map are shared
 * by every instance, as is loopTimeConfig.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewCornerMarkBinding
import com.cyvozo.bean.XThemeCornerMarkBean
import com.cyvozo.bean.XThemeCornerMarkListBean
import com.cyvozo.component.base.loadImage
import com.cyvozo.ext.setUrlWidthHeight
import com.cyvozo.store.XThemeDataStoreManager

/**
 * 角标控件
 */
class CornerMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: XthemeViewCornerMarkBinding
    /**
     * Its lifecycleScope runs the carousel. It is null when the context is not a FragmentActivity,
     * and then only the first carousel entry is shown.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * The last bean passed to setCornerMarkData; clickCornerMark reads it and does nothing while
     * it is null.
     */
    private var cornerMarkListBean: XThemeCornerMarkListBean? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.xtheme_view_corner_mark,
            this,
            true
        )
        lifecycleOwner = context as? FragmentActivity
    }

    /**
     * 角标类型
     */
    private fun setCornerMarkType(item: XThemeCornerMarkBean?) {
        // A null item or type shows nothing, and so do type "1" and unknown types, leaving the
        // views as setCornerMarkData hid them.
        item?.type?.let { type ->
            when (type) {
                "1" -> {
                }
                "2" -> {
                    //显示文字角标
                    binding.tvCornerMark.setBackgroundResource(R.drawable.xtheme_corner_mark_text)
                    binding.tvCornerMark.visibility = View.VISIBLE
                    binding.tvCornerMark.text = item.mark
                }
                "3" -> {
                    //显示文字角标-数字
                    binding.tvCornerMark.setBackgroundResource(R.drawable.xtheme_corner_mark)
                    // Shown only when the mark parses to a positive Int: "5" shows, while "0",
                    // "-2", "abc" or null hide it.
                    binding.tvCornerMark.visibility = if ((item.mark?.toIntOrNull()
                            ?: 0) > 0
                    ) View.VISIBLE else View.GONE
                    binding.tvCornerMark.text = item.mark
                }
                "4" -> {
                    //显示图片角标
                    item.mark?.let { mark ->
                        binding.ivCornerMark.visibility = View.VISIBLE
                        binding.ivCornerMark.apply {
                            // The mark string is used both to size the view and as the image
                            // source.
                            setUrlWidthHeight(mark)
                            loadImage(mark)
                        }
                    }
                }
            }
        }
    }


    /**
     * 记录点击标记，永久记录
     */
    fun clickCornerMark() {
        cornerMarkListBean?.let { data ->
            val configList = data.kkCornerResourceVoList?.filter {
                // Same filter as setCornerMarkData, so the ids recorded here match the entries
                // that were on screen.
                !(it.permanent == "0" && it.id in XThemeDataStoreManager.cornerMarkIdList)
            }?.toMutableList()

            //是否是轮播类型
            val carouselType = configList?.run {
                // Carousel means at least two remaining entries, all of type "2"; otherwise only
                // the first entry was shown.
                size > 1 && all { it.type == "2" }
            } ?: false

            if (configList.isNullOrEmpty()) {
                //无数据，设置单个显示，也根据id判断
                val cornerMarkVo = data.kkCornerResourceVo
                if (cornerMarkVo?.permanent == "0") {
                    //记录当前角标id
                    data.keyword?.let {
                        // With the current id stored under the keyword, the next render finds the
                        // stored id equal to the current one. isDisplay is then false and the
                        // badge stays hidden until a different, greater id arrives; nothing is
                        // recorded or redrawn without a keyword.
                        XThemeDataStoreManager.cornerMarkIdMap[it] = cornerMarkVo.id ?: ""
                        setCornerMarkData(cornerMarkListBean)
                    }
                }
            } else {
                //记录永久角标
                val cornerMarkIdList = XThemeDataStoreManager.cornerMarkIdList
                // A carousel showed every entry, so all qualifying ids are recorded; otherwise
                // only the first entry was visible.
                if (carouselType) {
                    configList.forEach {
                        it.id?.let { id ->
                            if (it.permanent == "0" && !cornerMarkIdList.contains(id)) {
                                cornerMarkIdList.add(id)
                            }
                        }
                    }
                } else {
                    configList[0].id?.let { id ->
                        if (configList[0].permanent == "0" && !cornerMarkIdList.contains(id)) {
                            cornerMarkIdList.add(id)
                        }
                    }
                }
                // Assigned back as a whole after the in-place additions.
                XThemeDataStoreManager.cornerMarkIdList = cornerMarkIdList
                setCornerMarkData(cornerMarkListBean)
            }
        }
    }


    /**
     * 设置角标数据
     */
    fun setCornerMarkData(data: XThemeCornerMarkListBean?) {
        cornerMarkListBean = data
        // Reset first so a previous badge never lingers when the new data shows nothing.
        binding.tvCornerMark.text = ""
        binding.tvCornerMark.visibility = View.GONE
        binding.ivCornerMark.visibility = View.GONE
        binding.dotCornerMark.visibility = View.GONE
        val configList = data?.kkCornerResourceVoList?.filter {
            !(it.permanent == "0" && it.id in XThemeDataStoreManager.cornerMarkIdList)
        }?.toMutableList()

        //是否是轮播类型
        val carouselType = configList?.run {
            size > 1 && all { it.type == "2" }
        } ?: false
        if (carouselType) {
            cornerMarkCarousel(
                binding.tvCornerMark, lifecycleOwner?.lifecycleScope, getCarouselMillisecond(), configList
            )
        } else {
            if (!configList.isNullOrEmpty()) {
                setCornerMarkType(configList[0])
            } else {
                //无数据，设置单个显示，也根据id判断
                val cornerMarkVo = data?.kkCornerResourceVo
                if (cornerMarkVo != null) {
                    //是否显示-当前角标id大于永久存储角标id显示类型
                    val cornerMarkStorageId = data.keyword?.let { XThemeDataStoreManager.cornerMarkIdMap[it] } ?: ""
                    val cornerMarkId = cornerMarkVo.id
                    // No current id never shows, and no stored id always shows. Stored "9" and
                    // current "10" compare as numbers, 9 < 10, so the badge shows. Stored "a9" and
                    // current "a10" compare as strings, and "a9" < "a10" is false, so it is
                    // hidden.
                    var isDisplay = if (cornerMarkId.isNullOrEmpty()) {
                        false
                    } else {
                        if (cornerMarkStorageId == "") {
                            true
                        } else {
                            // Ids that are both integers are compared by value, others as strings.
                            val storageNum = cornerMarkStorageId.toBigIntegerOrNull()
                            val idNum = cornerMarkId.toBigIntegerOrNull()
                            if (storageNum != null && idNum != null) storageNum < idNum else cornerMarkStorageId < cornerMarkId
                        }
                    }

                    // Only an entry whose permanent is "0" is held back by the id check; any other
                    // value shows regardless of isDisplay.
                    if (cornerMarkVo.permanent == "0" && !isDisplay) {
                        return
                    } else {
                        setCornerMarkType(cornerMarkVo)
                    }
                }
            }
        }
    }


    /**
     * 设置角标尺寸
     * @param size 角标尺寸
     */
    fun setCornerMarkSize(size: Int) {
        // Applied only after the text view has been laid out. The scale is size over the root
        // height, so size 24 on a 48 px root gives 0.5 on both axes.
        if (binding.tvCornerMark.height > 0) {
            val scale = size.toFloat() * 1.0.toFloat() / binding.clRoot.height.toFloat()
            binding.tvCornerMark.run {
                scaleX = scale
                scaleY = scale
            }
        }
    }

    /**
     * 设置点类型红点背景
     * @param drawable 资源id
     */
    fun setDotMarkBg(@DrawableRes drawable: Int) {
        binding.dotCornerMark.setBackgroundResource(drawable)
    }

    /**
     * 设置点类型红点尺寸
     * @param size 尺寸
     */
    fun setDotMarkSize(size: Int) {
        // Width and height both become size in pixels, keeping the dot square; reassigning
        // layoutParams requests a new layout.
        val param = binding.dotCornerMark.layoutParams
        param.width = size
        param.height = size
        binding.dotCornerMark.layoutParams = param
    }

    /**
     * 设置数字类型角标背景
     * @param bg 角标背景drawable
     */
    fun setTextMarkBg(@DrawableRes bg: Int) {
        binding.tvCornerMark.setBackgroundResource(bg)
    }

    /**
     * 设置数字类型角标尺寸
     * @param size 数字类型角标尺寸
     */
    fun setTextMarkSize(size: Float) {
        // TextView.textSize takes scaled pixels (sp).
        binding.tvCornerMark.textSize = size
    }

    /**
     * getCarouselMillisecond reads loopTimeConfig as "min,max" in seconds, and every instance
     * shares it.
     */
    companion object {
        /**多条轮播循环时间-最小间隔和最大间隔（单位秒）*/
        var loopTimeConfig: String? = null
    }
}
