/*
 * Binds a layout whose views are collected by mapBindings into a 7-slot array: slot 0 is the root
 * ConstraintLayout, slots 2 to 6 come from viewIdIndexes, and slot 1 is handed to the parent as f.
 * The layout has no variables or observed fields, so one dirty bit is the only state.
 * invalidateAll sets that bit and requests a rebind. executeBindings then clears the bit and
 * applies the status-bar top-margin adapter to f.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.artcamera.R;

public class ActivityFuncAiUserHairBindingImpl extends ActivityFuncAiUserHairBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // Keys are view resource ids and values are slots in the bindings array. Slot 0 (root) and
        // slot 1 are absent because mapBindings fills them from the views' binding tags rather
        // than from ids.
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.vBack, 2);
        viewIdIndexes.put(R.id.vLogo, 3);
        viewIdIndexes.put(R.id.lsiv, 4);
        viewIdIndexes.put(R.id.vSlog, 5);
        viewIdIndexes.put(R.id.tvSure, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFuncAiUserHairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the highest slot used, 6, plus one. Adding a mapped view needs both
        // a new entry above and a larger count here, or the cast below reads past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexes));
    }
    public ActivityFuncAiUserHairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that viewIdIndexes gave that id. The argument order must match
        // the parent constructor's parameter order, because three of them are plain Views and a
        // swap would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (com.net.camera.view.LoopScrollingImagesView) bindings[4]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Tagged views have their binding tag cleared once they are captured, so the tag does not
        // stay on the view after lookup.
        this.f.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs the first bind so the margin adapter is applied at least once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this binding uses.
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
        // Bit 0x1 is set by invalidateAll and also by the all-ones initial value. With either, the
        // margin is applied, and later rebinds do nothing until the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.f, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
