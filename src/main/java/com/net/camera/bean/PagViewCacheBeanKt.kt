/*
 * Defines PAGVIEW_CACHE_TIME as 60×60×1000 = 3,600,000, which is one hour when counted in
 * milliseconds.
 */
@file:JvmName("PagViewCacheBeanKt")

package com.net.camera.bean

const val PAGVIEW_CACHE_TIME = 60 * 60 * 1000
