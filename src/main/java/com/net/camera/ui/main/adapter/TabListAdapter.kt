/*
 * Binds each main-tab item: its icon, a corner mark, and a click handler. The position equal to
 * selector is drawn as selected. A click may show an insert ad, clears the tracked event source,
 * and, for a tab other than the selected one, posts that tab's tabName on the "mainTabChange" bus
 * channel. Stable ids come from each TabBean's id hash.
 */
package com.net.camera.ui.main.adapter

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.ad.AdManager
import com.net.camera.bean.TabBean
import com.net.camera.databinding.ItemMainTabBinding
import com.net.camera.util.TrackUtil
import com.net.camera.view.CornerMarkView
import com.cyvozo.component.base.BaseAdapter

class TabListAdapter(
    activity: AppCompatActivity,
    list: MutableList<TabBean>
): BaseAdapter<TabBean, ItemMainTabBinding>(
    R.layout.item_main_tab,
    data = list
) {

    /**
     * The selected position, compared with each holder's adapter position during binding.
     */
    var selector = 0
    var activity: AppCompatActivity = activity

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            val tabBean = data[position]
            // The id's hash plus half of Int.MAX_VALUE; a hash of 0 gives 1073741823. If the
            // lookup throws, for example for a position past the end of data, the result is
            // position + Int.MAX_VALUE, so position 2 gives 2147483649.
            tabBean.id.hashCode() + Int.MAX_VALUE / 2L
        } catch (e: Exception) {
            position.toLong() + Int.MAX_VALUE
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMainTabBinding>, item: TabBean) {
        val dataBinding = holder.dataBinding
        item.let {
            dataBinding?.let { db ->
                val select = holder.adapterPosition == selector
                // A prominentSwitch of 1 draws the tab in the large image view; null or any other
                // value uses the normal image.
                if (it.prominentSwitch != null &&
                    it.prominentSwitch == 1) {
                    db.ivLarge.loadImage(select, it)
                    db.ivLarge.visibility = View.VISIBLE
                    db.image.visibility = View.INVISIBLE
                } else {
                    db.image.loadImage(select,it)
                    db.image.visibility = View.VISIBLE
                    db.ivLarge.visibility= View.INVISIBLE
                }

                // 角标绑定
                val cornerMarkView: CornerMarkView = db.cornerMarkView
                cornerMarkView.setCornerData(it.kkAngleContentVo)
                // The user-head frame is hidden for every tab in this binding.
                db.flUserHead.visibility = View.GONE

                holder.itemView.setOnClickListener { view ->
                    // 切换 tab 时，可能会弹出插屏
                    if (holder.adapterPosition != 0) {
                        // The first tab (position 0) never triggers this ad.
                        AdManager.showInsertAdForTabSwitch(activity)
                    }
                    //清空事件来源记录
                    val selectTab = holder.adapterPosition
                    TrackUtil.cleanEventSource()
                    // With a null linkUrl the click does nothing more: no corner-mark click and no
                    // tab-change event.
                    it.linkUrl?.let {linkUrl ->
                        //点击角标
                        db.cornerMarkView.clickCornerMark()
                        val uri = Uri.parse(linkUrl)
                        val tabName = uri.getQueryParameter(TAB_NAME)
                        // Tapping the tab that is already selected posts nothing. tabName can be
                        // null when the link has no tabName parameter.
                        if (selector != holder.adapterPosition) {
                            //发送tab切换事件
                            LiveEventBus.get<String>("mainTabChange").post(tabName)
                        }
                    }
                }
            }
        }
    }
}
