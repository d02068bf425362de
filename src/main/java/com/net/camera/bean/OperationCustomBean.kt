/*
 * Mutable Parcelable holder for a custom template's settings: nullable integer flags, link and
 * identifier strings, a countdown resource, and seven optional module slots. Its one computed
 * property, extraTrackMap, falls back to parameters parsed from buryingPointInfo when no map has
 * been assigned.
 */
package com.net.camera.bean

import android.os.Parcelable

import com.cyvozo.bean.XThemeCountDownBean
import com.cyvozo.ext.getUrlParams

import kotlinx.android.parcel.Parcelize

/**
 * 自定义模板
 */
@Parcelize
class OperationCustomBean : Parcelable {

    var autoCloseMark:Int?=null
    var closeAfterMark:Int?=null
    var closeButtonPosition:Int?=null
    var closeProtocolUrl:String?=null
    var delayShowCloseButton:Int?=null
    var frequency:Int?=null
    var buryingPointInfo:String?=null
    var id:String?=null
    var returnCloseMark:Int?=null
    var showCloseButton:Int?=null
    var title:String?=null
    var type:String?=null
    var forcedLogin:Int?=null   // 是否强制登录
    var linkDialogIds:String?=null  //跳转的弹窗
    var latterEventType:String?=null    // 后续事件类型
    var countDownRes:XThemeCountDownBean?=null  // 倒计时资源
    var countDownAfterEvent:Int?=null  // 后续触发事件
    var latterDialogHandle:Int?=null    // 后续弹窗处理
    var nextDialogUrl:String?=null  // 下一个弹窗的地址
    var positionType:Int?=null  // 跳转位置类型
    var uniquenessCode:String?=null  //唯一标识
    var maskImage:String?=null  //遮罩图片
    var localDialogType:String?=null
    var dynamicList:List<String>?=null
    var resourceId:String?=null
    var imageUrl:String?=null

    /**
     * Five slots use CustomCommonBean directly; the two multi-image slots use MulImageBean, which
     * wraps a CustomCommonBean list plus a background image.
     */
    var singleImageModuleVo : CustomCommonBean? = null
    var singleImageButtonModuleVo : CustomCommonBean? = null
    var singleImageTwoButtonModuleVo : CustomCommonBean? = null
    var textModuleVo : CustomCommonBean? = null
    var mulImageAcrossModuleVo : MulImageBean? = null
    var mulImageVerticalModuleVo: MulImageBean? = null
    var customModuleVo: CustomCommonBean? = null


    /**
     * With no map assigned, the getter parses buryingPointInfo through getUrlParams and copies the
     * result into a LinkedHashMap. That copy is never stored, so each read builds a fresh map, and
     * edits to it are lost unless it is assigned back.
     */
    var extraTrackMap: MutableMap<String, Any?>? = null  //埋点
        get() = field ?: buryingPointInfo.getUrlParams()?.let { LinkedHashMap<String, Any?>(it) }

}
