/*
 * Loads banner and showcase data for a page code and publishes each through a single-shot
 * observable only when its content differs from what is already held. Both requests start from
 * getModuleData, and their callbacks run independently, so they can arrive in either order. Each
 * callback writes fresh data into DataStoreManager, whose showcase list is the baseline for the
 * next comparison. Equality is judged by comparing JSON serializations, not object identity.
 */
package com.net.camera.ui.play

import android.app.Application

import com.net.camera.ext.request
import com.net.camera.ext.withContextIO
import com.net.camera.manager.DataStoreManager
import com.net.camera.network.Request
import com.net.camera.ui.main.tab.TabViewModel
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeShowcaseBean
import com.xy.common.ext.toJsonString
import com.xy.xframework.command.SingleLiveEvent

class PlayViewModel (application: Application): TabViewModel(application) {

    /**
     * Holds the last posted banner; getModuleData compares against its value to avoid re-emitting
     * an identical banner.
     */
    var playBannerData = SingleLiveEvent<XThemeBannerModuleBean>()
    var moduleListData = SingleLiveEvent<XThemeShowcaseBean>()

    fun getModuleData(pageCode: String){
        Request.getModuleList(pageCode).request { data ->
            withContextIO {
                val bannerItem = data?.bannerItem
                // Every response replaces the cached image list; a missing banner clears it to an
                // empty list instead of keeping old images.
                DataStoreManager.playBanner = if (bannerItem != null) bannerItem.appResourceImageVoList else mutableListOf()
                // a failed serialization counts as a change
                val isSameBanner = try {
                    playBannerData.value.toJsonString() == data?.bannerItem?.toJsonString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!isSameBanner){
                    // postValue queues delivery to observers on the main thread, so it can be
                    // called from this background block.
                    playBannerData.postValue(data?.bannerItem)
                }
            }
        }
        Request.resourceShowcase(pageCode).request { data ->
            withContextIO {
                data?.let {
                    val playModuleList = DataStoreManager.playModuleListData
                    // With no cached showcase, the first response is stored as a one-element list
                    // and emitted unconditionally.
                    if (playModuleList.isNullOrEmpty()){
                        DataStoreManager.playModuleListData = mutableListOf(data)
                        moduleListData.postValue(data)
                    }else{
                        // If a cached entry's down and up image lists both serialize the same as
                        // the response, the loop stops without emitting; an entry differing in
                        // either list replaces the cache with the response and posts it.
                        for (play in playModuleList){
                            val isSameDown = try {
                                play.downAppResourceImageList.toJsonString() == data.downAppResourceImageList?.toJsonString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                            if (isSameDown){
                                val isSameUp = try {
                                    play.upAppResourceImageList.toJsonString() == data.upAppResourceImageList?.toJsonString()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    false
                                }
                                if (isSameUp){
                                    break
                                }
                            }
                            DataStoreManager.playModuleListData = mutableListOf(data)
                            moduleListData.postValue(data)
                        }
                    }
                }
            }
        }
    }

}
