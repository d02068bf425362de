/*
 * Adds the fragment's visibility observer to the page code and name, for tracked fragments.
 */
package com.xy.track.ui;

import com.xy.track.observer.FragmentLifecycleObserver;

/**
 * 埋点Fragment页面: 页面编码、名称与其可见性观察者
 */
public interface IFragmentPoint extends IActivityPoint {

    FragmentLifecycleObserver getFragmentLifecycleObserver();
}
