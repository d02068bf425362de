/*
 * Bottom dialog that offers ways to unlock a locked item: watch a reward ad, pay per use, or open
 * membership. newInstance packs the arguments into a Bundle, and initView reads them back. With no
 * options the dialog dismisses itself. With one option it runs that option straight away, and with
 * several it shows them in a list. handleItemEvent routes type "1" to the reward ad flow and types
 * "2" and "3" to H5 charge URLs. The caller should register mBlock through setAdRewardFinishBlock
 * to learn whether the ad granted its reward.
 */
package com.net.camera.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import common.util.log.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IRewardAdLoadListener
import com.zalrotia.xad.bean.GainRewardBean
import com.net.camera.MyApplication
import com.net.camera.ad.RewardAd
import com.net.camera.base.MBBaseDialog
import com.net.camera.bean.AIMarkVipCheckBean
import com.net.camera.databinding.DialogFunctionLockedTipsBinding
import com.net.camera.databinding.ItemListFunctionUnlockBinding
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.setSingleClick

class FunctionLockedTipsDialog : MBBaseDialog<DialogFunctionLockedTipsBinding>() {


    // 业务的数据ID
    private var mArtDataId: String ?= null
    // 业务的数据类型
    private var mArtType: String ?= null
    // 业务的名称
    private var mArtDataItemName: String ?= null
    /**
     * Forwarded unchanged to tracking calls and to both charge URL builders.
     */
    private var chooseDataId: String ?= null
    // 入口类型
    private var trackFrom: String? = null
    private var mAdapter : BaseQuickAdapter<AIMarkVipCheckBean, BaseViewHolder> ?=null
    /**
     * Unlock options, read from the "unlockTypeList" argument in initView.
     */
    private var mVipUnlockBean:MutableList<AIMarkVipCheckBean> ?=null
    // 是否是视频
    private var  mArtTypeIsVideo:Boolean = false
    /**
     * Used only when building the frequency charge URL for type "2".
     */
    private var mArtDataVideoId:String? = null

    /**
     * Called with false when no ad id is configured, and with true when the ad closes after a
     * reward was verified; closing without a reward does not call it.
     */
    var mBlock: ((Boolean) -> Unit) ?=null
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun hideBackgroundShadow(): Boolean {
        return false
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_function_locked_tips
    }

