/*
 * Abstract binding for a horizontal showcase item that holds the ConstraintLayout root, a
 * background view, icon and button ImageViews, a PAGView for animation and an overlay view, each
 * assigned once in the constructor.
 */
package com.net.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.libpag.PAGView;

public abstract class ItemShowcaseHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView button;
    @NonNull
    public final PAGView animationView;
    @NonNull
    public final View overlayView;

    public ItemShowcaseHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View backgroundView
        , ImageView icon
        , ImageView button
        , PAGView animationView
        , View overlayView
    ) {
        // The parent constructor runs first, then the six views are stored in the order they were
        // passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundView = backgroundView;
        this.icon = icon;
        this.button = button;
        this.animationView = animationView;
        this.overlayView = overlayView;
    }

}
