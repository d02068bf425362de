/*
 * Pairs a remote URL with a cached PAGFile and the time it was cached. cacheTime starts at 0.
 */
package com.net.camera.bean

import org.libpag.PAGFile

class PagViewCacheBean(
    var remoteUrl: String? = null,
    var cacheTime: Long = 0,
    var cachePagFile: PAGFile? = null
)
