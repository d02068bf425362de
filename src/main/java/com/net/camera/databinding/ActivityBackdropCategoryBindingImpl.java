/*
 * Binds the backdrop category layout. mapBindings fills twenty slots: slots 3–19 from the id table
 * and slots 0–2 by tag. The constructor passes eighteen slots to the superclass, keeps slots 0 and
 * 2 as rootLayout and statusBarLayout, clears the tags it no longer needs and marks the binding
 * dirty. On each pass with the dirty bit set, executeBindings calls
 * MBBindingAdapterKt.setStatueBarMarginTop twice with true.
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

public class ActivityBackdropCategoryBindingImpl extends ActivityBackdropCategoryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinatorLayout, 3);
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.constraintRoot, 5);
    sViewsWithIds.put(R.id.cutViewTop, 6);
    sViewsWithIds.put(R.id.imgBgSmall, 7);
    sViewsWithIds.put(R.id.llTitle, 8);
    sViewsWithIds.put(R.id.tvCategory, 9);
    sViewsWithIds.put(R.id.imgCategoryLb, 10);
    sViewsWithIds.put(R.id.tvUseCount, 11);
    sViewsWithIds.put(R.id.tvDescription, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    // The ivBack and tvTitle ids come from other modules' R classes, not this app's R; they still
    // land in slots 14 and 15.
    sViewsWithIds.put(com.zalrotia.pay.R.id.ivBack, 14);
    sViewsWithIds.put(com.zalrotia.xad.R.id.tvTitle, 15);
    sViewsWithIds.put(R.id.clRvRoot, 16);
    sViewsWithIds.put(R.id.cutView, 17);
    sViewsWithIds.put(R.id.refreshLayout, 18);
    sViewsWithIds.put(R.id.recyclerView, 19);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout statusBarLayout;
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  public ActivityBackdropCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array length: the highest slot is 19, plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public ActivityBackdropCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The eighteen casts must follow the superclass constructor's parameter order, not slot order;
    // slots 0 and 2 are left out here and stored in this class instead. A wrong view type fails
    // with ClassCastException.
    super(bindingComponent, root, 0
        , (com.net.camera.view.CustomAppBarLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        , (com.net.camera.view.CuttedImageView) bindings[17]
        , (com.net.camera.view.CuttedImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
        , (androidx.appcompat.widget.Toolbar) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        );
    this.j.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 2 has no id entry, so mapBindings found it by tag; its tag is cleared once the view is
    // stored.
    this.statusBarLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.statusBarLayout.setTag(null);
    // Tags the root with this binding, then invalidateAll sets mDirtyFlags to 0x1 and requests the
    // first rebind.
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
    // Takes a snapshot and resets under the lock; the margin calls run outside it, so a concurrent
    // invalidateAll marks the binding again instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: flags of 0x1 give 0x1 & 0x1 = 1, so both calls below run; after the reset, a pass
    // with no new invalidateAll sees 0 and does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      MBBindingAdapterKt.setStatueBarMarginTop(this.j, true);
      // statusBarLayout is slot 2, the view this class keeps itself.
      MBBindingAdapterKt.setStatueBarMarginTop(this.statusBarLayout, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
