/*
 * Concrete binding for the banner layout. It finds its two views once and tracks one dirty flag.
 * It binds no data, so each rebind only clears that flag. The constructor maps the views, clears
 * the root's tag, registers itself on the root, then marks itself dirty so a first rebind is
 * scheduled.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeComponentBannerBinderBindingImpl extends XthemeComponentBannerBinderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The banner goes into slot 1. Slot 0 holds the root, which is found by its binding tag rather
    // than by id.
    sViewsWithIds.put(R.id.banner, 1);
  }

  /**
   * -1L has every bit set, so a new binding reports pending work from the start. invalidateAll
   * later sets the value to 1L, the only bit in use.
   */
  private long mDirtyFlags = -1L;
  public XthemeComponentBannerBinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 2 is the array size: the root plus the one view listed by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private XthemeComponentBannerBinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // mapBindings only needed the root's layout tag to find it, so the tag is cleared once
        // mapping is done.
        this.clRoot.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Called outside the lock. It schedules a pending rebind, which ends in executeBindings.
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
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
