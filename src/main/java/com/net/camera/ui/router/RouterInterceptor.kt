/*
 * Holds navigation to four screens until their data or images are fetched and preloaded, then
 * continues or stops the route. process switches on the postcard path; each branch calls request,
 * hands the URLs from the result to glidePreload, and only in that preload's completion does it
 * call the callback. Results go into static caches on the target screens (bitmapCache, beanCache,
 * drawableCache) and DataStoreManager.sourceImageMap is read. The route waits until the callback's
 * onContinue or onInterrupt is called, so every branch must reach one of them.
 */
package com.net.camera.ui.router

import android.util.Log
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.net.camera.ext.glidePreload
import com.net.camera.ext.request
import com.net.camera.manager.DataStoreManager
import com.net.camera.network.Request
import com.net.camera.ui.backdrop.BackdropCategoryActivity
import com.net.camera.ui.backdrop.BackdropSourceDetailFragment
import com.net.camera.ui.source.SourceDetailActivity
import com.net.camera.ui.source.VideoSourceCategoryActivity
import com.cyvozo.ext.isNull
import com.xy.common.ext.debugLog

/**
 * 自定义拦截器
 * priority 拦截器执行顺序(从小到大)
 * name 描述信息
 */
@Interceptor(priority = 1, name = "RouterInterceptor")
class RouterInterceptor : IInterceptor {

    /**
     * Only logs; there is no setup state.
     */
    override fun init(context: Context?) {
        Log.d("IInterceptor", "RouterInterceptor 路由拦截 init")
    }

