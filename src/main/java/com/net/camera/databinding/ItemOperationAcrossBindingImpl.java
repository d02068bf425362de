/*
 * Binds an inflated row layout to typed fields: the constructor collects three views through
 * mapBindings, passes the two CommonImageViews to the parent class and keeps the ConstraintLayout
 * root itself. The layout has no variables or observed fields, so the dirty flag is the only
 * shared state. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings only clears it.
 */
package com.net.camera.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.artcamera.R;

public class ItemOperationAcrossBindingImpl extends ItemOperationAcrossBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the
        // size 3 passed to mapBindings covers slots 0 to 2.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.ivBtn, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOperationAcrossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemOperationAcrossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 (ivBtn) goes to the first image parameter and slot 1 (ivIcon) to the second, so a
        // change to either the table or the parent's parameter order must be matched here.
        super(bindingComponent, root, 0
            , (com.net.camera.view.CommonImageView) bindings[2]
            , (com.net.camera.view.CommonImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
