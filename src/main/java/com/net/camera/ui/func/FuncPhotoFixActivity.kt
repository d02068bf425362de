/*
 * Drives one screen that serves five photo features, chosen by the injected functionType. initView
 * picks the title, button text, layout tweak, PAG asset and artFunType, then asks the view model
 * for the introduce data. The observer stores that bean and shows the start button. Until the bean
 * has arrived, the button click and chooseImage only re-request it. Restore and colorize clicks
 * first pass a server check (checkMakeImage); the other features go straight to the album. A
 * picked image is sent to the production route along with the screen's parameters. Pay and reward
 * events on LiveEventBus reopen the album.
 */
package com.net.camera.ui.func

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.bean.IntroduceBean
import com.net.camera.databinding.ActivityFuncPhotoFixBinding
import com.net.camera.ext.getConstraintLayoutLayoutParams
import com.net.camera.ext.launchCatch
import com.net.camera.ext.loadPagFromAsset
import com.net.camera.ext.navigation
import com.net.camera.ext.withParams
import com.net.camera.manager.PictureManager
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.util.DialogUtil
import com.net.camera.util.TrackUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import common.util.log.AppLogger
import kotlinx.coroutines.delay

@Route(path = "/app/FuncPhotoFixActivity")
class FuncPhotoFixActivity : MBBaseActivity<ActivityFuncPhotoFixBinding, FuncPhotoFixViewModel>() {

    /**
     * initView branches on this value, and any string not equal to one of the other four constants
     * falls into the restore branch.
     */
    @JvmField
    @Autowired
    var functionType: String? = PHOTO_FIX_TYPE_RESTORE
    /**
     * Set in initView: 20 for child and old, 21 for sex, 22 for restore or unknown, 23 for color.
     * It is sent to getIntroduce, tracking and the production route.
     */
    private var artFunType: Int = 0
    private var artFuncConfigId: Long = 0
    /**
     * Overwritten in initView. It becomes the title bar text, the tracking item name and the
     * titleBarText route parameter.
     */
    private var mTitleBarText = "照片修复"
    /**
     * Stays null until the view model's LiveData delivers. While it is null, the click handler and
     * chooseImage re-request it instead of proceeding.
     */
    private var mIntroduceBean: IntroduceBean? = null
    private var artType: String? = null

    @JvmField
    @Autowired
    var extraBizParams: String? = null
    /**
     * Only read when reporting partShow in initView.
     */
    var chooseDataId: String? = null

    @JvmField
    @Autowired
    var trackFrom: String? = null
    /**
     * Read from the Intent in initView, and forwarded as extend_param only when non-empty.
     */
    var extendParam: String? = null
    /**
     * Kept so onDestroy can cancel the infinitely repeating button pulse.
     */
    private var pulseAnimator: AnimatorSet? = null

    override fun getExtendParams(): String? {
        // For example, a colorize launch yields "functionType=drawColor".
        return "functionType=${functionType}"
    }

    override fun getExtraTrackMap(): MutableMap<String, Any?> {
        // Insertion order is kept, and every value is null until mIntroduceBean is loaded.
        val map = LinkedHashMap<String, Any?>()
        map["art_type"] = mIntroduceBean?.artType
        map["art_data_id"] = mIntroduceBean?.artDataId
        map["art_item_id"] = mIntroduceBean?.id
        return map
    }

    private fun checkMakeImage(rewardAd: Boolean = false, requestPosition: String? = null) {
        viewModel.artMakeImageAiMakeCheck(
            artDataId = mIntroduceBean?.artDataId,
            artType = mIntroduceBean?.artType,
            bizParam = extraBizParams,
            position = requestPosition
        ) {
            // A null check result only dismisses loading; nothing else happens.
            if (it == null) {
                dismissLoading()
            } else if (it.successFlag == 1) {
                chooseImage(rewardAd)
            } else if (it.popFlag == 0) {
                // When no popup is required, the album opens without the reward-unlock flag.
                chooseImage(false)
            } else if (it.artMakeCheckItemVoList != null) {
                dismissLoading()
                //弹窗
                trackFrom = "12"
                FunctionLockedTipsDialog.newInstance(
                    null,
                    mIntroduceBean?.artType,
                    mIntroduceBean?.artDataId,
                    "12",
                    false,
                    mTitleBarText,
                    mIntroduceBean?.artDataId,
                    it.artMakeCheckItemVoList
                ).setAdRewardFinishBlock { isReward ->
                    if (isReward) {
                        // Only a finished reward continues, and it then marks the production page
                        // as unlocked by reward ad.
                        chooseImage(true)
                    }
                }.show()
            }
        }
    }

