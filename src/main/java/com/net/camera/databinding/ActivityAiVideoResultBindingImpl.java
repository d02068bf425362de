/*
 * Binds the AI video result layout. mapBindings fills a ten-slot array from the id table, and the
 * constructor wires the slots into the superclass fields plus rootLayout, clears the tags of the
 * views found by tag, tags the root and marks the binding dirty. executeBindings then consumes the
 * dirty flag and, once per invalidation, hands backgroundImage to
 * MBBindingAdapterKt.setStatueBarMarginTop with true.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;
import com.net.camera.base.MBBindingAdapterKt;

public class ActivityAiVideoResultBindingImpl extends ActivityAiVideoResultBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPlay, 2);
    sViewsWithIds.put(R.id.ivCoverImg, 3);
    // Slots follow this table, not the field names: R.id.clShare is slot 4, which the constructor
    // passes as shareLayout, and R.id.clSave at slot 7 becomes saveLayout.
    sViewsWithIds.put(R.id.clShare, 4);
    sViewsWithIds.put(R.id.vShare, 5);
    sViewsWithIds.put(R.id.tvShare, 6);
    sViewsWithIds.put(R.id.clSave, 7);
    sViewsWithIds.put(R.id.vSave, 8);
    sViewsWithIds.put(R.id.tvSave, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  public ActivityAiVideoResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ActivityAiVideoResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, backgroundImage, has no id entry, so mapBindings finds it through its tag; that is
    // why its tag is cleared below.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.net.camera.view.CommonImageView) bindings[3]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backgroundImage.setTag(null);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags under the lock, then works outside it, so an invalidateAll that
    // arrives meanwhile sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after the constructor the flags are 0x1, so 0x1 & 0x1 is non-zero and the call
    // runs; a second pass without a new invalidateAll sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      MBBindingAdapterKt.setStatueBarMarginTop(this.backgroundImage, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
