/*
 * Binds the backdrop AI progress tips layout. Three slots are mapped: the cancel label by id, and
 * the root and the PAG view without ids. The first binding pass loads one PAG asset into
 * pagBackdrop. The root layout is kept here as a field, and a dirty-flag long makes the asset load
 * run once per invalidateAll.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class DialogBackdropAiProgressTipsBindingImpl extends DialogBackdropAiProgressTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only slot 2 comes by id. Slot 1, pagBackdrop, is found without one, which is why its tag
        // is cleared below.
        sViewsWithIds.put(R.id.tvCancelMake, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogBackdropAiProgressTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, pagBackdrop at 1, tvCancelMake at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogBackdropAiProgressTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.pagBackdrop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Example: after construction the copy is 0x1, so the asset loads; a later pass without
        // invalidateAll copies 0 and skips the load.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Same asset path and trailing arguments as pagRemoveBg in the progress dialogs.
            com.net.camera.ext.PAGViewExtKt.loadPagFromAsset(this.pagBackdrop, "ai/扣除背景.pag", true, 1, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
