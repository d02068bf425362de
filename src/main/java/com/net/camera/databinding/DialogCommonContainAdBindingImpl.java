/*
 * Finds six id-bearing views of a dialog layout and gives them, cast, to
 * DialogCommonContainAdBinding, keeping the root ConstraintLayout as its own field. The static
 * table assigns slots 1 to 6 in the array that mapBindings fills, and slot 0 is the root. The
 * layout has no variables or observed fields, so rebinding only sets and clears one dirty bit.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class DialogCommonContainAdBindingImpl extends DialogCommonContainAdBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots must stay unique and below the 7 passed to mapBindings, because slot 0 belongs to the
    // root.
    sViewsWithIds.put(R.id.clContainer, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvMessage, 3);
    sViewsWithIds.put(R.id.adContainer, 4);
    sViewsWithIds.put(R.id.btnPositive, 5);
    sViewsWithIds.put(R.id.btnNegative, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogCommonContainAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Returns a 7-entry array, for example R.id.adContainer goes to bindings[4]; a missing id
    // leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogCommonContainAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the id names alphabetically (adContainer 4, btnNegative 6, btnPositive 5,
    // clContainer 1, tvMessage 3, tvTitle 2). The two buttons share a type, so swapping 5 and 6
    // would still run but reverse the buttons.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the marker tag used to locate the root; setRootTag then links the root to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so that the scheduled pass sees every field set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock covers writes from different threads; 0x1 is the only bit in use.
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
    // No variables are declared, so any id is accepted, the value is ignored, and the result is
    // true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable fields were registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set counts as pending until invalidateAll writes 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
