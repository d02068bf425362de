/*
 * Concrete binding for the common dialog layout. The constructor walks the view tree once through
 * mapBindings into a 23-slot array. It passes the slots to the parent in its field order and keeps
 * slot 0, the outermost ConstraintLayout, as a private field. It then clears that view's tag,
 * registers itself on the root and marks itself dirty, so a rebind is scheduled right away. The
 * layout binds no expressions, so that rebind and every later one only reset the dirty flag.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeDialogCommonBindingImpl extends XthemeDialogCommonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers differ from the order of the parent's parameters. For example, clNoTitle is
    // slot 2 but is the second argument, while clIncludeTitle is slot 7 but comes first.
    sViewsWithIds.put(R.id.clRootDialog, 1);
    sViewsWithIds.put(R.id.clNoTitle, 2);
    sViewsWithIds.put(R.id.scrollViewN, 3);
    sViewsWithIds.put(R.id.tvContentN, 4);
    sViewsWithIds.put(R.id.textBtnLeftN, 5);
    sViewsWithIds.put(R.id.textBtnRightN, 6);
    sViewsWithIds.put(R.id.clIncludeTitle, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.scrollView, 9);
    sViewsWithIds.put(R.id.tvContent, 10);
    sViewsWithIds.put(R.id.textBtnLeft, 11);
    sViewsWithIds.put(R.id.textBtnRight, 12);
    sViewsWithIds.put(R.id.clStyleUpDown, 13);
    sViewsWithIds.put(R.id.tvTitleUp, 14);
    sViewsWithIds.put(R.id.scrollViewUp, 15);
    sViewsWithIds.put(R.id.tvContentUp, 16);
    sViewsWithIds.put(R.id.textBtnUp, 17);
    sViewsWithIds.put(R.id.textBtnUpSingle, 18);
    sViewsWithIds.put(R.id.textBtnDown, 19);
    sViewsWithIds.put(R.id.textSecond, 20);
    sViewsWithIds.put(R.id.imgCloseBottom, 21);
    sViewsWithIds.put(R.id.imgCloseTop, 22);
  }
  /**
   * Holds slot 0. No public field refers to this view.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public XthemeDialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 23 is the array size: the 22 views listed by id plus the root in slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private XthemeDialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view class in the layout, or construction throws
      // ClassCastException. For example, slot 4 must be a MediumBoldTextView.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this root. Mapping is finished, so
        // the tag is no longer needed.
        this.rootLayout.setTag(null);
    // Stores this binding on the root, so a later lookup from that view returns this object.
    setRootTag(root);
    // Must come after every field is assigned, because it schedules a rebind of the finished
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 1L, the only flag bit this binding uses.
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
