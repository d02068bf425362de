/*
 * Holds typed references to the nine views of its layout, collected in one pass when the binding
 * is built, plus a flag that tracks pending rebinds. The static table gives each view id a slot
 * from 1 to 9 in the array that mapBindings fills, and slot 0 holds the root ConstraintLayout. The
 * private constructor passes the slots to the parent as typed views. The layout declares no
 * variables, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.net.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;

public class FragmentDialogPermissionBindingImpl extends FragmentDialogPermissionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each slot must be unique and below the count given to mapBindings. Adding a view here also
    // means raising that count and passing the new slot in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPermissionBg, 1);
    sViewsWithIds.put(R.id.layoutHeader, 2);
    sViewsWithIds.put(R.id.layoutContent, 3);
    sViewsWithIds.put(R.id.tvAgainTitle, 4);
    sViewsWithIds.put(R.id.tvAppVersion, 5);
    sViewsWithIds.put(R.id.btnOpenSetting, 6);
    sViewsWithIds.put(R.id.btnAllow, 7);
    sViewsWithIds.put(R.id.btnRefuse, 8);
    sViewsWithIds.put(R.id.tvAgainContent, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentDialogPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 is slot 0 for the root plus slots 1–9 from the table. Chaining through
    // this() lets the private constructor work on the filled array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentDialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched. Arguments follow the
    // parent's parameter order, not slot order, so bindings[7] (btnAllow) comes first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root view once mapping is done. setRootTag then links this binding to
    // root, and invalidateAll schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag written here. hasPendingBindings treats any nonzero value as
      // pending.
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
    // Stores nothing for any id, because no variable exists, and returns true either way.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so a pass only zeroes the flags. After that, hasPendingBindings
      // returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. The initializer runs after super() but before the rest of the
   * constructor, so invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
