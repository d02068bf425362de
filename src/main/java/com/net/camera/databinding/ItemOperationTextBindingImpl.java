/*
 * Maps a six-slot view array for the text item layout onto the parent's fields, with the root in
 * slot 0 passed as clRoot. There are no variables or observed fields: invalidateAll marks a pass
 * as pending, and executeBindings just clears that mark.
 */
package com.net.camera.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.xad.R;

public class ItemOperationTextBindingImpl extends ItemOperationTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots: tvTitle 1, tvContent 2, llBottom 3, ivLeftBtn 4, ivRightBtn 5. The root takes
        // slot 0, which gives the array size 6.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.tvContent, 2);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.llBottom, 3);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.ivLeftBtn, 4);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.ivRightBtn, 5);
    }

    public ItemOperationTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOperationTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slots reach the parent in the order 0, 4, 5, 3, 2, 1, matching clRoot, ivLeftBtn,
        // ivRightBtn, bottomLayout, tvContent and tvTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.net.camera.view.CommonImageView) bindings[4]
            , (com.net.camera.view.CommonImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared because the other five views are found by id.
        this.clRoot.setTag(null);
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
