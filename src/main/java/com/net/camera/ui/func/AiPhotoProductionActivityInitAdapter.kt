/*
 * Binds the list of effect items in AiPhotoProductionActivity. Each row shows its selection style,
 * an original-image or remote thumbnail, and a VIP badge. A tap writes the item into the
 * activity's selection fields, rebinds the list and derives a gender code from the name. It then
 * either shows the before-image for the original item or starts the face check that leads to
 * generation. Finally it scrolls the list.
 */
package com.net.camera.ui.func

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.artcamera.R
import com.net.camera.bean.IntroduceItemBean
import com.net.camera.databinding.ItemFunctionSpecialBinding
import com.net.camera.ext.scrollByItemDis
import com.net.camera.manager.UserManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick

/**
 * 列表项宽度，用于点击后滚动定位
 */
private const val IMG_ITEM_WIDTH_SPEC = 64

/**
 * 初始化适配器
 */
internal class AiPhotoProductionActivityInitAdapter(
    private val activity: AiPhotoProductionActivity,
) : BaseQuickAdapter<IntroduceItemBean, BaseViewHolder>(R.layout.item_function_special) {
    /**
     * Item ids come from the hash of the item id. Rows without an id get position + Int.MAX_VALUE.
     * For example, position 3 gives 2147483650, which lies above every Int hash, so the two kinds
     * of id cannot collide.
     */
    override fun getItemId(position: Int): Long {
        if (position < data.size) {
            val id = data[position].id
            if (id != null) {
                return id.hashCode().toLong()
            }
        }
        return position.toLong() + Int.MAX_VALUE
    }

    override fun convert(holder: BaseViewHolder, item: IntroduceItemBean) {
        val bind = DataBindingUtil.bind<ItemFunctionSpecialBinding>(holder.itemView)
        bind?.run {
            // 左右间距
            startView.isVisible = holder.layoutPosition == 0
            // If mAdapter is null the size defaults to 1, so only position 0 counts as the last
            // row.
            endView.isVisible = holder.layoutPosition == (activity.mAdapter?.data?.size ?: 1) - 1

            // Both branches set every style property because rows are recycled and would otherwise
            // keep the previous item's look.
            if (activity.mItemSelected == item.id) { // 获取选中样式，否则重新设置
                fSelect.visibility = View.VISIBLE
                fTextName.setTextColor(Color.parseColor("#FFB146FF"))
                fTextName.typeface = Typeface.DEFAULT_BOLD
            } else {
                fSelect.visibility = View.GONE
                fTextName.setTextColor(Color.parseColor("#FFFFFFFF"))
                fTextName.typeface = Typeface.DEFAULT
            }

            if (item.originalImage) { // 是否是原图
                imgFunctionMain.setImageResource(R.drawable.pc_yt_d)
                imgHy.visibility = View.GONE
            } else {
                if (UserManager.isVipMember()) { // 会员，VIP标志隐藏
                    imgHy.visibility = View.GONE
                } else { // 非会员，VIP标志根据 memberTag 显示
                    imgHy.visibility = if (activity.memberTag) View.VISIBLE else View.GONE
                }
                imgFunctionMain.loadImageRound(item.itemImg, 8.dpToPx())
            }

            fTextName.text = item.itemName

            // Taps are ignored while itemCanClick is false.
            holder.itemView.setSingleClick(1000) {
                if (!activity.itemCanClick) {
                    return@setSingleClick
                }

                // All selection fields are written before notifyDataSetChanged, so the rebound
                // rows see the new selection.
                activity.mItemSelected = item.id
                activity.mItemSelectedCache = item.id
                activity.mItemSelectedName = item.itemName
                // A null id is stored here as the string "null".
                activity.mItemSelectedId = item.id.toString()
                this@AiPhotoProductionActivityInitAdapter.notifyDataSetChanged()

                // 根据名称中的男/女判断性别类型
                activity.mGenderType = when {
                    // The male check runs first, so a name containing both characters gets "1". A
                    // name containing neither gives null.
                    item.itemName?.contains("男", true) == true -> {
                        "1"
                    }

                    item.itemName?.contains("女", true) == true -> {
                        "2"
                    }

                    else -> {
                        null
                    }
                }
                activity.mThirdParams = item.thirdParam

                // The original item only swaps the preview and clears clickFunctionItem. Every
                // other item goes through the face check.
                if (item.originalImage) {
                    // 原图，直接显示处理前的图片
                    activity.binding.e.visibility = View.VISIBLE
                    activity.binding.a.visibility = View.INVISIBLE
                    activity.binding.e.setImageURI(activity.mImagePathBefore)
                    activity.clickFunctionItem = false
                } else {
                    activity.artAiMarkFaceCheck()
                }
                // Scrolls list g from the tapped thumbnail, using the fixed item width in dp.
                it.scrollByItemDis(
                    R.id.imgFunctionMain,
                    IMG_ITEM_WIDTH_SPEC,
                    4,
                    activity.binding.g,
                )
            }
        }
    }
}
