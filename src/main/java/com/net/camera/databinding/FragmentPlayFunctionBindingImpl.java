/*
 * Looks up the views of the play-function layout and passes ten of them to
 * FragmentPlayFunctionBinding. The static table assigns slots 1–10, and slot 0, the root
 * ConstraintLayout, stays in this class as rootLayout. The layout has no variables, so the flag
 * methods only record whether invalidateAll has asked for a pass that executeBindings has not yet
 * run.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class FragmentPlayFunctionBindingImpl extends FragmentPlayFunctionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1–10 must each match a cast in the private constructor. For example, imgVipLabel is 10
    // and is read as bindings[10].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.topBanner, 3);
    sViewsWithIds.put(R.id.playTopBanner, 4);
    sViewsWithIds.put(R.id.ivBannerBottom, 5);
    sViewsWithIds.put(R.id.clRvRoot, 6);
    sViewsWithIds.put(R.id.rvShowCase, 7);
    sViewsWithIds.put(R.id.adContainer, 8);
    sViewsWithIds.put(R.id.topView, 9);
    sViewsWithIds.put(R.id.imgVipLabel, 10);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentPlayFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 11 is slot 0 for the root plus the ten slots from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentPlayFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order. adContainer comes first as bindings[8],
    // and topView comes last as bindings[9].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (com.zhpan.bannerview.BannerViewPager) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, then setRootTag links this binding to root.
    // invalidateAll schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 1 is set, and any nonzero value reads as pending.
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
    // No variable exists, so any id is accepted without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass has nothing to evaluate and only zeroes the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. The constructor body then calls invalidateAll, which sets it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
