/*
 * Binds the AI progress dialog variant that carries ad views. mapBindings fills twenty slots:
 * fourteen from the id table, and six (the root plus five more views) found without ids. The
 * constructor passes the typed views to the parent by position. The first binding pass, queued by
 * invalidateAll in the constructor, does one-time setup through static adapters: status-bar
 * margins on two views, PAG assets loaded into two PAG views, and setDinATextView on one progress
 * label. Later passes do nothing unless invalidateAll sets the flag again.
 */
package com.net.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class DialogAiProcessProgressAdBindingImpl extends DialogAiProcessProgressAdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lyKface, 6);
        sViewsWithIds.put(R.id.clVideo2, 7);
        sViewsWithIds.put(R.id.jzVideo, 8);
        sViewsWithIds.put(R.id.clProgress, 9);
        sViewsWithIds.put(R.id.tvProgress2, 10);
        sViewsWithIds.put(R.id.tvProgress3, 11);
        sViewsWithIds.put(R.id.aiPbar, 12);
        sViewsWithIds.put(R.id.vSpeed, 13);
        sViewsWithIds.put(R.id.tvAdTips, 14);
        sViewsWithIds.put(R.id.ttAd, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
        sViewsWithIds.put(R.id.vHeader, 17);
        sViewsWithIds.put(R.id.cardVideo, 18);
        sViewsWithIds.put(R.id.vAdBg, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final org.libpag.PAGView pagRemoveBg;

    public DialogAiProcessProgressAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot used, 19 for vAdBg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DialogAiProcessProgressAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first view passed is slot 16, the ad container, and slot 1 comes fourteenth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (com.net.camera.view.AiProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.net.camera.view.CommonImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (org.libpag.PAGView) bindings[4]
            , (com.bytedance.msdk.api.format.TTNativeAdView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // The root and these five views are not in the id table, so they were found without ids;
        // their tags are cleared once they are mapped.
        this.clVideo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // pagRemoveBg is held in this class rather than passed to super, and is cast directly from
        // slot 2.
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
                // Bit 0 is the only flag this binding tests, so setting exactly 0x1 is enough to
                // make the next executeBindings redo all of the setup.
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
        // Copies and clears the flags under the lock, then works on the copy outside it. Example:
        // after invalidateAll the copy is 0x1, the test below passes and the setup runs; a second
        // call without invalidation copies 0 and skips it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All five calls run together on any pass where bit 0 is set. Each adapter is applied
            // again whenever invalidateAll sets that bit anew.
            com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.clVideo, true);
            // Both PAG views load assets with the same trailing arguments true, 1, 0; the two
            // calls differ only in view and asset path.
            com.net.camera.ext.PAGViewExtKt.loadPagFromAsset(this.pagRemoveBg, "ai/扣除背景.pag", true, 1, 0);
            com.net.camera.ext.PAGViewExtKt.loadPagFromAsset(this.pagRunEdge, "ai/跑马边.pag", true, 1, 0);
            com.net.camera.base.MBBindingAdapterKt.setDinATextView(this.tvProgress1, true);
            com.net.camera.base.MBBindingAdapterKt.setStatueBarMarginTop(this.vClose, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
