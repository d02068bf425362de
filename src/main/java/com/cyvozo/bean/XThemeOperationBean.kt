/*
 * Holds the settings for one operation pop-up as nullable fields, and the only logic is in
 * extraTrackMap. When extraTrackMap has not been set, its getter returns the result of
 * getUrlParams applied to buryingPointInfo. That result is not stored in the backing field, so
 * every read calls getUrlParams again while the field is null. The nested module, countdown and
 * image-list beans are plain holders.
 */
package com.cyvozo.bean

import android.os.Parcelable
import com.cyvozo.ext.getUrlParams
import kotlinx.android.parcel.Parcelize

/**
 * The Parcelize compiler plugin generates the Parcelable implementation, so no writeToParcel or
 * CREATOR is written here and the bean can be placed in a Bundle or Intent.
 */
@Parcelize
class XThemeOperationBean : Parcelable {
    /**
     * 活动id
     */
    var id: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 弹层样式
     */
    var type: String? = null

    /**
     * 本地弹层样式
     */
    var localDialogType: String? = null

    /**
     * 自动关闭标记
     */
    var autoCloseMark: Int? = null

    /**
     * 关闭按钮位置
     */
    var closeButtonPosition: Int? = null

    /**
     * 关闭时呼出协议
     */
    var closeProtocolUrl: String? = null

    /**
     * 下一个弹窗的url
     */
    var nextDialogUrl: String? = null

    /**
     * 关联弹窗id
     */
    var linkDialogIds: String? = null

    /**
     * 倒计时样式
     */
    var countDownRes: XThemeCountDownBean? = null

    /**
     * 弹出次数
     */
    var frequency: Int? = null

    /**
     * 关闭并触发跳转
     */
    var closeAfterMark: Int? = null

    /**
     * 点击关闭并返回当前页面
     */
    var returnCloseMark: Int? = null

    /**
     * 点击后N秒关闭
     */
    var countDownAfterEvent: Int? = null

    /**
     * 文本模块样式
     */
    var textModuleVo: XThemeOperationCommonBean? = null

    /**
     * 单图模块样式
     */
    var singleImageModuleVo: XThemeOperationCommonBean? = null

    /**
     * 多图垂直模块样式
     */
    var mulImageVerticalModuleVo: XThemeOperationImageListBean? = null

    /**
     * 单图按钮模块样式
     */
    var singleImageButtonModuleVo: XThemeOperationCommonBean? = null

    /**
     * 多图横向模块样式
     */
    var mulImageAcrossModuleVo: XThemeOperationImageListBean? = null

    /**
     * 单图双按钮模块样式
     */
    var singleImageTwoButtonModuleVo: XThemeOperationCommonBean? = null

    /**
     * 自定义模块样式
     */
    var customModuleVo: XThemeOperationCommonBean? = null

    /**
     * 是否强制登陆
     */
    var forcedLogin: Int? = null

    /**
     * 播报数据list
     */
    var dynamicList: List<String>? = null

    /**
     * 蒙层图片URL
     */
    var maskImage: String? = null

    /**
     * 弹窗位置类型
     */
    var positionType: Int? = null


    /**
     * 是否显示关闭按钮
     */
    var showCloseButton: Int? = null

    /**
     * 是否延时出现x关闭按钮
     */
    var delayShowCloseButton: Int? = null

    /**
     * 多层弹框的后续处理
     */
    var latterDialogHandle: Int? = null

    /**
     * 协议跳转传递的参数信息
     */
    var buryingPointInfo: String? = null

    /**
     * 未设置时从buryingPointInfo解析
     */
    var extraTrackMap: MutableMap<String, Any>? = null
        get() = field ?: getUrlParams(buryingPointInfo)

    /**
     * 弹框唯一编码
     */
    var uniquenessCode: String? = null

    /**
     * 背景图
     */
    var imageUrl: String? = null

    /**
     * 资源ID
     */
    var resourceId: String? = null
}
