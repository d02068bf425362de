/*
 * Builds the pro-tab item binding by mapping the LinearLayout root and three id'd views into a
 * four-slot array. It casts them into fields, tags the root with this binding and requests a first
 * rebind. No variables or observed fields exist, so every rebind only resets the dirty flag.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class ItemBackdropProTabBindingImpl extends ItemBackdropProTabBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backdropTab, 1);
    sViewsWithIds.put(R.id.endView, 2);
    sViewsWithIds.put(R.id.startView, 3);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ItemBackdropProTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Only reached from the public constructor, which fills the array for this layout before calling
   * it.
   */
  private ItemBackdropProTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // After this call mDirtyFlags is 1, and hasPendingBindings returns true until executeBindings
    // sets it back to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The field initializer runs after the super call but before the constructor body, so this
   * all-ones start is overwritten with 1 by invalidateAll; any non-zero value means a rebind is
   * pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
