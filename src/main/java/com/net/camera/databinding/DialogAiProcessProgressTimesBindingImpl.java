/*
 * Binds the AI progress dialog variant that adds the vTop, vVideoFrame, vBottom and vOpenVip
 * views. Eighteen slots are mapped, twelve by id and six without, and passed to
 * DialogAiProcessProgressTimesBinding by position. Its executeBindings does the same one-time
 * setup as the ad variant on clVideo, pagRemoveBg, pagRunEdge, tvProgress1 and vClose. A
 * dirty-flag long decides whether that setup runs: it starts with all bits set, is narrowed to 0x1
 * by the constructor's invalidateAll, and is cleared by each binding pass.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class DialogAiProcessProgressTimesBindingImpl extends DialogAiProcessProgressTimesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 13 use the same ids and numbers as the ad variant; slots 14 to 17 hold views
        // that only this layout has.
        sViewsWithIds.put(R.id.lyKface, 6);
        sViewsWithIds.put(R.id.clVideo2, 7);
        sViewsWithIds.put(R.id.jzVideo, 8);
        sViewsWithIds.put(R.id.clProgress, 9);
        sViewsWithIds.put(R.id.tvProgress2, 10);
        sViewsWithIds.put(R.id.tvProgress3, 11);
        sViewsWithIds.put(R.id.aiPbar, 12);
        sViewsWithIds.put(R.id.vSpeed, 13);
        sViewsWithIds.put(R.id.vTop, 14);
        sViewsWithIds.put(R.id.vVideoFrame, 15);
        sViewsWithIds.put(R.id.vBottom, 16);
        sViewsWithIds.put(R.id.vOpenVip, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final org.libpag.PAGView pagRemoveBg;

    public DialogAiProcessProgressTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, one past vOpenVip at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogAiProcessProgressTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five plain View arguments come from slots 13 to 17, in order.
        super(bindingComponent, root, 0
            , (com.net.camera.view.AiProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.net.camera.view.CommonImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (org.libpag.PAGView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // These views were found without ids, so their tags are cleared after mapping.
        this.clVideo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // pagRemoveBg is cast directly from slot 2 rather than passed to super.
        this.pagRemoveBg = (org.libpag.PAGView) bindings[2];
        this.pagRemoveBg.setTag(null);
        this.pagRunEdge.setTag(null);
        this.tvProgress1.setTag(null);
        this.vClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the pending setup pass.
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
        // Snapshot and reset under the lock. Example: right after construction the copy is 0x1 and
        // the setup runs; a repeat call copies 0 and does nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Identical, call for call, to the ad variant's setup.
            com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.clVideo, true);
            com.net.camera.ext.PAGViewExtKt.loadPagFromAsset(this.pagRemoveBg, "ai/扣除背景.pag", true, 1, 0);
            com.net.camera.ext.PAGViewExtKt.loadPagFromAsset(this.pagRunEdge, "ai/跑马边.pag", true, 1, 0);
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvProgress1, true);
            com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.vClose, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
