/*
 * Looks up the fifteen views of the mine layout in one pass and hands them to
 * FragmentMainMineBinding. The static table assigns slots 1–15, and slot 0 is the root
 * ConstraintLayout kept in rootLayout. The layout has no variables, so the flag only records
 * whether a pass has been requested since the last executeBindings.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class FragmentMainMineBindingImpl extends FragmentMainMineBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots run from 1 to 15 with no gaps, and each one must be matched by a cast in the private
    // constructor. For example, rcvMineItem is 15 and is read as bindings[15].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.ivUserHead, 2);
    sViewsWithIds.put(R.id.tvUserName, 3);
    sViewsWithIds.put(R.id.tvUserId, 4);
    sViewsWithIds.put(R.id.ivLogin, 5);
    sViewsWithIds.put(R.id.tvBang, 6);
    sViewsWithIds.put(R.id.vtxz, 7);
    sViewsWithIds.put(R.id.clVip, 8);
    sViewsWithIds.put(R.id.vIcon, 9);
    sViewsWithIds.put(R.id.tvVipDesc, 10);
    sViewsWithIds.put(R.id.tvDay, 11);
    sViewsWithIds.put(R.id.tvVipBtnBg, 12);
    sViewsWithIds.put(R.id.tvVipBtn, 13);
    sViewsWithIds.put(R.id.tvBubble, 14);
    sViewsWithIds.put(R.id.rcvMineItem, 15);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentMainMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 16 is slot 0 for the root plus the fifteen slots from the table. Adding a view
    // means raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentMainMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order. clVip comes
    // first as bindings[8], and vtxz comes last as bindings[7].
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[7]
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
      // Any nonzero value makes hasPendingBindings return true, and 1 is the only value set here.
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
    // Returns true for any id without storing the value, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so a pass only resets the flags to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. This initializer runs before the constructor body, and invalidateAll
   * then replaces the value with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
