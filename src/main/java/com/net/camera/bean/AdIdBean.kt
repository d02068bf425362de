/*
 * Maps named keys to nullable String values, with no logic of its own.
 */
package com.net.camera.bean

/**
 * Only the no-argument constructor exists, and every property is a mutable String? that starts as
 * null. A key that is never assigned stays null, so each read must handle null.
 */
class AdIdBean {
  var bannerRollImmersionPic:String? = null

  var bannerRollImmersionVideo:String? = null

  var insertTabSwitch:String? = null

  var insertRollImmersionPic:String? = null

  var insertRollImmersionVideo:String? = null

  var rewardMakePicture:String? = null

  var rewardMakeVideo:String? = null

  var splashFirst:String? = null

  var splashAgain: String? = null

  var feedHomeList: String? = null

  var feedMineList:String? = null

  var feedMakingPic:String? = null

  var feedBackDropList:String? = null

  var feedMakeVideo:String? = null


  var feedNoSavePicLeave:String? = null

  var feedNoSaveVideoLeave:String? = null

  var feedPlayList:String?=null
  var feedPlayListTop:String?=null
  var feedNewPlayListTop:String?=null

  var feedMakeVideoLeave:String?=null
  var feedLeaveApp:String?=null

}
