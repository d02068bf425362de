/*
 * Binds the plain AI progress dialog layout. mapBindings fills twelve slots, six by id and six
 * (the root plus five more views) without ids, and the typed views go to
 * DialogAiProcessProgressBinding in its parameter order. The root layout and pagRemoveBg are kept
 * as fields here because the parent declares neither. The first executeBindings pass, queued by
 * invalidateAll in the constructor, applies status-bar margins to clOuter and vClose, loads PAG
 * assets into pagRemoveBg and pagAnimation, and styles tvTip. After that, the setup runs again
 * only if invalidateAll is called.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class DialogAiProcessProgressBindingImpl extends DialogAiProcessProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 9 use the same ids and numbers as the ad variant, but aiPbar sits at 11 here
        // rather than 12.
        sViewsWithIds.put(R.id.lyKface, 6);
        sViewsWithIds.put(R.id.clVideo2, 7);
        sViewsWithIds.put(R.id.jzVideo, 8);
        sViewsWithIds.put(R.id.clProgress, 9);
        sViewsWithIds.put(R.id.tvProgress2, 10);
        sViewsWithIds.put(R.id.aiPbar, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final org.libpag.PAGView pagRemoveBg;

    public DialogAiProcessProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: one more than the highest index, 11, used by aiPbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogAiProcessProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes clOuter, slot 4 pagAnimation and slot 5 tvTip; these and slot 1, vClose,
        // are the id-less views that executeBindings configures.
        super(bindingComponent, root, 0
            , (com.net.camera.view.AiProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.net.camera.view.CommonImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (org.libpag.PAGView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags of the views found without ids are cleared after mapping.
        this.clOuter.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pagRemoveBg = (org.libpag.PAGView) bindings[2];
        this.pagRemoveBg.setTag(null);
        this.pagAnimation.setTag(null);
        this.tvTip.setTag(null);
        this.vClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag executeBindings tests.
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
        // Takes the snapshot and resets under the lock. A rebind request that arrives while the
        // adapters below run sets the flag anew and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // clOuter receives the margin adapter that the ad and times variants apply to their
            // clVideo field.
            com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.clOuter, true);
            com.net.camera.ext.PAGViewExtKt.loadPagFromAsset(this.pagRemoveBg, "ai/扣除背景.pag", true, 1, 0);
            // pagAnimation gets the second asset path, the one the other variants load into
            // pagRunEdge.
            com.net.camera.ext.PAGViewExtKt.loadPagFromAsset(this.pagAnimation, "ai/跑马边.pag", true, 1, 0);
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvTip, true);
            com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.vClose, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
