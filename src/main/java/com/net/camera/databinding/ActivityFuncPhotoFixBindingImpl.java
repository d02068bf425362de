/*
 * Binds the seven-view layout from its parent. mapBindings fills an 8-slot array, and the second
 * constructor casts each slot into the parent's parameters and clears the tags on the root and
 * statusBarContainer. With no variables or observables, the one dirty bit set by invalidateAll
 * makes executeBindings apply the status-bar top-padding adapter to statusBarContainer once per
 * invalidation.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.xtheme.R;

public class ActivityFuncPhotoFixBindingImpl extends ActivityFuncPhotoFixBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // pagView resolves through com.zalrotia.xtheme.R. The other ids are fully qualified through
        // com.zalrotia.artcamera.R. Index 0 is the root and index 1 is statusBarContainer, so 8 slots
        // are used.
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.pagView, 2);
        viewIdIndexes.put(com.zalrotia.artcamera.R.id.viewTitle, 3);
        viewIdIndexes.put(com.zalrotia.artcamera.R.id.barrerTop, 4);
        viewIdIndexes.put(com.zalrotia.artcamera.R.id.barrerBtnTop, 5);
        viewIdIndexes.put(com.zalrotia.artcamera.R.id.barrerPagBottom, 6);
        viewIdIndexes.put(com.zalrotia.artcamera.R.id.tvSure, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFuncPhotoFixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7 for tvSure, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes));
    }
    public ActivityFuncPhotoFixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names and slots differ in order. barrierBtnTop takes slot 5, barrierPagBottom
        // takes slot 6, and barrierTop takes slot 4 (id barrerTop), so the mapping must be
        // followed by slot, not by name.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (org.libpag.PAGView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // statusBarContainer is slot 1 and was found by its binding tag. Clearing the tag keeps it
        // from lingering after capture.
        this.statusBarContainer.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules the first bind, which applies the padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter here sets top padding on the container rather than a top margin, so children
        // of statusBarContainer are pushed down inside it.
        if ((dirtyFlags & 0x1L) != 0) {
                com.net.camera.base.MBBindingAdapterKt.setStatueBarPaddingTop(this.statusBarContainer, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
