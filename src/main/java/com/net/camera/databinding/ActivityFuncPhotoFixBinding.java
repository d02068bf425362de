/*
 * Holds final references to seven views of one layout: three barriers, a PAGView, a button-style
 * text view, a title view and a FrameLayout. The implementing subclass uses the FrameLayout for
 * status-bar padding. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding, then stores the views.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityFuncPhotoFixBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierBtnTop;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierPagBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTop;
    @NonNull
    public final org.libpag.PAGView pagView;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvSure;
    @NonNull
    public final android.widget.FrameLayout statusBarContainer;
    @NonNull
    public final android.view.View viewTitle;
    /**
     * The subclass supplies arguments in this exact order. The three Barrier parameters share a
     * type, so a swapped order would compile and attach the wrong barrier.
     */
    public ActivityFuncPhotoFixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierBtnTop
        , androidx.constraintlayout.widget.Barrier barrierPagBottom
        , androidx.constraintlayout.widget.Barrier barrierTop
        , org.libpag.PAGView pagView
        , com.cyvozo.component.view.MediumBoldTextView tvSure
        , android.widget.FrameLayout statusBarContainer
        , android.view.View viewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBtnTop = barrierBtnTop;
        this.barrierPagBottom = barrierPagBottom;
        this.barrierTop = barrierTop;
        this.pagView = pagView;
        this.tvSure = tvSure;
        this.statusBarContainer = statusBarContainer;
        this.viewTitle = viewTitle;
    }

}
