/*
 * Concrete binding for a loading dialog layout. It maps four views and passes the message text,
 * the ConstraintLayout and the PAGView to its parent. It keeps the outer LinearLayout privately.
 * Unlike the other bindings here, it has real work on rebind: executeBindings takes and clears the
 * dirty flags under the lock, then starts the animation load when bit 0 was set.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeDialogLoading2BindingImpl extends XthemeDialogLoading2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The PAGView in slot 1 has no entry here. mapBindings finds it by its binding tag instead,
    // which is why its tag is cleared below.
    sViewsWithIds.put(R.id.clRoot, 2);
    sViewsWithIds.put(R.id.base_loading_tv_message, 3);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public XthemeDialogLoading2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 4 is the array size: the root, the PAGView and the two views listed by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private XthemeDialogLoading2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 (the message text) comes first in the parent's parameters and slot 1 (the PAGView)
      // comes last. Each cast must match the layout or construction throws ClassCastException.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (org.libpag.PAGView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that mapBindings used to locate this view.
        this.pagView.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind sees pagView already assigned.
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
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, and the work is done outside it. An
    // invalidateAll that arrives during the load sets the flag again and schedules another pass,
    // so it is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both -1L from construction and 1L from invalidateAll have bit 0 set. The load therefore runs
    // on the first pass and after every invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      // Loads the loading animation from assets on the first full rebind
      com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "show_loading.pag", true, 2, 0);
    }
  }
}
