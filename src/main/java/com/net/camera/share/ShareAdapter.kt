/*
 * Binds each ShareItem into the item_share layout, showing its icon and title; ShareDialog reads
 * the clicked item back by position.
 */
package com.net.camera.share

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.artcamera.R
import com.net.camera.databinding.ItemShareBinding
import com.cyvozo.component.base.BaseAdapter

class ShareAdapter : BaseAdapter<ShareItem, ItemShareBinding>(R.layout.item_share) {
    override fun convert(holder: BaseDataBindingHolder<ItemShareBinding>, item: ShareItem) {
        holder.dataBinding?.apply {
            this.icon.setImageResource(item.resId)
            this.title.setText(item.title)
        }
    }
}
