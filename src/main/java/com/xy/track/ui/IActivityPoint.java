/*
 * Lets a tracked page report its page code and page name.
 */
package com.xy.track.ui;

/**
 * 埋点页面: 页面编码与页面名称
 */
public interface IActivityPoint {

    String getPageCode();

    String getPageName();
}
