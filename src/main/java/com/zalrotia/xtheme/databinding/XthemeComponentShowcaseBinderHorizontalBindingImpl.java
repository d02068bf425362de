/*
 * Binds the horizontal showcase layout, which has no variables or expressions. The constructor
 * maps the tree into eight slots and passes them to the parent class in its parameter order. It
 * then tags the root and marks itself dirty, which requests a rebind. The dirty flag is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeComponentShowcaseBinderHorizontalBindingImpl extends XthemeComponentShowcaseBinderHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the seven child ids to slots 1 through 7; slot 0 is the root, which becomes clRoot.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewScroll, 1);
    sViewsWithIds.put(R.id.horizonScrollView, 2);
    sViewsWithIds.put(R.id.scrollContainer, 3);
    sViewsWithIds.put(R.id.horizonScrollBar, 4);
    sViewsWithIds.put(R.id.viewBanner, 5);
    sViewsWithIds.put(R.id.banner, 6);
    sViewsWithIds.put(R.id.bannerIndicator, 7);
  }

  /**
   * Starts at -1, so every bit reads dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public XthemeComponentShowcaseBinderHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots: the root plus the seven views that have ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private XthemeComponentShowcaseBinderHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot indices here must match the id table above; for example banner is slot 6 but
      // comes first among the parent's parameters.
      super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[6]
            , (com.zhpan.indicator.IndicatorView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.cyvozo.component.view.HorizontalScrollBar) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root is clRoot itself, so there is no separate root field; this clears the tag it
        // carried while its views were being mapped.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The class has no variable fields, so nothing is stored and the result is true for every
      // id.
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
      // With no expressions to evaluate, running the bindings only clears the dirty flag.
      mDirtyFlags = 0;
    }
  }
}
