/*
 * Passing null removes any callback set before.
 */
package com.xy.xframework.web

/**
 * 设置回调并返回网页Fragment, 便于链式调用
 */
fun WebBaseFragment.setWebCallback(callback: WebCallback?): WebBaseFragment {
    webCallback = callback
    return this
}
