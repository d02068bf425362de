/*
 * Connects the text item's inflated views to XthemeItemOperationTextBinding. The root LinearLayout
 * in slot 0 becomes the public clRoot field, and the title, content and two button views occupy
 * slots 1 to 4. The constructor casts the slots into superclass parameter order, clears the root's
 * tag and marks the binding dirty. No variables or observables are bound, so the dirty flag, read
 * and written under the object's lock, is the only state.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeItemOperationTextBindingImpl extends XthemeItemOperationTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // tvTitle takes slot 1, tvContent 2, ivLeftBtn 3 and ivRightBtn 4.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.ivLeftBtn, 3);
    sViewsWithIds.put(R.id.ivRightBtn, 4);
  }

  /**
   * Initially all bits set; the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;
  public XthemeItemOperationTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: slot 0 for the root and four for the ids listed above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private XthemeItemOperationTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The order is clRoot, ivLeftBtn, ivRightBtn, tvContent, tvTitle, so the slots are read as
      // 0, 3, 4, 2, 1.
      super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.cyvozo.component.view.CommonImageView) bindings[3]
            , (com.cyvozo.component.view.CommonImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Since clRoot is the root, clearing its tag removes the marker mapBindings read.
        this.clRoot.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; hasPendingBindings is true until executeBindings runs.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id and value without storing them; the binding declares no variables.
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a reason to rebind from here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the dirty flag, which is all the state a rebind of this layout changes.
      mDirtyFlags = 0;
    }
  }
}
