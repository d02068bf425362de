/*
 * Loads data for the background-replacement screens and hands it to the UI through observable
 * holders. Tab categories, category details and paged background lists come from callback-style
 * request calls, while module data and previous/next neighbours are fetched inside launchRequest
 * coroutines and written back on the main thread. Several loaders compare the new result with the
 * value already held, by JSON text or equality, and publish only when it differs, so identical
 * refreshes do not re-trigger observers. Paging state for the background list lives in public
 * fields that getBackDropSourceList reads and updates after each successful page.
 */
package com.net.camera.ui.backdrop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import common.util.log.AppLogger
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.BackdropListBean
import com.net.camera.bean.BackdropSourceDataBean
import com.net.camera.bean.CategoryBean
import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.ext.request
import com.net.camera.ext.withContextDefault
import com.net.camera.network.Request
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.view.SlidingTabLayout
import com.xy.common.ext.toJsonString
import com.xy.xframework.command.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class BackdropViewModel(application: Application) : MBBaseViewModel(application) {

    val moduleListData by lazy { SingleLiveEvent<List<Any>>() }//模版数据
    val showcaseData by lazy {
        SingleLiveEvent<XThemeShowcaseBean>()
    }
    val tabListData by lazy {//tab
        SingleLiveEvent<List<SlidingTabLayout.SlidingTabBean>>()
    }
    var mTabCategoryData = MutableLiveData<List<CategoryBean>>()
    var mTabCategoryDetailData = MutableLiveData<CategoryBean?>()

    /**
     * Number of the last page loaded; starting at 0 means the first request asks for page 1.
     */
    var mCurrentListPageNum = 0
    private val pageSize = 20
    /**
     * Set when a page returns fewer than pageSize items, for example 7 of 20, or when the list is
     * null.
     */
    var mNoMoreList = false

    /**
     * Holds categoryId as text after a successful page load, so a null id is stored as "null".
     */
    var mCurrentTabType = ""

    val mBackDropListData by lazy {
        SingleLiveEvent<List<BackdropListBean>>()
    }

    /**
     * 一键换背景数据
     */
    fun getCategoryDetailList(sourceType: String?) {
        request(
            request = Request.getCategoryDetailList(sourceType),
            showLoadingAndCancelable = this,
            checkSuccess = false,
            success = {
                val currentBean = mTabCategoryDetailData.value
                if (currentBean == null) {
                    // The first result is stored directly; later results are published only when
                    // they differ from the held bean by equals.
                    mTabCategoryDetailData.value = it
                } else {
                    withContextDefault {
                        if (currentBean != it) {
                            mTabCategoryDetailData.postValue(it)
                        }
                    }
                }
            },
        )
    }

    /**
     * 一键换背景tabs
     */
    fun getCategoryList(sourceType: String?) {
        request(
            request = Request.getCategoryList(sourceType),
            showLoadingAndCancelable = this,
            checkSuccess = false,
            success = {
                val tabs = mutableListOf<SlidingTabLayout.SlidingTabBean>()
                it?.forEach { data ->
                    tabs.add(data.toSlidingTabBean())
                }
                val currentList = tabListData.value
                val isEquals = try {
                    // Compares the JSON text of the new and held tab lists; with nothing held, the
                    // right side is null, so the first result is always published, and a
                    // serialization failure also counts as changed.
                    tabs.toJsonString() == currentList?.toJsonString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!isEquals) {
                    tabListData.value = tabs
                }
                mTabCategoryData.value = it
            },
        )
    }

    /**
     * 获取Module
     */
    fun getModuleData(pageCode: String) = launchRequest {
        try {
            // The module and showcase requests run one after the other, not in parallel.
            val moduleResponse = Request.getModuleList(pageCode).invoke()
            val showcaseResponse = Request.resourceShowcase(pageCode).invoke()
            val moduleList = mutableListOf<Any>()
            // Builds the list in order banner, king-kong, then showcase, skipping items with no
            // images; an empty banner, a king-kong item with three images and a showcase yield two
            // entries.
            moduleResponse.data?.run {
                bannerItem?.let {
                    if (!it.appResourceImageVoList.isNullOrEmpty()) {
                        moduleList.add(it)
                    }
                }
                kingKongItem?.let {
                    if (!it.appResourceImageVoList.isNullOrEmpty()) {
                        moduleList.add(it)
                    }
                }
            }
            showcaseResponse.data?.run {
                moduleList.add(this)
            }

            // 判断是新的数据再刷新
            val isUpdate = try {
                // True when the new showcase serializes to the same JSON as the held one; the
                // value is set only when they differ.
                showcaseResponse.data.toJsonString() == showcaseData.value?.toJsonString()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!isUpdate) {
                // LiveData values set through value must be set on the main thread, so the write
                // is switched there.
                withContext(Dispatchers.Main) {
                    showcaseData.value = showcaseResponse.data
                }
            }
            val isEqualsList = try {
                moduleList.toJsonString() == moduleListData.value?.toJsonString()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!isEqualsList) {
                withContext(Dispatchers.Main) {
                    moduleListData.value = moduleList
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // Any failure in either request clears both the module list and the showcase.
                moduleListData.value = ArrayList()
                showcaseData.value = null
            }
        }
    }

    /**
     * 背景资源库
     */
    fun getBackDropSourceList(
        categoryId: String?, pageNum: Int = mCurrentListPageNum
    ) {
        // Requests the page after pageNum; the default continues from the last page, so after page
        // 1 the next call asks for page 2, while passing 0 reloads page 1.
        request(
            request = Request.getArtDataChangeImgList(categoryId, pageNum + 1, pageSize),
            showLoadingAndCancelable = this,
            checkSuccess = false,
            success = {
                mCurrentTabType = categoryId.toString()
                mCurrentListPageNum = pageNum + 1
                val listSize = it?.list?.size ?: 0
                mNoMoreList = listSize < pageSize
                mBackDropListData.value = it?.list
            },
        )
    }

    /**
     * 抠图选择替换的背景
     * @param artDataId
     * @param artType
     * @param sourceResourceUrl
     * @param callBack 返回合成后的图片地址，失败时为null
     */
    fun artMakeImageMergeMake(
        artDataId: String? = null,
        artType: String? = null,
        sourceResourceUrl: String? = null,
        callBack: ((String?) -> Unit)?
    ) {
        request(request = Request.artMakeImageMergeMake(
            artDataId, artType, sourceResourceUrl
        ), false, error = {
            callBack?.invoke(null)
            AppLogger.i(it.message)
        }, success = {
            callBack?.invoke(it?.imageUrl)
        })
    }

    /**
     * 一键换背景替换数据
     */
    val sourceNextData by lazy {
        SingleLiveEvent<BackdropSourceDataBean>()
    }

    /**
     * 上一张,下一张数据
     */
    fun getBackdropSourceData(sourceId: String?, requestDetail: Boolean) = launchRequest {
        try {
            val backDropDetailData = BackdropSourceDataBean()
            // Previous (-1) and next (1) neighbours start concurrently, and the detail only when
            // requestDetail is true; if any call throws, coroutineScope cancels the others and the
            // catch below publishes an empty bean.
            coroutineScope {
            var preImageDeferred = async { Request.getImagePreviousOrNextList(sourceId, -1).invoke() }
            var nextImageDeferred = async { Request.getImagePreviousOrNextList(sourceId, 1).invoke() }
            if (requestDetail) {
                val currentImageDeferred = async { Request.getBackdropImageDetail(sourceId).invoke() }
                currentImageDeferred.await().run {
                    backDropDetailData.currentSourceBean = data
                    // A failed detail response is only logged; its data is still stored in the
                    // bean.
                    if (!isSuccess) {
                        AppLogger.i(message)
                    }
                }
            }
            // Awaited after the detail, so the bean is published only when all started requests
            // have finished.
            preImageDeferred.await().run {
                backDropDetailData.preSourceBeans = data?.toMutableList()
            }
            nextImageDeferred.await().run {
                backDropDetailData.nextSourceBeans = data?.toMutableList()
            }
            }
            withContext(Dispatchers.Main) {
                sourceNextData.value = backDropDetailData
            }
        } catch (it: Exception) {
            it.printStackTrace()
            withContext(Dispatchers.Main) {
                sourceNextData.value = BackdropSourceDataBean()
            }
        }
    }

    /**
     * 一键换背景替换检查是否完成
     */
    fun artMakeImageMergeMakeCheck(
        artDataId: String? = null,
        artType: String? = null,
        callBack: ((FaceReplaceCheckBean?) -> Unit)?
    ) {
        // The error branch passes null to the callback, so callers must treat null as a failed or
        // unfinished check.
        request(request = Request.artMakeImageMergeMakeCheck(
            artDataId, artType
        ), true, error = {
            callBack?.invoke(null)
        }, success = {
            callBack?.invoke(it)
        })
    }
}
