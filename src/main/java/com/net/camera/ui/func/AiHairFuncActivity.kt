/*
 * Opens the hairstyle flow: the user picks an album photo, and the screen hands that photo to
 * /app/AiHairProActivity. initView fits three views to the screen through DpSizeUtils, shows
 * sixteen drawables, reports partial exposure and reads the optional extend_param extra. The click
 * handler set in initListener later forwards the picked file path, extraBizParams and that
 * extend_param. ARouter injection fills extraBizParams and trackFrom from the intent.
 * initViewObservable asks the view model for hair categories.
 */
package com.net.camera.ui.func

import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.databinding.ActivityFuncAiUserHairBinding
import com.net.camera.ext.navigation
import com.net.camera.ext.withParams
import com.net.camera.manager.PictureManager
import com.net.camera.util.DialogUtil
import com.net.camera.util.DpSizeUtils
import com.net.camera.util.DpView
import com.net.camera.util.TrackUtil
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import d.h.a.o
import java.io.File
import kotlin.jvm.JvmField

@Route(path = "/app/AiHairFuncActivity")
class AiHairFuncActivity : MBBaseActivity<ActivityFuncAiUserHairBinding, AiHairProViewModel>() {

    /**
     * Nothing in this class assigns it, so both tracking calls pass null unless outside code sets
     * it.
     */
    var chooseDataId: String? = null
    /**
     * Assigned in initView and read only inside the album callback, so its value is in place
     * before any click.
     */
    var extendParam: String? = null

    override fun getPageCode() = "userHairStartPage"

    override fun getPageName(): String {
        return "换发型"
    }

    override fun getExtraTrackMap(): MutableMap<String, Any?> {
        // art_type is null until the view model's mHairDataBean holds a value.
        return linkedMapOf("art_type" to viewModel.mHairDataBean.value?.artType)
    }

    override fun initListener() {
        super.initListener()
        binding.b.setSingleClick {
            TrackUtil.finishClick("24", "", "换发型", chooseDataId)
            PictureManager.openAlbum(this, R.drawable.ic_selector_temp) {
                TrackUtil.pickFinishedClick("24", "", "换发型", null)
                // Only the first picked item is used, and first() throws if the result list is
                // empty.
                val path = it.first().realPath
                // An empty path ends the callback silently, without navigating or showing
                // anything.
                if (path.isNotEmpty()) {
                    val activityFile = File(path)
                    // Navigation happens only for an existing, readable regular file, so a
                    // directory or deleted file takes the else branch.
                    if (activityFile.exists() && activityFile.isFile && activityFile.canRead()) {
                        "/app/AiHairProActivity".withParams("localFilePath", path)
                            .withParams("extraBizParams", extraBizParams)
                            .let {
                                // extend_param is only appended when present
                                if (!extendParam.isNullOrEmpty())
                                    it.withParams("extend_param", extendParam)
                                else
                                    it
                            }
                            .navigation()
                    } else {
                        o.i("选择文件无效, 请重新选择")
                    }
                }
            }
        }
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId() = R.layout.activity_func_ai_user_hair

    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * Filled from the "extraBizParams" extra by the Autowired injector and forwarded unchanged to
     * the next screen.
     */
    @Autowired
    @JvmField
    var extraBizParams: String? = null

    /**
     * Filled by injection and passed as the source argument of the partial-exposure report in
     * initView.
     */
    @Autowired
    @JvmField
    var trackFrom: String? = null

    override fun initView() {
        super.initView()

        StatusBarUtil.setStatusBarDarkTheme(this, false)

        // 返回
        binding.c.setSingleClick { onBackPressed() }

        // Reading ds here triggers its lazy initialiser, which loads all sixteen drawables at
        // once.
        binding.a.setImages(ds)

        // The three DpView entries are applied together by the single applyViews call below.
        val dpView0 = DpView().apply {
            view = binding.d
            topMargin = 17
            height = 110
        }

        val dpView1 = DpView().apply {
            view = binding.e
            bottomMargin = 62
        }

        val dpView2 = DpView().apply {
            view = binding.b
            bottomMargin = 50
        }

        mDpSizeUtils.applyViews(mutableListOf(dpView0, dpView1, dpView2))

        //部分曝光上报
        TrackUtil.partShow("24", null, trackFrom, "换发型", chooseDataId)

        extendParam = intent?.getStringExtra("extend_param")

        DialogUtil.showOppoCheckTipDialog(this)
    }

    /**
     * Lazy creation defers construction until initView first uses it, when the activity is already
     * set up.
     */
    private val mDpSizeUtils: DpSizeUtils by lazy {
        DpSizeUtils(this)
    }

    val ds: List<Drawable> by lazy {
        mutableListOf(
            R.drawable.img1,
            R.drawable.img2,
            R.drawable.img3,
            R.drawable.img4,
            R.drawable.img5,
            R.drawable.img6,
            R.drawable.img7,
            R.drawable.img8,
            R.drawable.img9,
            R.drawable.img10,
            R.drawable.img11,
            R.drawable.img12,
            R.drawable.img13,
            R.drawable.img14,
            R.drawable.img15,
            R.drawable.img16,
        ).map {
            // Passing a null theme resolves each drawable without theme attributes.
            resources.getDrawable(it, null)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The category request is made once each time observers are set up.
        viewModel.getUserHairCategory()
    }
}
