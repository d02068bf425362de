/*
 * RecyclerView adapter for the "mine" page that mixes two item kinds. UserCenterFuncBean rows go
 * to TabMineFuncItemBinder and FeedAdBean rows go to MineAdItemBinder. Stable ids are computed so
 * that the two kinds fall in separate Long ranges.
 */
package com.net.camera.ui.mine

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.camera.bean.FeedAdBean
import com.net.camera.bean.UserCenterFuncBean
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.mine.binding.TabMineFuncItemBinder

class FuncItemInfoAdapter(
    mLifecycleOwner: LifecycleOwner,
    requireActivity: AppCompatActivity
) : BaseBinderAdapter() {
    init {
        // Stable ids only work because getItemId is overridden below; without it every id would be
        // NO_ID.
        setHasStableIds(true)
        addItemBinder(
            UserCenterFuncBean::class.java,
            TabMineFuncItemBinder(mLifecycleOwner),
            null
        )
        //信息流区域广告
        var adType = DataStoreManager.adConfig.feedMineList ?: ""
        addItemBinder(
            FeedAdBean::class.java,
            MineAdItemBinder(adType, requireActivity),
            null
        )
    }

    /**
     * Function item ids sit above the Int range and other items sit below it, offset by position.
     */
    override fun getItemId(position: Int): Long {
        try {
            val value = data[position]
            if (value is UserCenterFuncBean) {
                val itemCode = value.itemCode
                //功能项id以Int最大值为偏移，广告项id以Int最小值为偏移，按Long计算
                return 2147483647L + itemCode.hashCode() + position
            } else {
                // For example, position 3 gives -2147483645.
                return -2147483648L + position
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the lookup throws, for example when the position is out of range.
        return position.toLong()
    }
}
