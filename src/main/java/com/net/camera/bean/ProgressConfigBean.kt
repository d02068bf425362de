package com.net.camera.bean

import java.io.Serializable

/**
 * 进度框相关配置
 */
class ProgressConfigBean: Serializable {
    //总制作时间（毫秒）
    var makeTotalTime: Long = 20000
    //制作中展示百分比倍率
    var makingShowRate: Int = 30
    //等待中展示百分比倍率
    var makingWaitRate: Int = 90
    //点击制作展示文案
    var makingShowText: String? = null
    //进入排队制作的时间
    var lineUpTime:Long = 0
    //排队中的人数
    var lineUpNumber = 0
    //付费类型
    var feeType: Int = 0
    //广告开关隐藏/显示
    var adShowSwitch = 0
    //广告开始播放时间
    var adShowStartTime:Long = 0
    //支付弹框显示时间
    var payDialogTime:Long = 0
    //支付弹框链接
    var payDialogLinkUrl:String? = null
}
