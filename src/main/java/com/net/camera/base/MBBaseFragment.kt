package com.net.camera.base

/**
 * Key constants whose values equal their names.
 */
const val PAGE_CODE = "PAGE_CODE"
const val PAGE_NAME = "PAGE_NAME"