    /**
     * Unmatched paths and a null postcard fall to the else branch and continue at once; the four
     * known paths may first wait on a network request and image preloads.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        Log.d("IInterceptor", "RouterInterceptor 路由拦截 process")
        when (postcard?.path) {
            "/app/BackdropSourceDetailActivity" -> {
                // The id is passed to the detail request as read.
                val mBackdropDataId = postcard.extras.getString("mBackdropDataId")
                // A cover image already in the extras means the caller has the data, so the
                // request is skipped and the route continues at once.
                if (isNull(postcard.extras.getString("mBackdropCoverImage"))) {
                    // A failed request or a result with no detailImgUrl interrupts the route, so
                    // the detail screen never opens without a cover.
                    request(Request.getBackdropImageDetail(mBackdropDataId),
                        onError = {
                            callback?.onInterrupt(null)
                        },
                        onSuccess = { data ->
                            if (data?.detailImgUrl == null) callback?.onInterrupt(null)
                            data?.detailImgUrl?.let {
                                // The completion runs whether or not the preload succeeded, so the
                                // route still continues after a failed preload; only the memory
                                // cache is left empty.
                                glidePreload(it) { isSuccess , drawable ->
                                    if (isSuccess &&  drawable != null) {
                                        //预加载成功，放到内存中
                                        BackdropSourceDetailFragment.bitmapCache[it] = drawable
                                    }
                                    // Extras are added to the same postcard passed to onContinue,
                                    // so the target screen reads the fetched values.
                                    postcard.withString("mBackdropCoverImage", data.detailImgUrl)
                                    postcard.withString("mBackdropImageName", data.name)
                                    postcard.withString("mBackdropBackgroundImage", data.bgImgTemplateBehind)
                                    postcard.withString("mBackdropForGroundImage", data.bgImgTemplateFront)
                                    callback?.onContinue(postcard)
                                }
                            }
                        })
                } else {
                    callback?.onContinue(postcard)
                }
            }

            "/app/BackdropCategoryActivity" -> {
                // A missing or blank id skips prefetching and continues at once.
                val tabCategoryId = postcard.extras.getString("tabCategoryId")
                if (!tabCategoryId.isNullOrBlank()) {
                    // Up to three preloads each try to continue the route. iback is set to null
                    // under this lock after the first call, so onContinue runs once.
                    val lock = Any()
                    // For example, with icon and top URLs present, two preloads start; the first
                    // to finish continues the route, and the second only fills drawableCache.
                    var iback = callback
                    // Unlike the detail branch, a failed request still continues, so the category
                    // screen opens without cached data.
                    request(Request.getCategoryDetailList(tabCategoryId),
                        onError = {
                            callback?.onContinue(postcard)
                        },
                        onSuccess = {
                            if (it == null || listOfNotNull(it.iconUrl, it.topImageUrl, it.headImageUrl).isEmpty()) callback?.onContinue(postcard)
                            if (it != null) {
                                //缓存接口数据
                                BackdropCategoryActivity.beanCache[tabCategoryId] = it
                                //缓存图片
                                listOfNotNull(it.iconUrl, it.topImageUrl, it.headImageUrl)
                                    .forEach { url ->
                                        glidePreload(url) { isSuccess, drawable ->
                                            if (isSuccess &&  drawable != null) {
                                                //预加载成功，放到内存中
                                                BackdropCategoryActivity.drawableCache[url] = drawable
                                            }
                                            // Calling and clearing inside one synchronized block
                                            // keeps two completions from both seeing iback as
                                            // non-null.
                                            synchronized(lock) { iback?.onContinue(postcard); iback = null }
                                        }
                                    }

                            }
                        })
                } else {
                    callback?.onContinue(postcard)
                }
            }

            "/app/VideoSourceCategoryActivity" -> {
                // Same flow as the backdrop category branch, but the caches are those of
                // VideoSourceCategoryActivity.
                val tabCategoryId = postcard.extras.getString("tabCategoryId")
                if (!tabCategoryId.isNullOrBlank()) {
                    // Same single-continue guard as above: the first finished preload continues
                    // and clears iback.
                    val lock = Any()
                    var iback = callback
                    request(Request.getCategoryDetailList(tabCategoryId),
                        onError = {
                            callback?.onContinue(postcard)
                        },
                        onSuccess = {
                            if (it == null || listOfNotNull(it.iconUrl, it.topImageUrl, it.headImageUrl).isEmpty()) callback?.onContinue(postcard)
                            if (it != null) {
                                //缓存接口数据
                                VideoSourceCategoryActivity.beanCache[tabCategoryId] = it
                                //缓存图片
                                listOfNotNull(it.iconUrl, it.topImageUrl, it.headImageUrl)
                                    .forEach { url ->
                                        glidePreload(url) { isSuccess, drawable ->
                                            if (isSuccess &&  drawable != null) {
                                                //预加载成功，放到内存中
                                                VideoSourceCategoryActivity.drawableCache[url] = drawable
                                            }
                                            // The first finished preload continues the route;
                                            // later ones only add to drawableCache.
                                            synchronized(lock) { iback?.onContinue(postcard); iback = null }
                                        }
                                    }

                            }
                        })
                } else {
                    callback?.onContinue(postcard)
                }
            }
            "/app/SourceDetailActivity" -> {
                Log.d("IInterceptor", "换脸素材详情")
                // The cover is looked up in order: the extras, then
                // DataStoreManager.sourceImageMap, then a network request.
                val sourceId = postcard.extras.getString("sourceId")
                var sourceCoverImage = postcard.extras.getString("sourceCoverImage")
                Log.d("IInterceptor", "换脸素材详情 sourceId=$sourceId, sourceCoverImage=$sourceCoverImage")

                if (isNull(sourceCoverImage)) {
                    // A cover found in the map is preloaded, not fetched, and is then written back
                    // into the extras.
                    sourceCoverImage = DataStoreManager.sourceImageMap[sourceId]
                    if (isNull(sourceCoverImage)) {
                        // Here neither the extras nor the map had a cover. An error or a null
                        // coverImgUrl interrupts the route.
                        request(Request.getArtDataVideoDetail(sourceId),
                            onError = {
                                callback?.onInterrupt(null)
                            },
                            onSuccess = { data ->
                                if (data?.coverImgUrl == null) callback?.onInterrupt(null)
                                data?.coverImgUrl?.let {
                                    glidePreload(it) { isSuccess, drawable ->
                                        if (isSuccess &&  drawable != null) {
                                            //预加载成功，放到内存中
                                            debugLog("预加载drawable成功", "IInterceptor")
                                            SourceDetailActivity.bitmapCache[it] = drawable
                                        }
                                        // The route continues after the preload even if it failed;
                                        // the target then gets only the URL, not a cached
                                        // drawable.
                                        postcard.withString("sourceCoverImage", data?.coverImgUrl)
                                        callback?.onContinue(postcard)
                                    }
                                }
                            })
                    } else {
                        // The map value is known to be non-null here; also just binds it for the
                        // preload.
                        sourceCoverImage?.also { sourceImage ->
                            glidePreload(sourceImage) { isSuccess, drawable ->
                                if (isSuccess &&  drawable != null) {
                                    //预加载成功，放到内存中
                                    debugLog("预加载drawable成功", "IInterceptor")
                                    SourceDetailActivity.bitmapCache[sourceImage] = drawable
                                }
                                // The map value is copied into the extras so the detail screen
                                // gets it as if the caller had passed it.
                                postcard.withString("sourceCoverImage", sourceImage)
                                callback?.onContinue(postcard)
                            }
                        }

                    }

                } else {
                    // A cover from the caller is passed on without preloading.
                    callback?.onContinue(postcard)
                }
            }

            else -> callback?.onContinue(postcard)
        }
    }
}
