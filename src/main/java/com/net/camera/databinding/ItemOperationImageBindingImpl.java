/*
 * Maps a five-slot view array for the image item layout: four id-only views in slots 1 to 4 go to
 * the parent's fields, and the ConstraintLayout root in slot 0 stays in this class. The layout has
 * no bound variables, so a bind pass only clears the dirty flag that invalidateAll set and
 * hasPendingBindings reports.
 */
package com.net.camera.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.udesk.R;

public class ItemOperationImageBindingImpl extends ItemOperationImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots: image 1, llBottom 2, ivLeftBtn 3, ivRightBtn 4. With the root in slot 0 this
        // needs the size 5 given to mapBindings.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.llBottom, 2);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.ivLeftBtn, 3);
        sViewsWithIds.put(com.zalrotia.artcamera.R.id.ivRightBtn, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOperationImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemOperationImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parameter order differs from slot order: slots 1, 3, 4 and 2 go to image, ivLeftBtn,
        // ivRightBtn and bottomLayout. Renumbering the table therefore means updating these
        // indices as well.
        super(bindingComponent, root, 0
            , (com.net.camera.view.CommonImageView) bindings[1]
            , (com.net.camera.view.CommonImageView) bindings[3]
            , (com.net.camera.view.CommonImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is kept in this subclass because the parent declares no field for it.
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