    private fun chooseImage(rewardAd: Boolean = false) {
        // Without the bean, the route would lack art data, so it triggers a reload and stops here.
        if (mIntroduceBean == null) {
            viewModel.getIntroduce(artFunType, extraBizParams)
            return
        }
        lifecycleScope.launchCatch {
            // 延迟后仅在本页仍处于前台时打开相册
            delay(100L)
            // After the 100 ms delay, the album opens only if this activity is still the current
            // one, so a screen left in the meantime does not pop the picker.
            if (ActivityManager.currentActivity == this@FuncPhotoFixActivity) {
                PictureManager.openAlbum(this@FuncPhotoFixActivity) { result ->
                    if (result.isNotEmpty()) {
                        TrackUtil.firstFinishClick(
                            artType = artType,
                            result = "1"
                        )
                        //点击完成-选图完成埋点
                        TrackUtil.pickFinishedClick(
                            artType = mIntroduceBean?.artType,
                            artDataId = mIntroduceBean?.artDataId,
                            artItemName = mTitleBarText,
                            chooseDataId = ""
                        )
                        // Only the first picked item is used; a null realPath is logged and
                        // navigation is skipped.
                        val resultUri = result.first().realPath
                        if (resultUri != null) {
                            val routePath = "/app/AiPhotoProductionActivity"
                                .withParams("titleBarText", mTitleBarText)
                                .withParams("mainImageUri", resultUri)
                                .withParams("mFunctionType", functionType)
                                .withParams("mArtFunType", artFunType)
                                .withParams("extraBizParams", extraBizParams)
                                .withParams("unlockFunctionByRewardAd", rewardAd)
                                .withParams("trackFrom", trackFrom ?: "12")
                            val finalPath = if (!extendParam.isNullOrEmpty()) {
                                routePath.withParams("extend_param", extendParam)
                            } else {
                                routePath
                            }
                            finalPath.navigation()
                        } else {
                            AppLogger.i("Unexpected resultUri == null")
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_func_photo_fix;
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun statusBarDarkTheme(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        // The click first reports finishClick, then routes by feature.
        binding.tvSure.setSingleClick {
            if (mIntroduceBean == null) {
                viewModel.getIntroduce(artFunType, extraBizParams)
                return@setSingleClick
            }
            TrackUtil.finishClick(artType, mIntroduceBean?.artDataId, mTitleBarText, "")
            // Only colorize and restore pass the make-check with position "selectBefore"; child,
            // old and sex go straight to the album without the reward flag.
            if (functionType == PHOTO_FIX_TYPE_COLOR || functionType == PHOTO_FIX_TYPE_RESTORE) {
                checkMakeImage(
                    requestPosition = "selectBefore"
                )
            } else {
                chooseImage(false)
            }
        }
        // Tapping the status bar area closes the screen.
        binding.statusBarContainer.setSingleClick {
            this.finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#171717"));
        // Each branch sets the title, background, artFunType and button text, and evaluates to the
        // PAG asset path. Child, old and sex set the animation's ratio to 1125:1314, while color
        // and restore instead pin viewTitle's bottom to barrerTop with a 4 dp margin.
        val path: String = when (functionType) {
            PHOTO_FIX_TYPE_CHILD -> {
                mTitleBarText = "童年的你";
                binding.viewTitle.setBackgroundResource(R.drawable.ic_bg_zptn);
                artFunType = 20
                binding.tvSure.text = "开始制作";
                binding.pagView.getConstraintLayoutLayoutParams()?.let {
                    it.dimensionRatio = "1125:1314"
                    binding.pagView.layoutParams = it
                }
                "ai/童年的你.pag";
            }

            PHOTO_FIX_TYPE_OLD -> {
                mTitleBarText = "老年的你";
                binding.viewTitle.setBackgroundResource(R.drawable.ic_bg_zpln);
                artFunType = 20
                binding.tvSure.text = "开始制作";
                binding.pagView.getConstraintLayoutLayoutParams()?.let {
                    it.dimensionRatio = "1125:1314"
                    binding.pagView.layoutParams = it
                }
                "ai/老年的你.pag";
            }

            PHOTO_FIX_TYPE_COLOR -> {
                mTitleBarText = "黑白照片上色";
                binding.viewTitle.setBackgroundResource(R.drawable.ic_bg_zpbcs);
                artFunType = 23
                binding.tvSure.text = "开始上色";
                binding.viewTitle.getConstraintLayoutLayoutParams()?.let {
                    it.bottomToTop = R.id.barrerTop
                    it.bottomMargin = 4.dpToPx()
                    binding.viewTitle.layoutParams = it
                }
                "ai/黑白上色.pag";
            }

            PHOTO_FIX_TYPE_SEX -> {
                mTitleBarText = "异性的你";
                binding.viewTitle.setBackgroundResource(R.drawable.ic_bg_zpyx);
                artFunType = 21
                binding.tvSure.text = "开始变换";
                binding.pagView.getConstraintLayoutLayoutParams()?.let {
                    it.dimensionRatio = "1125:1314"
                    binding.pagView.layoutParams = it
                }
                "ai/异性的你.pag";
            }

            else -> {
                mTitleBarText = "照片修复";
                binding.viewTitle.setBackgroundResource(R.drawable.ic_bg_zpxf);
                artFunType = 22;
                binding.tvSure.text = "开始修复";
                binding.viewTitle.getConstraintLayoutLayoutParams()?.let {
                    it.bottomToTop = R.id.barrerTop
                    it.bottomMargin = 4.dpToPx()
                    binding.viewTitle.layoutParams = it
                }
                "ai/照片修复.pag";
            }
        }
        binding.pagView.loadPagFromAsset(assetsPath = path, true, 1, 0)
        // This must follow the when block, because artFunType is only correct after the branch has
        // run.
        viewModel.getIntroduce(artFunType, extraBizParams)
        titleBarView?.setTitle(mTitleBarText)
        titleBarView?.tvTitle?.setTextSize(18f)
        titleBarView?.let {
            val backTitileDrawable = resources.getDrawable(R.drawable.ic_back_black_bold)
            it.setBackIcon(backTitileDrawable)
        }
        // artFunType goes out as text, for example "23" for colorize.
        TrackUtil.partShow(artFunType.toString(), null, trackFrom, mTitleBarText, chooseDataId)
        extendParam = intent?.getStringExtra("extend_param")
        DialogUtil.showOppoCheckTipDialog(this)
        // Scales tvSure from 1 to 1.05 and back every 500 ms, on both axes together, until
        // onDestroy cancels it.
        pulseAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.tvSure, "scaleX", 1f, 1.05f).apply {
                    duration = 500
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(binding.tvSure, "scaleY", 1f, 1.05f).apply {
                    duration = 500
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }
            )
        }.also { it.start() }
    }

    override fun onDestroy() {
        // The animator is cancelled before super.onDestroy, so an endless animation does not keep
        // running on the destroyed view.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroy()
    }

    override fun getPageName(): String {
        // If titleBarView or its title is null, the nullable toString yields the text "null".
        return titleBarView?.tvTitle?.text.toString()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each delivery replaces the bean and derived fields, and reveals the start button.
        viewModel.mIntroduceBean.observe(this) {
            mIntroduceBean = it
            // The config id falls back to 0 when itemList is null or empty.
            artFuncConfigId = it.itemList?.firstOrNull()?.artFuncConfigId ?: 0
            artType = it.artType
            binding.tvSure.visibility = View.VISIBLE
        }
        // After payment, the album reopens without the reward flag; the event payload is ignored.
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            chooseImage()
        }
        LiveEventBus.get("make_pic_or_video", String::class.java).observe(this) {
            // This event reopens the album with the reward-unlock flag set.
            chooseImage(rewardAd = true)
        }
    }

    /**
     * These are the only functionType values initView distinguishes; the comparison is exact and
     * case-sensitive.
     */
    companion object {
        const val PHOTO_FIX_TYPE_RESTORE = "restore";//照片修复
        const val PHOTO_FIX_TYPE_COLOR = "drawColor";//黑白照片上色
        const val PHOTO_FIX_TYPE_SEX = "changeSex";//异性的你
        const val PHOTO_FIX_TYPE_CHILD = "childHood";//童年的你
        const val PHOTO_FIX_TYPE_OLD = "oldAge";//老年的你
    }
}
