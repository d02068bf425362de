/*
 * Holds final references to sixteen views of one layout so callers reach them directly instead of
 * by lookup. A concrete subclass resolves the views from a bindings array and passes them in. The
 * constructor hands the binding component, root and observed-field count to ViewDataBinding, then
 * stores each view unchanged.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityFuncAiUserHairProBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrerBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShare;
    @NonNull
    public final com.net.camera.view.HairReplaceView hrv;
    @NonNull
    public final android.widget.LinearLayout llReset;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvHairs;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvTabs;
    @NonNull
    public final com.net.camera.view.stickerView.StickerView stickerView;
    @NonNull
    public final android.widget.TextView tvAiTip;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvSave;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvShare;
    @NonNull
    public final android.view.View vBack;
    @NonNull
    public final android.view.View vHelp;
    @NonNull
    public final android.view.View vSave;
    @NonNull
    public final android.view.View vShare;
    /**
     * In the subclass this is the view from tag slot 1, which receives the status-bar top-margin
     * adapter during executeBindings.
     */
    @NonNull
    public final View statusBarView;
    /**
     * The parameter order is a contract with the subclass's casts. vBack, vHelp, vSave and vShare
     * share the type View, so passing two of them in swapped order would compile and silently bind
     * the wrong views.
     */
    public ActivityFuncAiUserHairProBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrerBottom
        , androidx.constraintlayout.widget.ConstraintLayout clSave
        , androidx.constraintlayout.widget.ConstraintLayout clShare
        , com.net.camera.view.HairReplaceView hrv
        , android.widget.LinearLayout llReset
        , androidx.recyclerview.widget.RecyclerView rcvHairs
        , androidx.recyclerview.widget.RecyclerView rcvTabs
        , com.net.camera.view.stickerView.StickerView stickerView
        , android.widget.TextView tvAiTip
        , com.cyvozo.component.view.MediumBoldTextView tvSave
        , com.cyvozo.component.view.MediumBoldTextView tvShare
        , android.view.View vBack
        , android.view.View vHelp
        , android.view.View vSave
        , android.view.View vShare
        , View statusBarView
    ) {
        // _localFieldCount is the number of observable fields the binding tracks. The subclass
        // passes 0, so nothing is registered for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrerBottom = barrerBottom;
        this.clSave = clSave;
        this.clShare = clShare;
        this.hrv = hrv;
        this.llReset = llReset;
        this.rcvHairs = rcvHairs;
        this.rcvTabs = rcvTabs;
        this.stickerView = stickerView;
        this.tvAiTip = tvAiTip;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.vBack = vBack;
        this.vHelp = vHelp;
        this.vSave = vSave;
        this.vShare = vShare;
        this.statusBarView = statusBarView;
    }

}
