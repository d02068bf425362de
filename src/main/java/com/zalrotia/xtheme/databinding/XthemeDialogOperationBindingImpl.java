/*
 * Connects the dialog layout's views to the typed fields of XthemeDialogOperationBinding. The
 * public constructor has mapBindings fill a seven-slot array from the root view and the id table.
 * The private constructor then casts each slot into a superclass field. mDirtyFlags records
 * pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's lock. No variables or observable fields are
 * bound, so a rebind only resets the flag.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeDialogOperationBindingImpl extends XthemeDialogOperationBinding {

  /**
   * Null because this layout pulls in no included layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ivBg
   * lands in 1 and ivCloseBottom in 6.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.ivCloseTop, 2);
    sViewsWithIds.put(R.id.clContent, 3);
    sViewsWithIds.put(R.id.fragmentContainer, 4);
    sViewsWithIds.put(R.id.ivCloseTopIn, 5);
    sViewsWithIds.put(R.id.ivCloseBottom, 6);
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this with 1 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;
  public XthemeDialogOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 7 is the root slot plus the six ids in sViewsWithIds, so no slot number in the
      // table may exceed 6.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private XthemeDialogOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view type found in its slot; for example bindings[3], filled from
      // clContent, must be a ConstraintLayout or a ClassCastException is thrown here. A local
      // field count of 0 means no observables are tracked.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag that mapBindings read from the root layout, which is slot 0.
        this.clRoot.setTag(null);
    // Records this binding on the root view so a later lookup from that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes a write from here visible to hasPendingBindings or executeBindings running on
    // another thread.
    synchronized(this) {
        mDirtyFlags = 1L;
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
      // Reports success for any id without storing anything; this class has no variable fields to
      // set.
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no expressions are bound to any view.
      mDirtyFlags = 0;
    }
  }
}
