/*
 * Builds the image item's binding from its inflated tree. The LinearLayout root stays private at
 * slot 0, and three CommonImageView instances fill slots 1 to 3. The slot order of sViewsWithIds
 * matches the superclass parameter order, so the casts read bindings[1], [2] and [3] in sequence.
 * As with the other bindings, a locked dirty flag is set on construction and cleared by a rebind
 * that binds nothing.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeItemOperationImageBindingImpl extends XthemeItemOperationImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // image, ivLeftBtn and ivRightBtn take slots 1, 2 and 3 in that order.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.ivLeftBtn, 2);
    sViewsWithIds.put(R.id.ivRightBtn, 3);
  }
  /**
   * The root LinearLayout is held only to clear its mapping tag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public XthemeItemOperationImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Four slots: the root plus the three image views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private XthemeItemOperationImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each slot must hold a CommonImageView or the cast throws ClassCastException during
      // construction.
      super(bindingComponent, root, 0
            , (com.cyvozo.component.view.CommonImageView) bindings[1]
            , (com.cyvozo.component.view.CommonImageView) bindings[2]
            , (com.cyvozo.component.view.CommonImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag now that the views have been collected.
        this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind right away; the flag stays 1 until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The check happens inside the lock; the return false path runs only once the flag has
        // been seen as 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared on this binding, so any id is accepted without effect.
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered for this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound, executing bindings only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
