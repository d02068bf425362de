/*
 * Concrete binding for the showcase item. It maps the layout's views into a six-slot array, hands
 * them to the parent constructor by index, and tracks a single dirty flag. It binds no data, so a
 * rebind only resets that flag. The constructor clears the root's tag, registers the binding on
 * the root, then calls invalidateAll so a first rebind is scheduled.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeComponentShowcaseItemBindingImpl extends XthemeComponentShowcaseItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // These ids fill slots 1 to 5. Slot 0 is the root FrameLayout, so clRoot is a child inside
    // flContainer.
    sViewsWithIds.put(R.id.clRoot, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.ivTag, 3);
    sViewsWithIds.put(R.id.guideCornerMark, 4);
    sViewsWithIds.put(R.id.vCornerMark, 5);
  }

  private long mDirtyFlags = -1L;
  public XthemeComponentShowcaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 6 is the array size: the root plus the five views listed by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private XthemeComponentShowcaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view class in the layout, or construction throws
      // ClassCastException. For example, slot 0 must be a FrameLayout.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.cyvozo.component.view.CommonImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.cyvozo.component.view.CornerMarkView) bindings[5]
            );
        // The root is flContainer, and its layout tag has served its purpose once mapping is done.
        this.flContainer.setTag(null);
    setRootTag(root);
    // Runs last, after all fields and the root tag are set, so the scheduled rebind sees a
    // complete binding.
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
        // Read under the same lock that guards every write to the flag.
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
    // Resets the flag, so hasPendingBindings returns false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
