/*
 * Locates the four TextViews of the dialog_delete_confim layout and supplies them to
 * DialogDeleteConfimBinding, keeping the root ConstraintLayout as its own field. mapBindings fills
 * a 5-slot array using the static table, with the root at slot 0. Because the layout has no
 * variables or observed fields, the rebind cycle only sets and clears one dirty bit.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class DialogDeleteConfimBindingImpl extends DialogDeleteConfimBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots must be unique and under the 5 given to mapBindings.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.btnLeft, 2);
    sViewsWithIds.put(R.id.btnRight, 3);
    sViewsWithIds.put(R.id.content, 4);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogDeleteConfimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example R.id.title ends up in bindings[1]; an id the layout lacks leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogDeleteConfimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Matches the superclass order btnLeft, btnRight, content, title, which gives slots 2, 3, 4
    // and 1. All four are TextViews, so a wrong index would still run and wire the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag that marked the root during mapping, before setRootTag links it to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Kept last so that the scheduled pass runs on a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the only flag bit under the lock shared with executeBindings.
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
    // The layout declares no variables, so every id returns true and the value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no rebind is triggered here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is evaluated; only the pending state is cleared.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit set means pending until the constructor's invalidateAll writes 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
