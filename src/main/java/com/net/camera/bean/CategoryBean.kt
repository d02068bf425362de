/*
 * Holds one category record and converts it into a tab entry for SlidingTabLayout, copying only
 * the id, icon URL and title.
 */
package com.net.camera.bean

import com.cyvozo.component.view.SlidingTabLayout

data class CategoryBean(
    var artCategoryId:Int? = null,
    var artPackId:Int? = null,

    var description:String?= null,
    var iconUrl:String?= null,
    var topImageUrl:String?= null,
    var headImageUrl:String?= null,
    var usersNumber:String?= null,
    var id:Int?= null,
    var sortNo:Int?= null,
    var status:Int?= null,
    var subtitle:String?= null,
    var title:String?= null,
    var type:Int?= null,
) {
    fun toSlidingTabBean():SlidingTabLayout.SlidingTabBean{
        return SlidingTabLayout.SlidingTabBean().also {
            // When artCategoryId is null, Int?.toString() gives the text "null", so the tab id is
            // never null.
            it.id = artCategoryId.toString()
            it.leftIcon = iconUrl
            it.title = title
        }
    }
}
