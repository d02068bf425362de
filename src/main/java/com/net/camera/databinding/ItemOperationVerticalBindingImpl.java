/*
 * Maps a three-slot view array for the vertical item layout: ivIcon and ivBtn go to the parent's
 * icon and button fields, and the ConstraintLayout root is kept here. The dirty flag is the only
 * state: it is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * which binds nothing else.
 */
package com.net.camera.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.artcamera.R;

public class ItemOperationVerticalBindingImpl extends ItemOperationVerticalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // ivIcon takes slot 1 and ivBtn slot 2. With the root at slot 0, three slots are needed.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.ivBtn, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOperationVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemOperationVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Example: bindings[2] is the ivBtn view and becomes the parent's button, while
        // bindings[1] is ivIcon and becomes icon, following the parent's parameter order (button,
        // icon).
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