    companion object{
        /**
         * A null itemData is stored as an empty list, so the "unlockTypeList" key is always
         * present; initView then dismisses. The Bundle keys here must match the ones read in
         * initView.
         */
        fun newInstance(artDataVideoId:String?,artType:String?,artDataId:String?,trackFrom:String?,marKTypeIsVideo:Boolean = false, artDataItemName:String? = null, chooseDataId:String? = null,itemData:List<AIMarkVipCheckBean>?): FunctionLockedTipsDialog {
            val dialog = FunctionLockedTipsDialog()
            val bundle = Bundle().apply {
                putString("unlockArtType",artType)
                putString("unlockArtDataId",artDataId)
                putString("trackFrom",trackFrom)
                putBoolean("unlockArtIsVideo",marKTypeIsVideo)
                putString("unlockArtVideoId",artDataVideoId)
                putString("chooseDataId",chooseDataId)
                putString("unLockArtItemName",artDataItemName)
                putParcelableArrayList("unlockTypeList",ArrayList(itemData?: mutableListOf()))
            }
            dialog.arguments = bundle
            return dialog
        }
    }
    private fun initAdapter(){
        binding.unlockTypeList.layoutManager = LinearLayoutManager(MyApplication.instance,LinearLayoutManager.VERTICAL,false)
        mAdapter = object : BaseQuickAdapter<AIMarkVipCheckBean, BaseViewHolder>(
            R.layout.item_list_function_unlock
        ) {
            override fun convert(holder: BaseViewHolder, item: AIMarkVipCheckBean) {

                // Binds the recycled item view to its data-binding class on each convert; if the
                // bind returns null, the row is neither styled nor clickable.
                DataBindingUtil.bind<ItemListFunctionUnlockBinding>(holder.itemView)?.run {
                    tvUnlockName.text = item.name
                    // Each known type sets all of its styling explicitly, including text size and
                    // background visibility, so a recycled row drops the previous type's look.
                    when (item.type) {
                        "1" -> {//看视频解锁
                            imgHy.visibility = View.GONE
                            tvUnlockName.setTextColor(resources.getColor(R.color.color_fff7e6))
                            imgItemBackGround.setBackgroundResource(R.drawable.shape_stroke_c1b7b0_50dp)
                            imgItemBackGround.visibility = View.VISIBLE
                            tvUnlockName.textSize = 16F

                        }

                        "2" -> {//频次收费
                            imgHy.visibility = View.GONE
                            tvUnlockName.setTextColor(resources.getColor(R.color.color_e2c9a1))
                            itemLayout.setBackgroundResource(android.R.color.transparent)
                            imgItemBackGround.visibility = View.GONE
                            tvUnlockName.textSize = 14F
                        }

                        "3" -> {//开通VIP
                            imgHy.visibility = View.VISIBLE
                            tvUnlockName.setTextColor(resources.getColor(R.color.color_451c0b))
                            imgItemBackGround.setBackgroundResource(R.drawable.shape_e6b768_f2d69a_50)
                            imgItemBackGround.visibility = View.VISIBLE
                            tvUnlockName.textSize = 16F
                        }

                        else -> {
                        }
                    }
                    // Clicks within 1200 ms of each other are ignored, so one tap cannot start two
                    // ads or two navigations.
                    holder.itemView.setSingleClick(1200) {
                        //"1","2","3"  1看视频解锁 2频次收费 3开通会员
                        handleItemEvent(item.type)
                    }
                }
            }
        }
        mAdapter?.setList(mVipUnlockBean)
        binding.unlockTypeList.adapter = mAdapter
        // A null list counts as size 1. With 2 options the placeholder is visible; with 3 it is
        // gone.
        if ((mVipUnlockBean?.size?:1) <=2 ){
            binding.placeholderView.visibility = View.VISIBLE
        }else{
            binding.placeholderView.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.closeImage.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            mVipUnlockBean = it.getParcelableArrayList<AIMarkVipCheckBean>("unlockTypeList")?.toMutableList()
            mArtType = it.getString("unlockArtType")
            mArtDataId = it.getString("unlockArtDataId")
            trackFrom = it.getString("trackFrom")
            mArtTypeIsVideo = it.getBoolean("unlockArtIsVideo")
            mArtDataVideoId = it.getString("unlockArtVideoId")
            mArtDataItemName = it.getString("unLockArtItemName")
            chooseDataId = it.getString("chooseDataId")
        }
        // Entry values "1", "2", "6", "7", "8" and "9" are all reported as "10". Any other value,
        // for example "3", is passed on unchanged to the charge URLs.
        if(trackFrom == "1" || trackFrom == "2" || trackFrom == "6" || trackFrom == "7" || trackFrom == "8" || trackFrom == "9"){
            trackFrom = "10"
        }
        // Empty or missing options close the dialog at once; this happens before the adapter is
        // ever created.
        if (mVipUnlockBean.isNullOrEmpty()){
            dismissAllowingStateLoss()
        }else if (mVipUnlockBean!=null&&mVipUnlockBean?.size == 1){
            // With a single option no list is shown: the panel background is cleared and that
            // option's action starts immediately.
            binding.dialogRoot.background = null
            handleItemEvent(mVipUnlockBean?.get(0)?.type)
        }else{
            initAdapter()
        }
        // Runs in every branch, including the one that has just dismissed the dialog.
        TrackUtil.payPopShow(mArtType,mArtDataId,mArtDataItemName,chooseDataId)
    }

