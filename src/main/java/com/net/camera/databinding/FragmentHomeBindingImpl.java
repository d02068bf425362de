/*
 * Looks up the nine views of the home layout once and hands them to FragmentHomeBinding. The
 * static table maps each id to a slot from 1 to 9, and slot 0 is the root ConstraintLayout kept in
 * rootLayout. The layout binds no variables, so the flag methods only record whether invalidateAll
 * has asked for a pass that executeBindings has not yet run.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers here must match the indices cast in the private constructor. For example,
    // tabViewPager is given 9 and read back as bindings[9].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.coordinatorLayout, 2);
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.clTop, 4);
    sViewsWithIds.put(R.id.rvHead, 5);
    sViewsWithIds.put(R.id.vipLabel, 6);
    sViewsWithIds.put(R.id.adContainer, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.tabViewPager, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 leaves room for slot 0 (the root) and the nine slots from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order. adContainer comes first as bindings[7],
    // and refreshLayout is bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.cyvozo.component.view.SlidingTabLayout) bindings[8]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        , (android.widget.ImageView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, before setRootTag links this binding to root.
    // invalidateAll then requests the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag set, and any nonzero value reads as pending.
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
    // Nothing is stored for any id, because the layout has no variables, and the result is true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a pass only resets the flags to 0.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. The constructor body runs after this initializer and then calls
   * invalidateAll, which sets it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
