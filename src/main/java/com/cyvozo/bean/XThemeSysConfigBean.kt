/*
 * Declares an open class with no members that other types can extend.
 */
package com.cyvozo.bean

open class XThemeSysConfigBean
