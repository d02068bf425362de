/*
 * Builds the concrete binding for the sixteen-view layout declared by its parent. The constructor
 * maps views into a 17-slot array, passes them in parameter order, and clears the tags on the root
 * and on the status-bar view. The layout has no variables or observables, so the only state is a
 * single dirty bit. invalidateAll sets that bit and requests a rebind, and executeBindings clears
 * it and applies the status-bar top-margin adapter.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.artcamera.R;

public class ActivityFuncAiUserHairProBindingImpl extends ActivityFuncAiUserHairProBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // The fifteen id entries cover slots 2 to 16. Slot 0 is the root and slot 1,
        // statusBarView, is found through its binding tag instead of an id.
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.vBack, 2);
        viewIdIndexes.put(R.id.hrv, 3);
        viewIdIndexes.put(R.id.stickerView, 4);
        viewIdIndexes.put(R.id.vHelp, 5);
        viewIdIndexes.put(R.id.llReset, 6);
        viewIdIndexes.put(R.id.tvAiTip, 7);
        viewIdIndexes.put(R.id.rcvTabs, 8);
        viewIdIndexes.put(R.id.rcvHairs, 9);
        viewIdIndexes.put(R.id.barrerBottom, 10);
        viewIdIndexes.put(R.id.clShare, 11);
        viewIdIndexes.put(R.id.vShare, 12);
        viewIdIndexes.put(R.id.tvShare, 13);
        viewIdIndexes.put(R.id.clSave, 14);
        viewIdIndexes.put(R.id.vSave, 15);
        viewIdIndexes.put(R.id.tvSave, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFuncAiUserHairProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals the highest slot, 16, plus one. Each new mapped id must raise this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdIndexes));
    }
    public ActivityFuncAiUserHairProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, clSave is the
        // second argument and comes from slot 14, while clShare is third and comes from slot 11.
        // Reordering arguments of the same type would mis-bind without any error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.net.camera.view.HairReplaceView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.net.camera.view.stickerView.StickerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[16]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // statusBarView is the only non-root view that carries a binding tag, since it is the one
        // with a binding expression. Its tag is cleared after capture.
        this.statusBarView.setTag(null);
        setRootTag(root);
        // Triggers the first executeBindings so the status-bar margin is set on the initial layout
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough here, so assignment rather than OR is used.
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
        // The flag is checked and then consumed in the lock above. A second executeBindings
        // without a new invalidateAll skips the adapter.
        if ((dirtyFlags & 0x1L) != 0) {
                com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.statusBarView, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
