/*
 * Loads the home screen's data through the app's Request calls and publishes it to three
 * SingleLiveEvent holders: category tabs, the module list and the showcase. Each loader builds its
 * value from the response, turns it into JSON text and compares that with the JSON of the value
 * already held. It posts only when the two texts differ, so a refresh with the same content does
 * not notify observers again. getModuleData runs both of its requests in one launchRequest job and
 * switches to the main thread to set values.
 */
package com.net.camera.ui.home

import android.app.Application
import com.net.camera.ext.isNull
import com.net.camera.ext.request
import com.net.camera.ext.withContextMain
import com.net.camera.network.Request
import com.net.camera.ui.main.tab.TabViewModel
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.component.view.SlidingTabLayout.SlidingTabBean
import com.xy.common.ext.toJsonString
import com.xy.xframework.command.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * description: 首页ViewModel层
 */
class HomeViewModel(application: Application) : TabViewModel(application) {

    /**
     * The list holds, in order, the banner item, the king-kong item and the showcase, and each is
     * added only when it is non-empty or non-null.
     */
    val moduleListData by lazy { SingleLiveEvent<List<Any>?>() }

    val showcaseData by lazy { SingleLiveEvent<XThemeShowcaseBean?>() }

    val tabListData by lazy { SingleLiveEvent<List<SlidingTabBean>>() }

    /**
     * 获取二级栏目数据
     */
    fun getCategoryList(pageCode: String? = null, type: String? = null) {
        // A null pageCode selects the type-based category endpoint; otherwise the page-code
        // endpoint is used and type is ignored.
        if (pageCode.isNull()) {
            request(Request.getCategoryList(type), this, success = { data ->
                val list = ArrayList<SlidingTabBean>()

                data?.forEach { categoryBean ->
                    list.add(categoryBean.toSlidingTabBean())
                }
                var isSame = false
                isSame = try {
                    // When no list is held yet, the right side is null, so even an empty result
                    // ("[]") differs and gets posted. A serialisation error counts as changed.
                    list.toJsonString() == tabListData.value?.toJsonString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!isSame) {
                    tabListData.value = list
                }
            })
        } else {
            request(Request.getCategoryListByPageCode(pageCode), this, success = { data ->
                val list = ArrayList<SlidingTabBean>()

                data?.forEach { categoryBean ->
                    list.add(categoryBean.toSlidingTabBean())
                }
                var isSame = false
                isSame = try {
                    list.toJsonString() == tabListData.value?.toJsonString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!isSame) {
                    tabListData.value = list
                }
            })
        }
    }

    fun getModuleData(pageCode: String): Job = launchRequest {
        try {
            // The two requests run one after the other. If either one throws, the outer catch
            // resets both holders.
            val listResult = Request.getModuleList(pageCode).invoke()
            val createResult = Request.resourceShowcase(pageCode).invoke()
            val list = ArrayList<Any>()
            val moduleData = listResult.data
            moduleData?.let {
                if (it.bannerItem != null) {
                    // A section whose appResourceImageVoList is null or empty is left out of the
                    // list.
                    if (it.bannerItem.appResourceImageVoList?.isNotEmpty() == true) {
                        list.add(it.bannerItem)
                    }
                }
                if (it.kingKongItem != null) {
                    if (it.kingKongItem.appResourceImageVoList?.isNotEmpty() == true) {
                        list.add(it.kingKongItem)
                    }
                }
            }
            val showcaseData = createResult.data
            showcaseData?.let {
                list.add(it)
            }
            // The showcase is compared and set before the module list, so showcase observers are
            // notified first.
            withContextMain {
                var isShowcaseSame = false
                isShowcaseSame = try {
                    createResult.data.toJsonString() == this@HomeViewModel.showcaseData.value?.toJsonString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!isShowcaseSame) {
                    this@HomeViewModel.showcaseData.value = createResult.data
                }
            }
            var isSame = false
            isSame = try {
                // This comparison runs off the main thread, and only the assignment is switched to
                // Main.
                list.toJsonString() == this@HomeViewModel.moduleListData.value?.toJsonString()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!isSame) {
                withContext(Dispatchers.Main) {
                    this@HomeViewModel.moduleListData.value = list
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // On failure both holders are set with no JSON comparison, so observers see an
                // empty list and a null showcase even if these were already held.
                moduleListData.value = ArrayList()
                showcaseData.value = null
            }
        }
    }

    fun getResourceShowcase(pageCode: String) {
        request(Request.resourceShowcase(pageCode), this, success = { data ->
            var isSame = false
            isSame = try {
                // The same rule as the tab list applies here: a differing JSON text or a
                // serialisation error replaces the held showcase.
                data.toJsonString() == showcaseData.value?.toJsonString()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!isSame) {
                showcaseData.value = data
            }
        })
    }
}
