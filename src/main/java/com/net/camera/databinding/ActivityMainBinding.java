/*
 * Holds final references to the views of a main layout: a ViewPager2, a bottom RecyclerView, a
 * status tip TextView, a divider view, a LinearLayoutCompat, and the binding of an included
 * net-error layout. The constructor forwards the binding component, root and observed-field count
 * to ViewDataBinding, then stores each reference.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;
    @NonNull
    public final android.widget.TextView tvTrafficStatsTips;
    @NonNull
    public final android.view.View viewLine;
    /**
     * The binding of the included net-error layout rather than a view. Its own views are reached
     * through it.
     */
    @NonNull
    public final com.net.camera.databinding.ViewNetErrorBinding netErrorBinding;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Argument order must match the subclass's casts. For the included layout, the subclass passes
     * the child binding that mapBindings creates.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bottomView
        , androidx.appcompat.widget.LinearLayoutCompat layoutRoot
        , android.widget.TextView tvTrafficStatsTips
        , android.view.View viewLine
        , com.net.camera.databinding.ViewNetErrorBinding netErrorBinding
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.layoutRoot = layoutRoot;
        this.tvTrafficStatsTips = tvTrafficStatsTips;
        this.viewLine = viewLine;
        this.netErrorBinding = netErrorBinding;
        this.viewPager = viewPager;
    }

}
