/*
 * Parcelable corner-mark data whose resource list is pruned against stored ids, then read or
 * updated through the first entry that matches a contentType.
 */
package com.net.camera.bean

import android.os.Parcelable
import com.net.camera.manager.DataStoreManager
import kotlinx.android.parcel.Parcelize

@Parcelize
class CornerMarkBean(
    var kkCornerResourceVo: CornerResourceVo?=null,
    var kkCornerResourceVoList: MutableList<CornerResourceVo>?=null,
    var helpPopupTip:PopupTipBean?=null,
    var unlocked:Int?=null,
    var keyword:String?=null,
    var angleCode:String?=null
):Parcelable{
    /**
     * 筛选，当展示一次后不在展示
     */
    fun filterShowedItems(){
        val showedList = DataStoreManager.cornerMarkIdList
        // Keeps permanent "1" entries, and permanent "0" entries whose id is not in the stored
        // list; entries with any other permanent value are dropped.
        val showList = kkCornerResourceVoList?.filter {
            //进if判断说明不被删除，可以显示
            it.permanent == "1" || (it.permanent == "0"&&!showedList.contains(it.id))
        }
        kkCornerResourceVoList?.clear()
        if (showList.isNullOrEmpty()){
            return
        }
        kkCornerResourceVoList?.addAll(showList)
    }

    fun getCornerNum(contentType:Int):Int{
       // A missing entry or a non-numeric mark such as "abc" gives 0.
       return kkCornerResourceVoList?.find { it.contentType == contentType }?.mark?.toIntOrNull()?:0
    }

    fun setConnerNum(contentType: Int,num:Int){
        // A negative count is stored as "0"; if no entry matches, nothing changes.
        kkCornerResourceVoList?.find { it.contentType == contentType }?.mark = if (num<0) "0" else num.toString()
    }

    fun isAllTextType():Boolean{
      // An empty list gives true, a null list false.
      return kkCornerResourceVoList?.all { it.type=="2" }?:false
    }
}
