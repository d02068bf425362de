/*
 * Maps the activity_video_source_category view tree onto ActivityVideoSourceCategoryBinding.
 * sViewsWithIds numbers the nineteen identified views 1 to 19 in the order listed, and mapBindings
 * fills a twenty-slot array from the root view with the root ConstraintLayout in slot 0. The
 * private constructor casts each slot to its view type and passes the views in the superclass's
 * alphabetical order. The binding has no variables or observed fields, so its dirty-flag methods
 * only set, test and clear one bit.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class ActivityVideoSourceCategoryBindingImpl extends ActivityVideoSourceCategoryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id gets a distinct slot counting up from 1. A repeated slot would make two fields share
    // one view, and a slot of 20 or more would fall outside the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topImage, 1);
    sViewsWithIds.put(R.id.statusBarLayout, 2);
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
    sViewsWithIds.put(R.id.ivBack, 14);
    sViewsWithIds.put(R.id.tvTitle, 15);
    sViewsWithIds.put(R.id.clRvRoot, 16);
    sViewsWithIds.put(R.id.cutView, 17);
    sViewsWithIds.put(R.id.refreshLayout, 18);
    sViewsWithIds.put(R.id.recyclerView, 19);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityVideoSourceCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 20 is the highest slot, 19 for recyclerView, plus one for the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityVideoSourceCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ: appBarLayout, the first argument, is slot 4, and
    // tvUseCount, the last, is slot 11.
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
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on root so it can be found from that view.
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
      // Any nonzero flag value, including the 1 set by invalidateAll, means a rebind is still
      // pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
