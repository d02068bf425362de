/*
 * Pairs a page code with a flag saying whether that page is scrolling.
 */
package com.cyvozo.bean

data class XThemePageScrollBean(var pageCode: String, var isScroll: Boolean)
