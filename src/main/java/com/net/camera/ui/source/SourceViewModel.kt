/*
 * Loads material data (category lists, detail, paged lists and previous/next neighbours) through
 * Request calls and publishes each result to a LiveData or SingleLiveEvent the UI observes. Most
 * methods use the request extension with no loading indicator and set the value in its callback.
 * getSourceData instead chains three calls inside launchRequest. mPageNum is the shared page
 * state, advanced only when a list page returns.
 */
package com.net.camera.ui.source

import android.app.Application
import androidx.lifecycle.MutableLiveData
import common.util.log.AppLogger
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.CategoryBean
import com.net.camera.bean.SourceBean
import com.net.camera.bean.SourceDataBean
import com.net.camera.bean.SourceListBean
import com.net.camera.ext.isNull
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.xy.common.ext.debugLog
import com.xy.xframework.command.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 素材的相关列表
 */
class SourceViewModel(application: Application) : MBBaseViewModel(application) {

    //表示当前第几页 pageNum
    var mPageNum = 0

    /**
     * Holds the latest page of the material list, with noMoreList and pageNum already set on it.
     */
    val sourceListData: SingleLiveEvent<SourceListBean> by lazy { SingleLiveEvent() }

    //某个分类下的数据列表
    var mTabCategoryData = MutableLiveData<CategoryBean>()

    //某个条目下素材的详细信息
    val sourceData: SingleLiveEvent<SourceBean> by lazy { SingleLiveEvent() }

    //获取某个条目的前一条和下一条
    val sourceNextData: SingleLiveEvent<SourceDataBean> by lazy { SingleLiveEvent() }

    /**
     * 获取某个分类下的数据列表
     */
    fun getCategoryDetailList(categoryId: String?) {
        Request.getCategoryDetailList(categoryId).request(this, isShowLoading = false) {
            mTabCategoryData.value = it
        }
    }

    /**
     * 获取某个条目下素材的详细信息
     */
    fun getSourceDetail(sourceId: String? = null) {
        // When the id is missing, nothing is requested and sourceData is left unchanged.
        if (sourceId.isNull()) {
            AppLogger.i("素材信息id为空")
            return
        }
        Request.getArtDataVideoDetail(sourceId).request(this, isShowLoading = false) {
            sourceData.value = it
        }
    }

    /**
     * 查看素材
     * @param categoryId 分类id
     * @param pageNum 页数
     * @param pageSize 每页的条数
     */
    fun getSourceList(categoryId: Int?, pageNum: Int, pageSize: Int = 20) {
        // pageNum is the last loaded page, so the next one is requested: passing 0 asks for page
        // 1, and 1 then becomes mPageNum.
        Request.getArtDataVideoList(categoryId, pageNum + 1, pageSize).request(this, isShowLoading = false) {
            mPageNum = pageNum + 1
            // This reads as (size ?: 0) < pageSize. For example, 12 records with pageSize 20 marks
            // the end, and null records count as 0, which also marks the end.
            it?.noMoreList = it?.records?.size ?: 0 < pageSize
            it?.pageNum = pageNum + 1
            sourceListData.value = it
        }
    }

    /**
     * 获取前后的id及当前Bean
     * @param sourceId 当前素材ID
     */
    fun getSourceData(sourceId: String?): Job = launchRequest {
        debugLog("getSourceData()", "@@")
        try {
            val sourceBeans = SourceDataBean()
            // The three calls run one after another. An exception from any of them goes to the
            // catch block, which discards the results already fetched.
            sourceBeans.currentSourceBean = Request.getArtDataVideoDetail(sourceId)().data

            sourceBeans.preSourceBeans = Request.getPreviousOrNextList(sourceId, -1)().data

            sourceBeans.nextSourceBeans = Request.getPreviousOrNextList(sourceId, 1)().data
            // The combined bean is assigned on the main dispatcher so observers receive it there.
            withContext(Dispatchers.Main) {
                debugLog("sourceNextData.value ", "@@")
                sourceNextData.value = sourceBeans
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                debugLog("sourceNextData.value2 ", "@@")
                // An empty bean is still posted on failure, so observers get an event instead of
                // none.
                sourceNextData.value = SourceDataBean()
            }
        }
    }
}