    /**
     * 根据解锁类型处理点击事件
     */
    fun handleItemEvent(eventType:String?){
        var h5ChargeUrl:String ?=null
        when (eventType) {
            "1" -> {//1看视频解锁
                // The video flag decides which configured ad slot is requested.
                showRewardAd(mArtTypeIsVideo,mArtDataId,mArtType)
            }
            "2" -> {//2频次收费
                // If the URL builder returns null, nothing happens and the dialog stays open.
                h5ChargeUrl = AgreementManager.getH5FrequencyChargeUrl(mArtDataVideoId,mArtType,mArtDataId,trackFrom,mArtDataItemName,chooseDataId)
                h5ChargeUrl?.let {
                    // The dialog is dismissed only from the navigation callback, not before
                    // navigating.
                    navigation(it){ _, _ ->
                        dismissAllowingStateLoss()
                    }
                }
            }
            "3" -> {//3开通会员
                h5ChargeUrl = AgreementManager.getH5MemberChargeUrl(mArtType,mArtDataId,trackFrom,mArtDataItemName,chooseDataId)
                h5ChargeUrl?.let {
                    navigation(it){ _, _ ->
                        dismissAllowingStateLoss()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Kept on the dialog rather than on the listener, so only the first reward verification during
     * this dialog's lifetime records a reward and sends partUnlock.
     */
    private var rewardVerifyEd = false
    /**
     * 加载广告 （制作图片或视频 需要激励广告）
     */
    private fun showRewardAd(isMakeVideo:Boolean,artDataId: String?,artType: String?){
        val mAdConfig = DataStoreManager.adConfig
        // Video items use the rewardMakeVideo slot; all other items use rewardMakePicture.
        val adId = if (isMakeVideo) mAdConfig.rewardMakeVideo else mAdConfig.rewardMakePicture
        // A null or blank slot id ends the flow: the caller gets false and the dialog closes
        // without loading anything.
        if (adId.isNullOrBlank()) {
            //获取激励视频失败，请稍后再试~
            mBlock?.invoke(false)
            AppLogger.i("获取激励视频失败，请稍后再试~")
            dismissAllowingStateLoss()
            return
        }
        val rewardAd: RewardAd = RewardAd(requireActivity() as AppCompatActivity, UserManager.getUserID(), 1000)
        rewardAd.adLoadCallback = object : IRewardAdLoadListener{
            // Non-null only after a verified reward; onAdClosed uses it to decide whether to
            // report success.
            private var gainBean: GainRewardBean? = null
            override fun onShow(
                result: Boolean,
                adId: String?,
                codeBits: String?,
                price: String?
            ) {
                // Hides the loading indicator shown just before requestAd.
                dismissLoading()
                TrackUtil.adShow(
                    adId,
                    "激励视频",
                    codeBits,
                    price,
                    mArtType,
                    mArtDataId,
                    mArtDataItemName,
                    chooseDataId
                )
            }

            override fun onAdClick(adId: String?, codeBits: String?) {
                TrackUtil.adClick(adId,"激励视频",codeBits,mArtType,mArtDataId,mArtDataItemName,chooseDataId)
            }

            override fun onRewardVerify(result: GainRewardBean?) {
                "onRewardVerify result = ${if (result != null) result.toJsonString() else null}".debugLog("AD@@@@")
                // A null result is ignored, so onAdClosed will not report success.
                result?.let {
                    if (!rewardVerifyEd){
                        gainBean = result
                        rewardVerifyEd = true
                        TrackUtil.partUnlock(artType,artDataId,mArtDataItemName,chooseDataId)

                    }
                }
            }

            override fun onAdClosed() {
                // Success is reported only if verification happened before the close; the dialog
                // is dismissed either way.
                if (gainBean != null) {
                    mBlock?.invoke(true)
                }
                dismissAllowingStateLoss()
            }

        }
        showLoading("加载中...")
        // The extra string joins both values with "@", for example "artDataId=42@artType=3".
        rewardAd.requestAd(adId,"artDataId=${artDataId}@artType=$artType")
    }
    /**
     * Returns the same dialog so the call can be chained after newInstance.
     */
    fun setAdRewardFinishBlock(block: (Boolean) -> Unit): FunctionLockedTipsDialog {
        this.mBlock = block
        return this
    }
}
