/*
 * Concrete binding for the float layout. The constructor maps the tree into eight slots, passes
 * them to the base class in its parameter order, stores this binding on the root and marks it
 * dirty. With no variables or observable fields bound, each rebind only clears mDirtyFlags.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeViewFloatBindingImpl extends XthemeViewFloatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // floatView1 to floatView6 take slots 1 to 6, floatBottomView takes slot 7 and the root takes
    // slot 0, hence the 8 slots passed to mapBindings.
    sViewsWithIds.put(R.id.floatView1, 1);
    sViewsWithIds.put(R.id.floatView2, 2);
    sViewsWithIds.put(R.id.floatView3, 3);
    sViewsWithIds.put(R.id.floatView4, 4);
    sViewsWithIds.put(R.id.floatView5, 5);
    sViewsWithIds.put(R.id.floatView6, 6);
    sViewsWithIds.put(R.id.floatBottomView, 7);
  }

  private long mDirtyFlags = -1L;
  public XthemeViewFloatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private XthemeViewFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // floatBottomView comes first among the children in the base constructor, so slot 7 is read
      // before slots 1 to 6.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[7]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[1]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[2]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[3]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[4]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[5]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[6]
            );
        // Clears the root's plain tag. setRootTag then links this binding to the root under a
        // keyed tag.
        this.clRoot.setTag(null);
    setRootTag(root);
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
        // Any nonzero value, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
